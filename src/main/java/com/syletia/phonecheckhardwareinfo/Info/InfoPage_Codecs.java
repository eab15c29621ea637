/*
 * Lists the device's media codecs on API 16 and newer, and shows a single notice row on older
 * releases. Codecs come from MediaCodecList by index. Each codec with a non-empty name and at
 * least one non-empty supported MIME type becomes a row: the name is the label and the types are
 * the value. reportPage fills the page and then hands formatting to the superclass.
 */
package com.syletia.phonecheckhardwareinfo.Info;

import android.app.Activity;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import com.syletia.phonecheckhardwareinfo.R;

import java.util.ArrayList;

/**
 * The Codecs page of the app
 */

public class InfoPage_Codecs extends InfoPage {

    Activity activity = null;

    public InfoPage_Codecs(ArrayList<InfoPage.ListItem> _MyItemList, Activity _activity) {
        super(_MyItemList);
        this.activity = _activity;
    }

    public void populatePage() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int myrow = 0;

            // When the count is zero, the notice row is the only output, because the loop below
            // does not run.
            int num_codecs = MediaCodecList.getCodecCount();
            if (num_codecs < 1)
                addListItem(activity.getString(R.string.codecs_page_no_codecs_found), "1.0", ID_NOTICE, 0);

            MediaCodecInfo mci;
            for (int i = 0; i < num_codecs; i++) {
                mci = MediaCodecList.getCodecInfoAt(i);
                if (mci == null)
                    continue;

                String name = mci.getName();
                if ((name == null) || (name.length() < 1))
                    continue;

                String typ = "";
                String[] types = mci.getSupportedTypes();
                // Types are joined with trailing newlines and then trimmed, so "video/avc" and
                // "video/hevc" become "video/avc\nvideo/hevc". A codec whose types are all empty
                // adds no row and does not advance myrow.
                for (int t = 0; t < types.length; t++) {
                    if ((types[t] != null) && (types[t].length() > 0))
                        typ += types[t] + "\n";
                }
                typ = typ.trim();
                if (typ.length() > 0)
                    addListItem(name, typ, 2046, myrow++);
            }
        } else {
            addListItem(activity.getString(R.string.codecs_page_requires_4_1), "1.0", ID_NOTICE, 0);
        }
    }


    @Override
    public String reportPage(boolean hidePrivateData) {
        // The page is filled on demand, just before the superclass builds the report text.
        populatePage();

        return super.reportPage(hidePrivateData);
    }
}
