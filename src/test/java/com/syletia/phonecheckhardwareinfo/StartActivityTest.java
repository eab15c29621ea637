/*
 * Tests how StartActivity routes the user: the version label, the Start button that records the
 * login and opens the screen for the device brand, forwarding of a returning user, and the privacy
 * link into UserAgreementActivity. Robolectric gives each test a fresh application, so the stored
 * login starts unset.
 */
package com.syletia.phonecheckhardwareinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;


import com.syletia.phonecheckhardwareinfo.utils.PersistentUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private static StartActivity start() {
        // setup() takes the activity through create, start and resume, where the forwarding of a
        // logged-in user happens.
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private static String startedClass(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Class name of the next started activity not yet read, or null when there is none.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstStartShowsVersionAndStays() {
        StartActivity a = start();
        // A first start shows version "1.0" and opens nothing.
        assertEquals("1.0", ((TextView) a.findViewById(R.id.textVer)).getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void startButtonRecordsLoginAndOpensTheScreenOfTheBrand() {
        StartActivity a = start();
        ShowScreen.findButton(a.getWindow().getDecorView()).performClick();
        assertTrue(PersistentUser.isLogged(a));
        assertEquals(DeviceInfoActivity2.class.getName(), startedClass(a));
        // Pressing Start also finishes StartActivity.
        assertTrue(a.isFinishing());

        ShadowBuild.setBrand("samsung");
        StartActivity s = start();
        // Only the lowercase brand "samsung" leads to DeviceInfoNoSSActivity; "Samsung" gets
        // DeviceInfoActivity2, so the match is case-sensitive.
        assertEquals(DeviceInfoNoSSActivity.class.getName(), startedClass(s));
        ShadowBuild.setBrand("Samsung");
        StartActivity other = start();
        assertEquals(DeviceInfoActivity2.class.getName(), startedClass(other));
    }

    @Test
    public void returningUserIsSentOnUnlessTheBrandIsUnknown() {
        // A stored login forwards the user without a press.
        PersistentUser.setLogin(RuntimeEnvironment.getApplication());
        StartActivity a = start();
        assertEquals(DeviceInfoActivity2.class.getName(), startedClass(a));
        assertTrue(a.isFinishing());

        ShadowBuild.setBrand(Build.UNKNOWN);
        StartActivity u = start();
        // With an unknown brand nothing opens, neither at start nor on pressing Start, and the
        // activity stays open.
        assertNull(startedClass(u));
        ShowScreen.findButton(u.getWindow().getDecorView()).performClick();
        assertNull(startedClass(u));
        assertFalse(u.isFinishing());
    }

    @Test
    public void privacyLinkOpensTheAgreementWhichCloses() {
        StartActivity a = start();
        a.findViewById(R.id.Privacy).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), intent.getComponent().getClassName());

        UserAgreementActivity ua = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
        WebView web = ua.findViewById(R.id.user_agreement_webview);
        // The agreement page loads the link from the uag_policy_link resource.
        assertEquals(ua.getString(R.string.uag_policy_link), shadowOf(web).getLastLoadedUrl());
        ua.findViewById(R.id.ib_back).performClick();
        assertTrue(ua.isFinishing());

        UserAgreementActivity back = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
        // The back key is consumed, so onKeyDown returns true, and it closes the page just like
        // the back button.
        assertTrue(back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(back.isFinishing());
    }
}
