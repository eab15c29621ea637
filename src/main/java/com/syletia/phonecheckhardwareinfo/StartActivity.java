/*
 * Acts as the app's first screen: it shows a privacy link and the app version, and its Start
 * handler records the user's acceptance and opens a device-info screen. When acceptance was
 * already recorded, onCreate forwards at once, choosing DeviceInfoNoSSActivity if Build.BRAND is
 * exactly "samsung" and DeviceInfoActivity2 otherwise.
 */
package com.syletia.phonecheckhardwareinfo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.syletia.phonecheckhardwareinfo.Info.SysInfo;
import com.syletia.phonecheckhardwareinfo.utils.PersistentUser;

import io.fabric.sdk.android.Fabric;

public class StartActivity extends AppCompatActivity {
    private Context mContext;
    private TextView Privacy;
    private TextView textVer;
    /**
     * Compared with Build.BRAND by exact, case-sensitive equals.
     */
    private String checkBrand = "samsung";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is registered before anything else so it covers the rest of startup.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_start);
        mContext = this;

        // Users who already accepted go straight to the main screen
        if(PersistentUser.isLogged(mContext) && !Build.BRAND.equals(SysInfo.build_Unknown())) {
            // Samsung devices get the screen without the Display and Battery tabs. If the brand
            // equals SysInfo.build_Unknown(), nothing is started and the start screen stays.
            if (checkBrand.equals(Build.BRAND)) {
                Intent intentDeviceNoSS = new Intent(this, DeviceInfoNoSSActivity.class);
                startActivity(intentDeviceNoSS);
                // finish() does not end onCreate, so the privacy link and version text below are
                // still set up after forwarding.
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
            else {
                Intent intentDevice = new Intent(this, DeviceInfoActivity2.class);
                startActivity(intentDevice);
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
        }

        Privacy = (TextView) findViewById(R.id.Privacy);
        Privacy.setTextColor(Color.BLACK);


        // OR-ing in the underline flag keeps the paint flags the view already has.
        Privacy.setPaintFlags(Privacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        Privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initUserAgreementWebView();
            }
        });
        textVer = (TextView) findViewById(R.id.textVer);
        PackageInfo pInfo = null;
        try {
            // Flags 0 asks for the basic package record, which carries versionName; if the lookup
            // throws, the trace is printed and pInfo stays null.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        textVer.setText(pInfo.versionName);
    }
    /**
     * Takes a View so it can serve as a layout onClick handler. Acceptance is saved before
     * navigating, so the next launch skips this screen; if the brand equals
     * SysInfo.build_Unknown() it is saved but no screen is opened.
     */
    public void Start(View v){
        PersistentUser.setLogin(mContext);
        if(!Build.BRAND.equals(SysInfo.build_Unknown())) {
            if (checkBrand.equals(Build.BRAND)) {
                Intent intentDeviceNoSS = new Intent(this, DeviceInfoNoSSActivity.class);
                startActivity(intentDeviceNoSS);
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
            else {
                Intent intentDevice = new Intent(this, DeviceInfoActivity2.class);
                startActivity(intentDevice);
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
        }
    }
    /**
     * This activity is not finished, so leaving the agreement screen returns here.
     */
    public void initUserAgreementWebView() {

            Intent intent = new Intent(this, UserAgreementActivity.class);
            startActivity(intent);
    }
}
