/*
 * Runs as a JUnit test so that Robolectric can create StartActivity, optionally follow the Start
 * button into the next screen and tap a tab there, then print the visible texts and the list rows.
 * The printing walks the decor view depth first, while the list rows come from the adapter.
 * StartActivityTest also uses findButton.
 */
package com.syletia.phonecheckhardwareinfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.syletia.phonecheckhardwareinfo.Info.InfoPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * Not a test: the app's starter (see README). It launches StartActivity as Android does and prints
 * the texts of the screen shown; -Dpress.start=true presses Start and shows the screen that opens,
 * -Dtab=N then taps tab N there. With -Drobolectric.graphicsMode=NATIVE (x86_64) it also saves a
 * PNG of the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    @Test
    public void show() throws Exception {
        // The MAIN/LAUNCHER intent is the one a launch from the home screen delivers.
        Activity shown = Robolectric.buildActivity(StartActivity.class, launcherIntent()).setup().get();
        if (Boolean.getBoolean("press.start")) {
            findButton(root(shown)).performClick();
            // This is the intent the click started, or null if the click opened nothing, as
            // happens with an unknown brand.
            Intent next = shadowOf(shown).getNextStartedActivity();
            if (next != null) {
                // The next screen is built from the class named in the intent and receives that
                // intent too.
                shown = (Activity) Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
            String tab = System.getProperty("tab");
            // The tab is tapped only when the shown screen has a tab strip.
            if (tab != null && shown.findViewById(R.id.tabs) != null) {
                ViewGroup strip = (ViewGroup) ((ViewGroup) shown.findViewById(R.id.tabs)).getChildAt(0);
                strip.getChildAt(Integer.parseInt(tab)).performClick();
            }
        }
        System.out.println("== " + shown.getClass().getSimpleName());
        View root = root(shown);
        print(root);
        ListView list = shown.findViewById(R.id.listinfo);
        if (list != null) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                InfoPage.ListItem item = (InfoPage.ListItem) list.getAdapter().getItem(i);
                // A multi-line value is printed on one line, with ", " between its lines.
                System.out.println("  " + item.field + " = " + item.value.replace("\n", ", "));
            }
        }
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            // Lays the tree out at exactly 480 × 800 so that it fills a bitmap of the same size.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bmp = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bmp));
            // Try-with-resources closes the stream; the target folder must already exist.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved target/screen.png");
        }
    }

    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Searches depth first, children in order, and returns the first Button met, or null when
     * there is none.
     */
    static View findButton(View v) {
        if (v instanceof android.widget.Button) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View b = findButton(((ViewGroup) v).getChildAt(i));
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    private static void print(View v) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE
                && ((TextView) v).getText().length() > 0) {
            System.out.println("  [" + v.getClass().getSimpleName() + "] " + ((TextView) v).getText());
        }
        // Children of a ListView are skipped here because the list rows are printed from the
        // adapter.
        if (v instanceof ViewGroup && !(v instanceof ListView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
