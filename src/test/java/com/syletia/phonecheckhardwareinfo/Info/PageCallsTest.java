/*
 * Exercises InfoPage_Devices, InfoPage_About and InfoPage_Battery directly on a plain Activity,
 * each filling the items list that indexOf searches. Cameras are registered with ShadowCamera, and
 * CameraSingleTon is polled until it sees them. The USB, PCI and driver rows are checked against
 * what the host's /sys, /system and /vendor hold. The battery test sends sticky broadcasts that
 * the page reads on populate and on refresh.
 */
package com.syletia.phonecheckhardwareinfo.Info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.BatteryManager;

import com.syletia.phonecheckhardwareinfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The page calls that no activity makes: Devices, About, a refresh and a report. */
@RunWith(RobolectricTestRunner.class)
public class PageCallsTest
{
    /**
     * JUnit builds a new instance per test, so each test has its own Activity and an empty list.
     */
    private final Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    private final ArrayList<InfoPage.ListItem> items = new ArrayList<>();

    /**
     * Index of the first row with exactly this field, or -1.
     */
    private int indexOf(String field)
    {
        for (int i = 0; i < items.size(); i++)
        {
            if (items.get(i).field.equals(field))
            {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void devicesPageListsCamerasUsbPciAndComputeDrivers() throws Exception
    {
        Camera.CameraInfo rear = new Camera.CameraInfo();
        rear.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, rear);
        ShadowCamera.addCameraInfo(1, front);
        CameraSingleTon camst = CameraSingleTon.getInstance();
        // Waits up to 10 s (1000 × 10 ms) for CameraSingleTon to report cameraChanged before the
        // count is checked.
        for (int i = 0; i < 1000 && !camst.cameraChanged; i++)
        {
            Thread.sleep(10);
        }
        assertEquals(2, camst.cameraCount);

        Camera cam = Camera.open(0);
        Camera.Size big = null;
        // Keeps the size with the most pixels, the first one on ties; 4000 × 3000 would give 12.0
        // megapixels in the expected text.
        for (Camera.Size s : cam.getParameters().getSupportedPictureSizes())
        {
            big = big == null || s.width * s.height > big.width * big.height ? s : big;
        }
        cam.release();
        String res = String.format("%.1f %s (%d %s %d)", big.width * big.height / 1000000f, a.getString(R.string.unit_mp),
                big.width, a.getString(R.string.resolution_x_separator), big.height);

        new InfoPage_Devices(items, a).populatePage();
        for (int id : new int[] {R.string.devices_page_rear_facing_camera, R.string.devices_page_front_facing_camera})
        {
            int i = indexOf(a.getString(id));
            assertTrue(i >= 0);
            // Each camera header must be followed at once by a Resolution row, and both rows are
            // expected to show the size found for camera 0.
            assertEquals(a.getString(R.string.devices_page_resolution), items.get(i + 1).field);
            assertEquals(res, items.get(i + 1).value);
        }

        // USB devices are the entries of /sys/bus/usb/devices with an idVendor.
        int usb = 0;
        // The host's USB entries that have an idVendor file set how many USB rows the page must
        // show.
        String[] names = new File("/sys/bus/usb/devices").list();
        for (String n : names == null ? new String[0] : names)
        {
            usb += new File("/sys/bus/usb/devices/" + n + "/idVendor").exists() ? 1 : 0;
        }
        int usbRows = 0;
        for (InfoPage.ListItem it : items)
        {
            usbRows += it.field.startsWith(a.getString(R.string.devices_page_usb_device)) ? 1 : 0;
        }
        assertEquals(usb, usbRows);
        // The no-USB row must appear exactly when none was counted; the PCI checks below work the
        // same way.
        assertEquals(usb == 0, indexOf(a.getString(R.string.devices_page_no_usb_devs_found)) >= 0);

        String[] pci = new File("/sys/bus/pci/devices").list();
        boolean anyPci = pci != null && pci.length > 0;
        assertEquals(anyPci, indexOf(a.getString(R.string.devices_page_pci_devices)) >= 0);
        assertEquals(!anyPci, indexOf(a.getString(R.string.devices_page_no_pci_devs_found)) >= 0);

        // No driver library can be where Android keeps them when neither place exists.
        if (!new File("/system").exists() && !new File("/vendor").exists())
        {
            assertTrue(indexOf(a.getString(R.string.devices_page_no_opencl_devs_found)) >= 0);
            assertTrue(indexOf(a.getString(R.string.devices_page_no_cuda_devs_found)) >= 0);
            assertTrue(indexOf(a.getString(R.string.devices_page_no_vulkan_devs_found)) >= 0);
        }

        // A fresh page with its own list builds the report: a header stands alone on its line, and
        // a field row reads "field: value" followed by a newline.
        String report = new InfoPage_Devices(new ArrayList<InfoPage.ListItem>(), a).reportPage(false);
        assertTrue(report.contains("\n" + a.getString(R.string.devices_page_rear_facing_camera) + "\n"));
        assertTrue(report.contains(a.getString(R.string.devices_page_resolution) + ": " + res + "\n"));
    }

    @Test
    public void aboutPageShowsVersionName()
    {
        // Changes the version name in the package info that the shadow package manager returns for
        // this app.
        shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).versionName = "7.3.1";
        new InfoPage_About(items).populatePage(a);
        assertEquals(a.getString(R.string.product_for_android), items.get(0).field);
        assertEquals(String.format(a.getString(R.string.about_page_version_xyz), "7.3.1"), items.get(0).value);
    }

    private void sendBattery(int level)
    {
        Intent i = new Intent(Intent.ACTION_BATTERY_CHANGED);
        i.putExtra(BatteryManager.EXTRA_LEVEL, level);
        // A scale of 100 makes the level equal to the percentage.
        i.putExtra(BatteryManager.EXTRA_SCALE, 100);
        i.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
        i.putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD);
        i.putExtra(BatteryManager.EXTRA_TEMPERATURE, 300);
        i.putExtra(BatteryManager.EXTRA_VOLTAGE, 4000);
        i.putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
        a.sendStickyBroadcast(i);
    }

    @Test
    public void batteryRefreshChangesLevelOnlyWhenItChanged()
    {
        sendBattery(50);
        InfoPage_Battery page = new InfoPage_Battery(items, a, 2);
        page.populatePage();
        InfoPage.ListItem level = items.get(indexOf(a.getString(R.string.battery_page_level)));
        assertTrue(level.value.contains("50"));

        sendBattery(77);
        // refreshPage updates the same ListItem object that was fetched above; it returns true
        // here because the level changed, and false on the second call with no new broadcast.
        assertTrue(page.refreshPage());
        assertTrue(level.value.contains("77"));
        assertFalse(page.refreshPage());
    }
}
