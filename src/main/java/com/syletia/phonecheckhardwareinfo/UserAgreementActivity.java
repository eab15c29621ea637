/*
 * Shows the user agreement page in a WebView, loading the address held in the uag_policy_link
 * string resource. An interstitial ad is requested on creation and shown when the screen is left
 * by the on-screen back button or the back key.
 */
package com.syletia.phonecheckhardwareinfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class UserAgreementActivity extends Activity {
    WebView userAgreementWebView;
    InterstitialAd interstitial;
    AdRequest adRequest;
    private ImageButton ib_back;
    String dateAds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_user_agreement);
        userAgreementWebView = (WebView) findViewById(R.id.user_agreement_webview);
        SimpleDateFormat dfDate = new SimpleDateFormat("yyyy");
        Date ds = new Date();
        // Only the year text is kept and parsed back to an int for the ad birthday; the month
        // argument 1 to GregorianCalendar is February because months count from 0.
        dateAds = dfDate.format(ds);
        // Child-directed ad request with a birthday 14 years before the current year
        adRequest = new AdRequest.Builder().setBirthday(new GregorianCalendar(Integer.parseInt(dateAds)-14, 1, 1).getTime()).tagForChildDirectedTreatment(true).build();
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.id_ads_interstitial));
        interstitial.loadAd(adRequest);

        initUserAgreementWebView();
    }



    /**
     * Sets up the back button and then loads the page; it relies on userAgreementWebView already
     * having been found in onCreate.
     */
    private void initUserAgreementWebView() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                interstitial.show();

            }
        });
        // JavaScript is enabled before loadUrl so the page's scripts run from the first load.
        userAgreementWebView.getSettings().setJavaScriptEnabled(true);
        String policyLink = getString(R.string.uag_policy_link);
        userAgreementWebView.loadUrl(policyLink);
    }
    /**
     * The back key closes the screen, shows the interstitial and reports the key as handled, so
     * the short-circuit below skips super and its default back handling; other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyDownHandled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            interstitial.show();
            isKeyDownHandled = true;
        }
        isKeyDownHandled = isKeyDownHandled || super.onKeyDown(keyCode, event);
        return isKeyDownHandled;
    }

}
