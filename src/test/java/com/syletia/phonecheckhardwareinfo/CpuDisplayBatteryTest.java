/*
 * Checks the CPU, Display and Battery tabs of DeviceInfoActivity2 against what the host or the
 * Robolectric shadows report, reading the rows through DeviceInfoActivityTest.rows. The CPU test
 * takes its expected core count and cache sizes from /sys on the host, the display tests from the
 * display's real metrics, and the battery test from a sticky broadcast and a shadowed current.
 */
package com.syletia.phonecheckhardwareinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.BatteryManager;
import android.util.DisplayMetrics;

import com.syletia.phonecheckhardwareinfo.Info.InfoPage;
import com.syletia.phonecheckhardwareinfo.Info.SysInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplayManager;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CpuDisplayBatteryTest {
    private DeviceInfoActivity2 a;

    /** Taps tab n of the device-info screen as a user does; the shown rows as field to value. */
    private Map<String, String> tab(int n) {
        // JUnit makes a new instance for each test, so a is null at the start of each one and
        // later taps in the same test act on the same screen; a field shown twice keeps its last
        // value in the map.
        if (a == null) {
            a = Robolectric.buildActivity(DeviceInfoActivity2.class).setup().get();
        }
        Map<String, String> rows = new HashMap<>();
        for (InfoPage.ListItem item : DeviceInfoActivityTest.rows(a, n)) {
            rows.put(item.field, item.value);
        }
        return rows;
    }

    /**
     * Returns null on any read failure, so the cache loop can skip incomplete entries.
     */
    private static String read(File dir, String name) {
        try {
            return new String(Files.readAllBytes(new File(dir, name).toPath())).trim();
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void cpuTabShowsCoresInstructionSetCachesAndLoad() {
        Map<String, String> rows = tab(1);
        String[] cpus = new File("/sys/devices/system/cpu").list((d, name) -> name.matches("cpu\\d+"));
        // Falls back to the JVM's processor count when the host lists no cpuN directories.
        int cores = cpus == null || cpus.length == 0 ? Runtime.getRuntime().availableProcessors() : cpus.length;
        assertEquals(String.valueOf(cores), rows.get(a.getString(R.string.cpu_page_cpu_cores)));

        String arch = System.getProperty("os.arch");
        // Only these three architectures have a known expected label: aarch64 expects the ARMv8-A
        // text, the other two the 64-bit x86 text.
        if (arch.matches("aarch64|amd64|x86_64")) {
            assertEquals(a.getString(arch.equals("aarch64") ? R.string.value_64bit_armv8_a : R.string.value_64bit_x86),
                    rows.get(a.getString(R.string.cpu_page_instruction_set)));
        }

        File[] caches = new File("/sys/devices/system/cpu/cpu0/cache").listFiles((d, name) -> name.startsWith("index"));
        for (File c : caches == null ? new File[0] : caches) {
            String size = read(c, "size");
            String level = read(c, "level");
            String type = read(c, "type");
            // Level-1 unified caches are skipped because the page has level-1 rows only for data
            // and instruction caches.
            if (size == null || level == null || type == null || (level.equals("1") && type.equals("Unified"))) {
                continue;
            }
            // Level 2 or 3 picks the L2 or L3 row; any other level picks L1D for a Data cache and
            // L1I otherwise.
            int label = level.equals("2") ? R.string.cpu_page_l2_cache : level.equals("3") ? R.string.cpu_page_l3_cache
                    : type.equals("Data") ? R.string.cpu_page_l1d_cache : R.string.cpu_page_l1i_cache;
            String[] shown = rows.get(a.getString(label)).split(" ");
            // The row shows a number and a unit; an MB value is turned back into KB, so "2 MB"
            // gives 2048 and must match a sysfs size of "2048K".
            long kb = Long.parseLong(shown[0]) * (shown[1].equals(a.getString(R.string.unit_mb)) ? 1024 : 1);
            assertEquals(size, kb + "K");
        }

        String load = rows.get(a.getString(R.string.cpu_page_cpu_utilization));
        // The row text is the failure message; it must be whole digits, a space and a percent
        // sign, and at most 100.
        assertTrue(load, load.matches("\\d+ %") && Integer.parseInt(load.split(" ")[0]) <= 100);
    }

    @Test
    public void cacheStringFormat() {
        // Entries are NAME:SIZE between slashes; a name that is present returns its size text, and
        // an absent one returns null.
        String caches = "/L1I:32K/L1D:48K/L2:2M/";
        assertEquals("32K", SysInfo.extractCacheFromStr_New(caches, "L1I"));
        assertEquals("2M", SysInfo.extractCacheFromStr_New(caches, "L2"));
        assertNull(SysInfo.extractCacheFromStr_New(caches, "L3"));
    }

    /**
     * The qualifiers fix a 411 by 731 dp screen at 420 dpi, but expected values still come from
     * the display's real metrics; with no second display the 2nd-screen row must be missing.
     */
    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    public void displayTabShowsResolutionAndDensity() {
        Map<String, String> rows = tab(2);
        DisplayMetrics m = new DisplayMetrics();
        a.getWindowManager().getDefaultDisplay().getRealMetrics(m);
        assertEquals(m.widthPixels + " " + a.getString(R.string.resolution_x_separator) + " " + m.heightPixels,
                rows.get(a.getString(R.string.display_page_screen_resolution)));
        String dpi = Math.round(m.xdpi) + " " + a.getString(R.string.unit_dpi);
        assertEquals(dpi, rows.get(a.getString(R.string.display_page_pixel_density)));
        assertNull(rows.get(a.getString(R.string.display_page_2nd_screen_resolution)));
    }

    @Test
    public void secondScreenFromDisplayManager() {
        // The extra display is registered before tab() builds the activity and fills the page.
        int id = ShadowDisplayManager.addDisplay("w300dp-h200dp-mdpi");
        Map<String, String> rows = tab(2);
        DisplayMetrics m = new DisplayMetrics();
        a.getSystemService(DisplayManager.class).getDisplay(id).getRealMetrics(m);
        assertEquals(m.widthPixels + " " + a.getString(R.string.resolution_x_separator) + " " + m.heightPixels,
                rows.get(a.getString(R.string.display_page_2nd_screen_resolution)));
        assertEquals(Math.round(m.xdpi) + " " + a.getString(R.string.unit_dpi),
                rows.get(a.getString(R.string.display_page_2nd_pixel_density)));
    }

    @Test
    public void batteryTabShowsStickyIntentAndSurvivesNone() {
        // Before any battery broadcast the page must still open, just without a Level row.
        assertNull(tab(4).get(a.getString(R.string.battery_page_level)));

        // Level 42 of scale 50 is expected as 84 %, and temperature 315, in tenths of a degree, as
        // 31.5 °C.
        a.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315).putExtra(BatteryManager.EXTRA_VOLTAGE, 3987));
        // The current of -250000 µA is expected as a discharge rate of 250 mA, without the sign.
        shadowOf(a.getSystemService(BatteryManager.class))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -250000);
        // Switching away first makes the next tap on tab 4 a new selection rather than a repeat of
        // the one above, so the page is read again.
        tab(3);
        Map<String, String> rows = tab(4);
        assertEquals("84 %", rows.get(a.getString(R.string.battery_page_level)));
        assertEquals(a.getString(R.string.battery_page_status_discharging), rows.get(a.getString(R.string.battery_page_status)));
        assertEquals(a.getString(R.string.battery_page_health_good), rows.get(a.getString(R.string.battery_page_health)));
        assertEquals("31.5 \u00B0C", rows.get(a.getString(R.string.battery_page_temperature)));
        assertEquals("3987 mV", rows.get(a.getString(R.string.battery_page_voltage)));
        assertEquals("250 " + a.getString(R.string.unit_ma), rows.get(a.getString(R.string.battery_page_discharge_rate)));
    }
}
