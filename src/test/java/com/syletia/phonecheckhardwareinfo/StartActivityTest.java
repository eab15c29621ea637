package com.syletia.phonecheckhardwareinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Test
    public void firstStartShowsVersionAndStays() {
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals("1.0", ((TextView) a.findViewById(R.id.textVer)).getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
