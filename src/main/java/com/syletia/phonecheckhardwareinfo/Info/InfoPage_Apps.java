/*
 * Lists the user-installed apps on the device. populatePage asks the package manager for all
 * installed packages and keeps those that are not flagged as system apps and have a non-empty
 * label. It sorts them by label without regard to case and adds one row per app. reportPage
 * rebuilds the list before deferring to the base report.
 */
package com.syletia.phonecheckhardwareinfo.Info;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class InfoPage_Apps extends InfoPage
{
    /**
     * compareTo orders by appName ignoring case, and Collections.sort below relies on it.
     * AppNameComparator compares case-sensitively.
     */
    class MyAppInfo implements Comparable< MyAppInfo >
    {
        private String appName = "1.0";

        private String pkgName = "1.0";

        private String verName = "1.0";

        // Comparator implementation to sort by app name
        public Comparator< MyAppInfo > AppNameComparator = new Comparator< MyAppInfo >()
        {
            public int compare( MyAppInfo app1, MyAppInfo app2 )
            {
                return app1.appName.compareTo( app2.appName );
            }
        };

        @Override
        public int compareTo( MyAppInfo app )
        {
            // Case-insensitive, so Zebra and apple sort as apple then Zebra; equal labels keep
            // their order because Collections.sort is stable.
            return appName.compareToIgnoreCase( app.appName );
        }
    }

    public InfoPage_Apps( ArrayList< ListItem > _MyItemList )
    {
        super( _MyItemList );
    }

    public void populatePage( Activity activity )
    {
        int row = 0;

        PackageManager pkgMgr = activity.getPackageManager();

        if ( pkgMgr != null )
        {
            ArrayList< MyAppInfo > myAppList = new ArrayList< MyAppInfo >();

            // Flags 0 requests no extra package details; only the package name, version name and
            // application info are read below.
            List< PackageInfo > packs = pkgMgr.getInstalledPackages( 0 );
            if ( packs != null )
            {
                for ( PackageInfo packInfo : packs )
                {
                    if ( packInfo != null )
                    {
                        // Packages carrying FLAG_SYSTEM are skipped, so apps installed in the
                        // system image do not appear.
                        if ( ( packInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM ) == 0 )
                        {
                            CharSequence labelCS = packInfo.applicationInfo.loadLabel( pkgMgr );
                            if ( labelCS != null )
                            {
                                String labelStr = labelCS.toString();
                                // Apps whose label is empty are dropped, because the label becomes
                                // the row title.
                                if ( labelStr.length() > 0 )
                                {
                                    MyAppInfo myApp = new MyAppInfo();

                                    myApp.appName = labelStr;
                                    myApp.pkgName = packInfo.packageName;
                                    // versionName may be null, and in that case the row value ends
                                    // in the text null after the separator.
                                    myApp.verName = packInfo.versionName;

                                    myAppList.add( myApp );

                                    // Each kept package name is written to the log at error level
                                    // under the tag pkgMgr.
                                    Log.e( "pkgMgr", packInfo.packageName );
                                }
                            }
                        }
                    }
                }
            }

            // Sort the apps by name, ignoring case.
            Collections.sort( myAppList );

            // Row numbers follow the sorted order, starting at zero.
            for ( MyAppInfo myApp : myAppList )
            {
                if ( myApp != null )
                {
                    // The value joins package and version with "|||", for example
                    // "pkg.name|||2.1". Every app row shares ID_APP.
                    addListItem(
                                myApp.appName,
                                myApp.pkgName + "|||" + myApp.verName,
                                ID_APP,
                                row++ );
                }
            }
        }
    }

    public String reportPage( boolean hidePrivate, Activity activity )
    {
        populatePage( activity );

        return super.reportPage( hidePrivate );
    }
}
