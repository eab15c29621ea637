package com.syletia.phonecheckhardwareinfo;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;

import com.syletia.phonecheckhardwareinfo.Info.InfoPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {
    @Test
    public void opensAndTapsTabs() {
        DeviceInfoActivity2 a = Robolectric.buildActivity(DeviceInfoActivity2.class).setup().get();
        ListView lv = a.findViewById(R.id.listinfo);
        assertTrue(lv.getAdapter().getCount() > 0);
        ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            try {
                strip.getChildAt(i).performClick();
                StringBuilder sb = new StringBuilder("TAB " + i + ":");
                for (int k = 0; k < Math.min(5, lv.getAdapter().getCount()); k++) {
                    sb.append(" | ").append(((InfoPage.ListItem) lv.getAdapter().getItem(k)).field);
                }
                System.out.println(sb);
            } catch (Throwable t) {
                System.out.println("TAB " + i + " FAILED " + t);
            }
        }
    }
}
