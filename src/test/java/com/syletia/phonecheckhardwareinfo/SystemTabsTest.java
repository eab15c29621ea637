/*
 * Robolectric tests that open DeviceInfoActivity2, switch it to a tab by index and check the
 * label/value rows that tab shows, and that also call SysInfo's static helpers directly. Each test
 * first clears the SysInfoSingleTon instance, then sets up Robolectric shadows (Build fields,
 * memory info, features, sensors, packages, codecs, qualifiers, a sticky battery broadcast) and
 * only then opens a fresh activity. Tab switching and row lookup go through
 * DeviceInfoActivityTest's rows and row helpers. Tab indexes used here are 0 system, 2 display, 5
 * Android, 6 thermal, 7 sensors, 8 apps, 9 codecs, 10 directories and 11 system files.
 */
package com.syletia.phonecheckhardwareinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaFormat;
import android.os.BatteryManager;
import android.os.Environment;

import com.syletia.phonecheckhardwareinfo.Info.HelperClass;
import com.syletia.phonecheckhardwareinfo.Info.InfoPage;
import com.syletia.phonecheckhardwareinfo.Info.SysInfo;
import com.syletia.phonecheckhardwareinfo.Info.SysInfoSingleTon;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

/** The System, Android, Thermal, Sensors, Apps, Codecs, Directories and System Files tabs. */
@RunWith(RobolectricTestRunner.class)
public class SystemTabsTest {
    /**
     * The application context; each test configures shadows on its system services and package
     * manager before it opens the activity.
     */
    private Context ctx;

    @Before
    public void freshSingleton() {
        // Setting the static instance to null by reflection stops values built by an earlier test,
        // such as the LCD diagonal checked below, from leaking into this one.
        ReflectionHelpers.setStaticField(SysInfoSingleTon.class, "instance", null);
        ctx = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds a new activity and runs it through setup(), Robolectric's create-to-resume lifecycle,
     * so it reads whatever shadow state exists at the moment of the call.
     */
    private DeviceInfoActivity2 open() {
        return Robolectric.buildActivity(DeviceInfoActivity2.class).setup().get();
    }

    private static List<InfoPage.ListItem> tap(DeviceInfoActivity2 a, int tab) {
        return DeviceInfoActivityTest.rows(a, tab);
    }

    /**
     * Returns null both when no row has that label and when the row's value is null, so assertNull
     * here means the row is absent or empty.
     */
    private static String value(List<InfoPage.ListItem> items, String field) {
        InfoPage.ListItem it = DeviceInfoActivityTest.row(items, field);
        return it == null ? null : it.value;
    }

    @Test
    public void systemTabShowsModelMemoryAndFeatures() {
        // The tab maps the model code to a marketing name, and 1843 MB of total memory is reported
        // as 2 GB of installed RAM, the rounding checked in installedRamRoundsUpToModuleSize.
        ShadowBuild.setModel("SM-G920F");
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        mi.totalMem = 1843L * 1048576;
        mi.availMem = 900L * 1048576;
        shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mi);
        // The null name checks that nameless features are skipped, and wifi is added before
        // camera, so the expected text shows the list comes out sorted, one name per line.
        for (String name : new String[] {"android.hardware.wifi", null, "android.hardware.camera"}) {
            FeatureInfo fi = new FeatureInfo();
            fi.name = name;
            shadowOf(ctx.getPackageManager()).addSystemAvailableFeature(fi);
        }
        DeviceInfoActivity2 a = open();
        List<InfoPage.ListItem> items = tap(a, 0);
        assertEquals("Samsung Galaxy S6", value(items, a.getString(R.string.system_page_device_model)));
        assertEquals("2 " + a.getString(R.string.unit_gb) + " LPDDR4",
                value(items, a.getString(R.string.system_page_installed_ram)));
        assertEquals(HelperClass.formatMB(a, 1843L), value(items, a.getString(R.string.system_page_total_mem)));
        assertEquals(HelperClass.formatMB(a, 900L), value(items, a.getString(R.string.system_page_avail_mem)));
        assertEquals("android.hardware.camera\nandroid.hardware.wifi",
                value(items, a.getString(R.string.system_page_device_features) + ":"));
    }

    @Test
    public void sharedModelNamesOnlyItsOwnDevice() {
        // The same model string belongs to two devices, so Build.DEVICE decides: grouper gives an
        // empty name, while flo gives the 2013 name and also stores a 7.02-inch diagonal in the
        // singleton.
        ShadowBuild.setModel("Nexus 7");
        ShadowBuild.setDevice("grouper");
        assertEquals("", SysInfo.getDeviceModel());
        ShadowBuild.setDevice("flo");
        assertEquals("Nexus 7 (2013)", SysInfo.getDeviceModel());
        assertEquals(7.02f, SysInfoSingleTon.getInstance().DB_LCD_Diagonal, 0.001f);
    }

    @Test
    public void deviceTypeFollowsConfiguration() {
        DeviceInfoActivity2 a = open();
        String type = a.getString(R.string.system_page_device_type);
        assertEquals(a.getString(R.string.system_page_devtype_phone), value(tap(a, 0), type));
        // The leading plus adds the qualifier to the current configuration, and a new activity is
        // opened because the previous one was built under the old configuration.
        RuntimeEnvironment.setQualifiers("+television");
        a = open();
        assertEquals(a.getString(R.string.system_page_devtype_tv), value(tap(a, 0), type));
        RuntimeEnvironment.setQualifiers("+round-watch-280dpi");
        a = open();
        assertEquals(a.getString(R.string.system_page_devtype_round_watch), value(tap(a, 0), type));
        // On a round watch the display tab's screen size text ends with the circle label.
        String size = value(tap(a, 2), a.getString(R.string.display_page_screen_size));
        assertTrue(size.endsWith(a.getString(R.string.display_page_circle)));
    }

    @Test
    public void installedRamRoundsUpToModuleSize() {
        // Worked values: 700 MB becomes 768, 1843 becomes 2048, 2867 becomes 3072 and 5500 becomes
        // 6144, while an exact 2048 stays unchanged and 0 stays 0.
        assertEquals(0, SysInfo.getInstalledRAM_MB(0));
        assertEquals(768, SysInfo.getInstalledRAM_MB(700));
        assertEquals(2048, SysInfo.getInstalledRAM_MB(1843));
        assertEquals(2048, SysInfo.getInstalledRAM_MB(2048));
        assertEquals(3072, SysInfo.getInstalledRAM_MB(2867));
        assertEquals(6144, SysInfo.getInstalledRAM_MB(5500));
    }

    @Test
    public void androidTabShowsReleaseNameAndKernel() throws Exception {
        ShadowBuild.setVersionRelease("8.1.0");
        DeviceInfoActivity2 a = open();
        List<InfoPage.ListItem> items = tap(a, 5);
        assertEquals("8.1.0 (Oreo)", value(items, a.getString(R.string.android_page_android_version)));
        String kernel = value(items, a.getString(R.string.android_page_kernel_version));
        // Reads the real /proc/version of the machine running the test, so the kernel row must
        // equal the token that follows "Linux version " there.
        try (BufferedReader br = new BufferedReader(new FileReader("/proc/version"))) {
            assertTrue(kernel, br.readLine().startsWith("Linux version " + kernel + " "));
        }
    }

    @Test
    public void releaseNamesAcrossReleases() {
        // Covers dotted versions, major-only versions such as "9" and "15", and a letter suffix
        // ("4.4W"); "1.0", the unknown "99" and the non-numeric "Baklava" give null.
        assertEquals("Donut", SysInfo.decodeAndroidRelease_New("1.6"));
        assertEquals("Gingerbread", SysInfo.decodeAndroidRelease_New("2.3.7"));
        assertEquals("Ice Cream Sandwich", SysInfo.decodeAndroidRelease_New("4.0.4"));
        assertEquals("Jelly Bean", SysInfo.decodeAndroidRelease_New("4.3"));
        assertEquals("KitKat", SysInfo.decodeAndroidRelease_New("4.4W"));
        assertEquals("Pie", SysInfo.decodeAndroidRelease_New("9"));
        assertEquals("Vanilla Ice Cream", SysInfo.decodeAndroidRelease_New("15"));
        assertNull(SysInfo.decodeAndroidRelease_New("1.0"));
        assertNull(SysInfo.decodeAndroidRelease_New("99"));
        assertNull(SysInfo.decodeAndroidRelease_New("Baklava"));
    }

    @Test
    public void thermalTabShowsBatteryTemperatureOrNotice() {
        DeviceInfoActivity2 a = open();
        List<InfoPage.ListItem> items = tap(a, 6);
        String notice = a.getString(R.string.thermal_page_no_thermal_sensors_found);
        // without a battery intent: the machine's own sensors, or the notice alone
        assertTrue(value(items, notice) != null ? items.size() == 1 : items.size() > 0);
        // The temperature extra is in tenths of a degree, so 315 is shown as 31.5 °C; a sticky
        // broadcast is needed so that it can still be read after it was sent.
        ctx.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        tap(a, 5); // the current tab refills only when another one was shown in between
        items = tap(a, 6);
        assertEquals("31.5 \u00B0C", value(items, a.getString(R.string.pagetitle_battery)));
        assertNull(value(items, notice));
    }

    @Test
    public void sensorsTabListsSensors() {
        // The sensors tab keys each row by the sensor's name.
        Sensor s = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        shadowOf(s).setName("Test Barometer");
        shadowOf((SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE)).addSensor(s);
        DeviceInfoActivity2 a = open();
        assertEquals("1.0", value(tap(a, 7), "Test Barometer"));
    }

    @Test
    public void sensorEventsShowValuesAndUnits() {
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor press = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        Sensor temp = ShadowSensor.newInstance(Sensor.TYPE_AMBIENT_TEMPERATURE);
        // The last two arguments pick the units: with 2 for temperature and 1 for pressure the
        // output is °C and hPa. Setting pressure to 2 converts 1013.25 hPa to 760.0 mmHg, and
        // setting temperature to 1 converts 21.5 °C to 70.7 °F (21.5 × 9/5 + 32). Each vector
        // component is joined with ", ".
        assertEquals("0.10, 9.81, -1.50 m/s\u00B2", SysInfo.sensorEventToStr_New(
                SensorEventBuilder.newBuilder(acc, new float[] {0.1f, 9.81f, -1.5f}).build(), 2, 1));
        assertEquals("1013.25 hPa", SysInfo.sensorEventToStr_New(
                SensorEventBuilder.newBuilder(press, new float[] {1013.25f}).build(), 2, 1));
        assertEquals("760.0 mmHg", SysInfo.sensorEventToStr_New(
                SensorEventBuilder.newBuilder(press, new float[] {1013.25f}).build(), 2, 2));
        assertEquals("21.5 \u00B0C", SysInfo.sensorEventToStr_New(
                SensorEventBuilder.newBuilder(temp, new float[] {21.5f}).build(), 2, 1));
        assertEquals("70.7 \u00B0F", SysInfo.sensorEventToStr_New(
                SensorEventBuilder.newBuilder(temp, new float[] {21.5f}).build(), 1, 1));
    }

    @Test
    public void appsTabListsOnlyNonSystemPackages() {
        // The two packages differ only in FLAG_SYSTEM. A user app's row is keyed by its package
        // name and holds the name and version joined by "|||".
        installPackage("org.example.user", "1.2", 0);
        installPackage("org.example.system", "3.4", ApplicationInfo.FLAG_SYSTEM);
        DeviceInfoActivity2 a = open();
        List<InfoPage.ListItem> items = tap(a, 8);
        assertEquals("org.example.user|||1.2", value(items, "org.example.user"));
        assertNull(value(items, "org.example.system"));
    }

    /**
     * Registers a package with the shadow package manager, giving its ApplicationInfo the flags
     * that the apps tab filters on.
     */
    private void installPackage(String name, String version, int flags) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = name;
        pi.versionName = version;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = name;
        pi.applicationInfo.flags = flags;
        shadowOf(ctx.getPackageManager()).installPackage(pi);
    }

    @Test
    public void codecsTabListsCodecTypes() {
        // One codec with two capability entries gives a single row named after the codec, with its
        // media types joined by newlines in the order they were added.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.video.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                                .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 320, 240))
                                .setColorFormats(new int[] {21}).build(),
                        MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                                .setMediaFormat(MediaFormat.createVideoFormat("video/hevc", 320, 240))
                                .setColorFormats(new int[] {21}).build())
                .build());
        DeviceInfoActivity2 a = open();
        assertEquals("video/avc\nvideo/hevc", value(tap(a, 9), "test.video.decoder"));
    }

    @Test
    public void directoriesAndSystemFilesTabs() {
        DeviceInfoActivity2 a = open();
        List<InfoPage.ListItem> items = tap(a, 10);
        assertEquals(Environment.getDataDirectory().getAbsolutePath(),
                value(items, a.getString(R.string.dirs_page_data)));
        // The app's first external files directory must appear as the value of at least one row,
        // whatever its label; the loop ORs the matches together.
        String own = a.getExternalFilesDirs(null)[0].getAbsolutePath();
        boolean listed = false;
        for (InfoPage.ListItem it : items) {
            listed |= it.value.equals(own);
        }
        assertTrue(own, listed);
        List<InfoPage.ListItem> files = tap(a, 11);
        for (String[] f : new String[][] {{a.getString(R.string.sysfile_page_kernel_version), "/proc/version"},
                {a.getString(R.string.sysfile_page_crypto_ciphers), "/proc/crypto"}}) {
            // Each system-file row shows its path only when that file exists on the machine
            // running the test, and is absent otherwise.
            assertEquals(new File(f[1]).exists() ? f[1] : null, value(files, f[0]));
        }
    }
}
