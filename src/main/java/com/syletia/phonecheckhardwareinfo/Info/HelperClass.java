/*
 * Shared static helpers for the info pages: page index constants and their localized titles,
 * conversion of sizes and flags into resource strings, the app's own version name, and browser
 * launches through SysInfo.openWebBrowser. Every method is stateless, and the text helpers need a
 * Context only to look up string resources.
 */
package com.syletia.phonecheckhardwareinfo.Info;

import android.content.Context;
import android.content.pm.PackageManager;

import com.syletia.phonecheckhardwareinfo.R;

import java.util.Locale;

public class HelperClass
{
    /**
     * Page indexes run from 0 through 13 with no gaps, so NUM_PAGES equals their count. Adding a
     * page needs a new index, a bump here and a case in getPageTitle.
     */
    public static final int NUM_PAGES = 14;

    public static final int PAGE_ABOUT = 13;

    public static final int PAGE_ANDROID = 5;

    public static final int PAGE_APPS = 9;

    public static final int PAGE_BATTERY = 4;

    public static final int PAGE_CODECS = 10;

    public static final int PAGE_CPU = 1;

    public static final int PAGE_DEVICES = 6;

    public static final int PAGE_DIRS = 11;

    public static final int PAGE_DISPLAY = 2;

    public static final int PAGE_NETWORK = 3;

    public static final int PAGE_SENSORS = 8;

    public static final int PAGE_SYSFILES = 12;

    public static final int PAGE_SYSTEM = 0;

    public static final int PAGE_THERMAL = 7;

    public static final int PERMISSION_REQUEST_CAMERA = 0;

    public static final String URL_PRODUCT_WEBSITE = "http://www.product.example";

    public static final String URL_TECHSUPPORT = "http://app-forums.product.example";

    public static void openWebPage_ProductWebSite( Context c )
    {
        // The default locale's language code is appended as a pl parameter, so an English locale
        // adds &pl=en. With no locale or an empty language, the base address is opened unchanged.
        String url = "http://www.product.example/goto/?p=mainpage";

        Locale loc = Locale.getDefault();
        if ( loc != null )
        {
            String lang = loc.getLanguage();
            if ( ( lang != null ) && ( lang.length() > 0 ) )
            {
                url += "&pl=" + lang;
            }
        }

        SysInfo.openWebBrowser( c, url );
    }

    public static void openWebPage_ProductTechSupport( Context c )
    {
        SysInfo.openWebBrowser( c, URL_TECHSUPPORT );
    }

    /**
     * Values of 10240 MB and above switch to gigabytes with two decimals, so 10240 gives 10.00 and
     * 20000 gives 19.53 with the GB unit, while 10239 stays in whole megabytes. The decimal
     * separator follows the default locale because String.format is called without one.
     */
    public static String formatMB( Context c, Long mbVal )
    {
        String s;

        if ( mbVal >= 10240L )
        {
            s = String.format( "%.2f %s", ( float ) mbVal / 1024, c.getString( R.string.unit_gb ) );
        }
        else
        {
            s = String.format( "%d %s", mbVal, c.getString( R.string.unit_mb ) );
        }

        return s;
    }

    /**
     * Picks the largest unit that divides the byte count exactly and never rounds. For example,
     * 3221225472 gives 3 GB, while 1572864 is 1.5 MB, so it falls through to 1536 KB, and 1000
     * stays 1000 bytes. Zero divides every unit, so it prints as 0 GB.
     */
    public static String longBytesToKBMBGB( Context c, Long val )
    {
        String s;

        if ( val % 1073741824L == 0 )
        {
            s = String.format( "%d %s", val / 1073741824L, c.getString( R.string.unit_gb ) );
        }
        else
            if ( val % 1048576L == 0 )
            {
                s = String.format( "%d %s", val / 1048576L, c.getString( R.string.unit_mb ) );
            }
            else
                if ( val % 1024L == 0 )
                {
                    s = String.format( "%d %s", val / 1024L, c.getString( R.string.unit_kb ) );
                }
                else
                {
                    s = String.format( "%d %s", val, c.getString( R.string.unit_bytes ) );
                }

        return s;
    }

    public static String enabledToStr( Context c, boolean ena )
    {
        return ena ? c.getString( R.string.value_enabled ) : c.getString( R.string.value_disabled );
    }

    public static String supportedToStr( Context c, boolean sup )
    {
        return sup ? c.getString( R.string.value_supported ) : c.getString( R.string.value_not_supported );
    }

    public static String presentToStr( Context c, boolean pres )
    {
        return pres ? c.getString( R.string.value_present ) : c.getString( R.string.value_not_present );
    }

    public static String capSupportedToStr( Context c, int cap )
    {
        // Only CAP_SUPPORTED and CAP_NOT_SUPPORTED get definite text; CAP_UNKNOWN and any other
        // code read as unknown.
        return ( cap == CameraSingleTon.CAP_SUPPORTED ) ? c.getString( R.string.value_supported ) : ( cap == CameraSingleTon.CAP_NOT_SUPPORTED ) ? c.getString( R.string.value_not_supported )
                        : c.getString( R.string.value_unknown );
    }

    public static String yesToStr( Context c, boolean yes )
    {
        return yes ? c.getString( R.string.value_yes ) : c.getString( R.string.value_no );
    }

    /**
     * Falls back to 1.0 when the context is null or when the package manager cannot find this
     * app's own package.
     */
    public static String getOwnProductVersion( Context c )
    {
        String res = "1.0";

        if ( c != null )
        {
            try
            {
                PackageManager pkgMgr = c.getPackageManager();
                res = pkgMgr.getPackageInfo( c.getPackageName(), 0 ).versionName;
            }
            catch ( PackageManager.NameNotFoundException e )
            {
                ;
            }
        }

        return res;
    }

    /**
     * Maps a page index to its localized title. An index outside 0 to 13 matches no case and
     * yields null, so callers must cope with a null title.
     */
    public static String getPageTitle( Context c, int position )
    {
        String res = null;

        switch ( position )
        {
            case PAGE_SYSTEM:
            {
                res = c.getString( R.string.pagetitle_system );
                break;
            }

            case PAGE_CPU:
            {
                res = c.getString( R.string.pagetitle_cpu );
                break;
            }

            case PAGE_DISPLAY:
            {
                res = c.getString( R.string.pagetitle_display );
                break;
            }

            case PAGE_NETWORK:
            {
                res = c.getString( R.string.pagetitle_network );
                break;
            }

            case PAGE_BATTERY:
            {
                res = c.getString( R.string.pagetitle_battery );
                break;
            }

            case PAGE_ANDROID:
            {
                res = c.getString( R.string.pagetitle_android );
                break;
            }

            case PAGE_DEVICES:
            {
                res = c.getString( R.string.pagetitle_devices );
                break;
            }

            case PAGE_THERMAL:
            {
                res = c.getString( R.string.pagetitle_thermal );
                break;
            }

            case PAGE_SENSORS:
            {
                res = c.getString( R.string.pagetitle_sensors );
                break;
            }

            case PAGE_APPS:
            {
                res = c.getString( R.string.pagetitle_apps );
                break;
            }

            case PAGE_CODECS:
            {
                res = c.getString( R.string.pagetitle_codecs );
                break;
            }

            case PAGE_DIRS:
            {
                res = c.getString( R.string.pagetitle_dirs );
                break;
            }

            case PAGE_SYSFILES:
            {
                res = c.getString( R.string.pagetitle_sysfiles );
                break;
            }

            case PAGE_ABOUT:
            {
                res = c.getString( R.string.pagetitle_about );
                break;
            }
        }

        return res;
    }
}
