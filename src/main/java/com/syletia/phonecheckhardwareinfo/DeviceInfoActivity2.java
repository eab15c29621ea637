/*
 * Shows device information in one ListView whose rows are rebuilt every time a tab in a twelve-tab
 * strip is selected. onCreate loads a child-directed banner and interstitial ad, wires the back
 * button, gives the pager an adapter that supplies only tab titles and a count, fills the list for
 * tab 0 and then listens for page selection. tabChanged clears the shared MyItemList, lets the
 * InfoPage class for that position add rows to it, then checkMyListAdapter creates or refreshes
 * the single adapter over that same list and attaches it. The list must be prepared before a page
 * fills it, and the adapter is created only after the list exists.
 */
package com.syletia.phonecheckhardwareinfo;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.syletia.phonecheckhardwareinfo.Info.InfoPage;
import com.syletia.phonecheckhardwareinfo.Info.InfoPage_Android;
import com.syletia.phonecheckhardwareinfo.Info.InfoPage_Apps;
import com.syletia.phonecheckhardwareinfo.Info.InfoPage_Battery;
import com.syletia.phonecheckhardwareinfo.Info.InfoPage_CPU;
import com.syletia.phonecheckhardwareinfo.Info.InfoPage_Codecs;
import com.syletia.phonecheckhardwareinfo.Info.InfoPage_Dirs;
import com.syletia.phonecheckhardwareinfo.Info.InfoPage_Display;
import com.syletia.phonecheckhardwareinfo.Info.InfoPage_Network;
import com.syletia.phonecheckhardwareinfo.Info.InfoPage_Sensors;
import com.syletia.phonecheckhardwareinfo.Info.InfoPage_SysFiles;
import com.syletia.phonecheckhardwareinfo.Info.InfoPage_System;
import com.syletia.phonecheckhardwareinfo.Info.InfoPage_Thermal;
import com.syletia.phonecheckhardwareinfo.Info.LastNetState;
import com.syletia.phonecheckhardwareinfo.Info.ListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

public class DeviceInfoActivity2 extends Activity {
    private ViewPager pager;
    private PagerSlidingTabStrip tabs;
    ListView listinfo;
    InterstitialAd interstitial;
    AdView adView;
    AdRequest adRequest;
    String date;
    private MyPagerAdapter adapter;
    ArrayList<InfoPage.ListItem> MyItemList;
    ListAdapter MyListAdapter;
    ImageButton ib_back;
    /**
     * One LastNetState is created with the activity and handed to each Network page built in
     * tabChanged, so whatever it holds carries over when the user leaves that tab and returns.
     */
    LastNetState lastNetState = new LastNetState();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info2);
        SimpleDateFormat dfDate = new SimpleDateFormat("yyyy");
        Date ds = new Date();
        // date holds only the year as text, which is parsed back to an int for the ad birthday;
        // GregorianCalendar counts months from 0, so the month argument 1 there is February.
        date = dfDate.format(ds);
        // Child-directed ad request with a birthday 14 years before the current year
        adRequest = new AdRequest.Builder().setBirthday(new GregorianCalendar(Integer.parseInt(date)-14, 1, 1).getTime()).tagForChildDirectedTreatment(true).build();
        // The interstitial is requested up front so it has had time to load before the back button
        // calls show().
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.id_ads_interstitial));
        interstitial.loadAd(adRequest);

        adView = (AdView) this.findViewById(R.id.adsView);
        adView.loadAd(adRequest);
        // The banner is made visible only from onAdLoaded, so it appears only after an ad has
        // actually loaded.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });

        ib_back = (ImageButton) findViewById(R.id.ib_back);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only schedules the close; the interstitial is then shown, and the
                // right-slide animation replaces the default exit transition.
                finish();
                interstitial.show();
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            }
        });

        listinfo = (ListView) findViewById(R.id.listinfo);

        // Find the tab strip
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        // Find a reference to the {@link ViewPager} in the layout
        pager = (ViewPager) findViewById(R.id.pager);
        // Create a {@link MyPagerAdapter} and set it on the {@link ViewPager},
        // which knows about the various pages we want to be able to page through.
        adapter = new MyPagerAdapter();
        // The tab strip builds its tabs from the adapter's getCount and getPageTitle, so the
        // adapter has to be set on the pager before setViewPager is called.
        pager.setAdapter(adapter);
        tabs.setIndicatorColorResource(R.color.white);
        tabs.setTextColorResource(R.color.white);

        tabs.setViewPager(pager);

        // The first page is filled directly because the page-change listener below is registered
        // afterwards and reacts only to later selections.
        tabChanged(0);

        // The strip forwards the pager's page events to this listener; only onPageSelected acts on
        // them.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Rebuilds the list for the chosen tab first, then syncs the pager and reapplies
                // the white colours and setViewPager so the strip redraws its tabs for the new
                // position.
                tabChanged(position);
                pager.setCurrentItem(position);
                tabs.setIndicatorColorResource(R.color.white);
                tabs.setTextColorResource(R.color.white);

                tabs.setViewPager(pager);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Creates the list on first use and afterwards empties it in place; the same object is kept
     * because checkMyListAdapter passes it to the adapter only once, when the adapter is created.
     */
    public void checkMyItemList() {
        if(MyItemList==null) {
            MyItemList = new ArrayList<InfoPage.ListItem>();
        }
        else {
            MyItemList.clear();
        }

    }

    /**
     * The first call builds the adapter over MyItemList with the row layout; later calls only
     * notify it that the list, just cleared and refilled, has changed. Either way the adapter is
     * then set on the ListView looked up by id, and nothing is attached if the layout has no such
     * view.
     */
    public void checkMyListAdapter() {
        // Create a new {@link ListAdapter} of Infos
        if (MyListAdapter == null) {
            MyListAdapter = new ListAdapter(
                    this, R.layout.row, MyItemList);
        } else {
            MyListAdapter.notifyDataSetChanged();
        }

        // Get a reference to the ListView, and attach the {@link ListAdapter}
        // defined here to the ListView
        if (MyListAdapter != null) {
            ListView lv = (ListView) findViewById(R.id.listinfo);
            if(lv!=null) {
                lv.setAdapter(MyListAdapter);
            }
        }
    }

    /**
     * Maps a tab position to the InfoPage that fills the list, in the same order as
     * MyPagerAdapter's TITLES: for example position 3 is "Network" and builds InfoPage_Network
     * with the shared lastNetState. Each case clears the list, populates it and refreshes the
     * adapter in that order; a position outside 0 to 11 matches no case and leaves the list as it
     * was.
     */
    public void tabChanged(int position) {
        switch (position) {
            case 0:
                    checkMyItemList();
                new InfoPage_System(MyItemList,this).populatePage();
                    checkMyListAdapter();
                break;
            case 1:
                    checkMyItemList();
                new InfoPage_CPU(MyItemList,this).populatePage();
                    checkMyListAdapter();
                break;
            case 2:
                    checkMyItemList();
                new InfoPage_Display(MyItemList,this).populatePage();
                    checkMyListAdapter();
                break;
            case 3:
                    checkMyItemList();
                new InfoPage_Network(MyItemList,this,lastNetState).populatePage();
                    checkMyListAdapter();
                break;
            case 4:
                checkMyItemList();
                new InfoPage_Battery(MyItemList, this,2).populatePage();
                    checkMyListAdapter();
                break;

            case 5:
                checkMyItemList();
                // This page takes the activity in populatePage as well as in its constructor.
                new InfoPage_Android(MyItemList,this).populatePage(this);
                    checkMyListAdapter();
                break;

            case 6:
                checkMyItemList();
                new InfoPage_Thermal(MyItemList,this, 2).populatePage();
                    checkMyListAdapter();
                break;
            case 7:
                checkMyItemList();
                new InfoPage_Sensors(MyItemList,2,1).populatePage(this, true);
                checkMyListAdapter();
                break;
            case 8:
                checkMyItemList();
                // InfoPage_Apps gets no context at construction; the activity reaches it only
                // through populatePage.
                new InfoPage_Apps(MyItemList).populatePage(this);
                checkMyListAdapter();
                break;
            case 9:
                checkMyItemList();
                new InfoPage_Codecs(MyItemList,this).populatePage();
                checkMyListAdapter();
                break;
            case 10:
                checkMyItemList();
                new InfoPage_Dirs(MyItemList, this).populatePage();
                checkMyListAdapter();
                break;
            case 11:
                checkMyItemList();
                new InfoPage_SysFiles(MyItemList, this).populatePage();
                checkMyListAdapter();
                break;
        }

    }


    /**
     * Supplies only titles and a count to the tab strip; TITLES must stay in the same order as the
     * cases in tabChanged, since the position is the only link between a tab label and the rows
     * shown.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private final String[] TITLES = {"System", "CPU", "Display",
                "Network", "Battery", "Android", "Thermal", "Sensors", "Apps", "Codecs", "Directories","System Files"};

        @Override
        public CharSequence getPageTitle(int position) {
            // Position must be 0 to 11; any larger index throws ArrayIndexOutOfBoundsException.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return false;
        }

    }
}
