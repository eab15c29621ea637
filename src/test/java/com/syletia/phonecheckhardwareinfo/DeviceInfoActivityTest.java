/*
 * Drives DeviceInfoActivity2 and DeviceInfoNoSSActivity by tapping tabs in the strip and reading
 * the ListView's adapter, whose items are InfoPage.ListItem rows. The static helpers rows and row
 * are shared with the other tab tests, which rely on their tab numbering and return values. The
 * tests cover the page shown at start, the list being refilled on each tap, the shifted tab order
 * of the screen without Samsung tabs, header and app row views, and a report that leaves out
 * private rows.
 */
package com.syletia.phonecheckhardwareinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.syletia.phonecheckhardwareinfo.Info.InfoPage;
import com.syletia.phonecheckhardwareinfo.Info.InfoPage_System;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {
    /** Taps tab n of the strip as a user does; -1 taps none. Returns the rows shown. */
    static ArrayList<InfoPage.ListItem> rows(Activity a, int tab) {
        if (tab >= 0) {
            ((ViewGroup) ((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(tab).performClick();
        }
        ListView lv = a.findViewById(R.id.listinfo);
        ArrayList<InfoPage.ListItem> items = new ArrayList<>();
        // Items come from the adapter, so rows not yet laid out on screen are included too.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            items.add((InfoPage.ListItem) lv.getAdapter().getItem(i));
        }
        return items;
    }

    /**
     * Returns the first row whose field matches exactly, or null.
     */
    static InfoPage.ListItem row(List<InfoPage.ListItem> rows, String field) {
        for (InfoPage.ListItem item : rows) {
            if (item.field.equals(field)) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void opensOnSystemAndEachTapRefillsTheList() {
        DeviceInfoActivity2 a = Robolectric.buildActivity(DeviceInfoActivity2.class).setup().get();
        String manufacturer = a.getString(R.string.system_page_manufacturer);
        // With no tap the System page is shown first, so its Manufacturer row is present.
        assertTrue(row(rows(a, -1), manufacturer) != null);

        ArrayList<InfoPage.ListItem> dirs = rows(a, 10);
        assertTrue(row(dirs, a.getString(R.string.dirs_page_java_home)) != null);
        // The System row being gone shows that the tap replaced the list rather than adding to it.
        assertTrue(row(dirs, manufacturer) == null);

        a.findViewById(R.id.ib_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void screenWithoutSamsungTabsShiftsThem() {
        DeviceInfoNoSSActivity a = Robolectric.buildActivity(DeviceInfoNoSSActivity.class).setup().get();
        // On this screen Network sits at index 2 and the system files page at 9, whereas
        // NetworkTabTest uses 3 for Network on DeviceInfoActivity2.
        ArrayList<InfoPage.ListItem> net = rows(a, 2);
        assertTrue(row(net, a.getString(R.string.network_page_wifi)) != null);
        assertTrue(row(rows(a, 9), a.getString(R.string.sysfile_page_cpu_info)) != null);
    }

    @Test
    public void headerRowsShowTheirLabelOnlyAndAppRowsPackageAndVersion() {
        PackageInfo pi = new PackageInfo();
        pi.packageName = "org.example.app";
        pi.versionName = "2.5";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pi.packageName;
        // The fake package is installed before the activity is built, so the apps page lists it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
        DeviceInfoActivity2 a = Robolectric.buildActivity(DeviceInfoActivity2.class).setup().get();
        ArrayList<InfoPage.ListItem> dirs = rows(a, 10);
        ListView lv = a.findViewById(R.id.listinfo);
        for (int i = 0; i < dirs.size(); i++) {
            View v = lv.getAdapter().getView(i, null, lv);
            // Rows with one of these three ids must hide their value view with GONE; every other
            // row must not.
            boolean header = dirs.get(i).id == 2019 || dirs.get(i).id == 2020 || dirs.get(i).id == 2016;
            assertEquals(header, v.findViewById(R.id.row_value).getVisibility() == View.GONE);
        }
        ArrayList<InfoPage.ListItem> apps = rows(a, 8);
        View v = lv.getAdapter().getView(apps.indexOf(row(apps, "org.example.app")), null, lv);
        assertEquals("org.example.app\n2.5", ((TextView) v.findViewById(R.id.row_value)).getText().toString());
    }

    @Test
    public void reportLeavesOutPrivateRowsWhenAsked() {
        // Setting Build.SERIAL to a known marker lets the test find it in the report text;
        // reportPage(true) must drop it but keep the Manufacturer line.
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "SERIAL4711");
        Activity a = Robolectric.buildActivity(DeviceInfoActivity2.class).setup().get();
        String full = new InfoPage_System(new ArrayList<InfoPage.ListItem>(), a).reportPage(false);
        String hidden = new InfoPage_System(new ArrayList<InfoPage.ListItem>(), a).reportPage(true);
        assertTrue(full.contains(a.getString(R.string.system_page_manufacturer) + ": "));
        assertTrue(full.contains("SERIAL4711"));
        assertFalse(hidden.contains("SERIAL4711"));
        assertTrue(hidden.contains(a.getString(R.string.system_page_manufacturer) + ": "));
    }
}
