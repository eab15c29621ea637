package com.syletia.phonecheckhardwareinfo.Info;

import android.content.Context;

import com.syletia.phonecheckhardwareinfo.R;

import java.util.ArrayList;

public class InfoPage_About extends InfoPage
{
    public InfoPage_About( ArrayList< ListItem > _MyItemList )
    {
        super( _MyItemList );
    }

    public void populatePage( Context c )
    {
        // Every About row shares this id, so it marks the page rather than a single row.
        final int CSI_ABOUT = 2018;
        int row = 0;

        addListItem( c.getString( R.string.product_for_android ), String.format( c.getString( R.string.about_page_version_xyz ), HelperClass.getOwnProductVersion( c ) ), CSI_ABOUT, row++ );

        // On a watch this leaves two rows; on other devices the page has five.
        if ( !SysInfo.isRunningOnWatchDevice( c ) )
        {
            if ( SysInfo.isRunningOnTvDevice( c ) )
            {
                addListItem( c.getString( R.string.about_page_tech_support ), String.format( c.getString( R.string.about_page_join_community_no_browser ), HelperClass.URL_TECHSUPPORT ), CSI_ABOUT, row++ );
                addListItem( c.getString( R.string.about_page_try_win_product ), c.getString( R.string.about_page_win_product_feat ) + "\n" + String.format( c.getString( R.string.about_page_win_product_visit ), HelperClass.URL_PRODUCT_WEBSITE ), CSI_ABOUT, row++ );
            }
            else
            {
                addListItem( c.getString( R.string.about_page_tech_support ), c.getString( R.string.about_page_join_community ), CSI_ABOUT, row++ );
                addListItem( c.getString( R.string.about_page_try_win_product ), c.getString( R.string.about_page_win_product_feat ), CSI_ABOUT, row++ );
            }

            addListItem( c.getString( R.string.about_page_submit_report ), c.getString( R.string.about_page_send_us_report ), CSI_ABOUT, row++ );
        }

        addListItem( c.getString( R.string.copyright ), c.getString( R.string.app_copyright ) + " " + c.getString( R.string.about_page_all_rights ), CSI_ABOUT, row++ );
    }
}
