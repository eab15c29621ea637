/*
 * Builds the Android system page from Build fields, system properties, settings and SysInfo
 * helpers. A row is added only when its value is present and, for several fields, only when the
 * API level provides it. The row counter advances only when a row is added, so rows stay numbered
 * without gaps. The uptime row is added last with id 2013, and refreshPage finds it by that id to
 * rewrite its value in place, so populatePage must run before refreshes show anything. reportPage
 * rebuilds the rows before handing off to the base report.
 */
package com.syletia.phonecheckhardwareinfo.Info;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import com.syletia.phonecheckhardwareinfo.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class InfoPage_Android extends InfoPage
{
	/**
	 * Kept from the constructor for formatUpTime; populatePage and reportPage use their own
	 * activity parameter instead.
	 */
	Activity activity;

	public InfoPage_Android(
			ArrayList< ListItem > _MyItemList,
			Activity _activity )
	{
		super( _MyItemList );

		activity = _activity;
	}

	/**
	 * Splits whole seconds into days and a zero-padded clock. For example, 90061 gives one day and
	 * 01:01:01 using the singular day string, while 180000 gives 2 days and 02:00:00. Under one
	 * day, only the clock is shown.
	 */
	private String formatUpTime( long upTimeSecs )
	{
		long days = upTimeSecs / 86400;
		long rem = upTimeSecs % 86400;
		long hours = rem / 3600;
		rem = rem % 3600;
		long mins = rem / 60;
		long secs = rem % 60;

		String res = String.format(
				"%02d:%02d:%02d",
				hours,
				mins,
				secs );

		if ( days > 0 )
		{
			if ( days == 1 )
			{
				res = activity.getString( R.string.unit_1_day ) + ", "
						+ res;
			}
			else
			{
				res = days + " "
						+ activity.getString( R.string.unit_days ) + ", "
						+ res;
			}
		}

		return res;
	}

	public boolean refreshPage()
	{
		// 2013 identifies the uptime item
		ListItem item = pFindItem( 2013 );
		if ( item != null )
		{
            // elapsedRealtime counts milliseconds since boot including deep sleep, so dividing by
            // 1000 gives the seconds formatUpTime expects.
            item.value = formatUpTime( SystemClock.elapsedRealtime() / 1000 );
		}

		// Returns true whether or not the uptime row was found.
		return true;
	}

	public void populatePage( Activity activity )
	{
		int row = 0;

		String rel = Build.VERSION.RELEASE;
		// When the decoded release is non-empty, it is appended in parentheses after the raw
		// release string.
		String relDec = SysInfo.decodeAndroidRelease_New( rel );
		if ( ( relDec != null ) && ( relDec.length() > 0 ) )
		{
			rel += " (" + relDec + ")";
		}

		addListItem(
				activity.getString( R.string.android_page_android_version ),
				rel,
				0,
				row++ );

		addListItem(
				activity.getString( R.string.android_page_api_level ),
				String.format( "%d", Build.VERSION.SDK_INT ),
				0,
				row++ );

		// SECURITY_PATCH exists only from API 23, so this check avoids reading it on older
		// releases; an empty value adds no row.
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M )
		{
			String spl = Build.VERSION.SECURITY_PATCH;
			if ( ( spl != null ) && ( spl.length() > 0 ) )
			{
				addListItem(
						activity.getString( R.string.android_security_patch_level ),
						spl,
						0,
						row++ );
			}
		}

		// Skips the rooted-device row when SysInfo reports an emulator.
		if ( !( SysInfo.isAndroidEmulator() ) )
		{
			addListItem(
					activity.getString( R.string.android_page_rooted_device ),
					HelperClass.yesToStr(
							activity,
							SysInfo.checkRootedDevice( activity ) ),
					0,
					row++ );
		}

		if ( Build.VERSION.SDK_INT >= 3 )
		{
			ContentResolver conRes = activity.getContentResolver();
			if ( conRes != null )
			{
				String aid = Settings.Secure.getString(
						conRes,
						Settings.Secure.ANDROID_ID );
				if ( ( aid != null ) && ( aid.length() > 0 ) )
				{
					addListItem(
							activity.getString( R.string.android_page_android_id ),
							aid,
							0,
							row++ );
				}
			}
		}

		// The bootloader row is shown only when Build reports a value other than SysInfo's unknown
		// marker.
		if ( ( Build.VERSION.SDK_INT >= 8 )
				&& !( Build.BOOTLOADER.equals( SysInfo.build_Unknown() ) ) )
		{
			addListItem(
					activity.getString( R.string.android_page_bootloader ),
					Build.BOOTLOADER,
					0,
					row++ );
		}

		if ( Build.VERSION.SDK_INT >= 3 )
		{
			addListItem(
					activity.getString( R.string.android_page_build_id ),
					Build.DISPLAY,
					0,
					row++ );
		}

		if ( Build.VERSION.SDK_INT >= 4 )
		{
			addListItem(
					activity.getString( R.string.android_page_codename ),
					Build.VERSION.CODENAME,
					0,
					row++ );
		}

		addListItem(
				activity.getString( R.string.android_page_fingerprint ),
				Build.FINGERPRINT,
				0,
				row++ );

		addListItem(
				activity.getString( R.string.android_page_id ),
				Build.ID,
				0,
				row++ );

		addListItem(
				activity.getString( R.string.android_page_incremental ),
				Build.VERSION.INCREMENTAL,
				0,
				row++ );

		// The runtime name is put in front of the version only when both are present, and a
		// missing version drops the row entirely.
		String rtVer = System.getProperty( "java.runtime.version" );
		if ( ( rtVer != null ) && ( rtVer.length() > 0 ) )
		{
			String rtName = System.getProperty( "java.runtime.name" );
			if ( ( rtName != null ) && ( rtName.length() > 0 ) )
			{
				rtVer = rtName + " " + rtVer;
			}

			addListItem(
					activity.getString( R.string.android_page_java_runtime_version ),
					rtVer,
					0,
					row++ );
		}

		String vmVer = System.getProperty( "java.vm.version" );
		if ( ( vmVer != null ) && ( vmVer.length() > 0 ) )
		{
			String vmName = System.getProperty( "java.vm.name" );
			if ( ( vmName != null ) && ( vmName.length() > 0 ) )
			{
				// A VM that reports the Dalvik name with a version starting with 2. is labelled
				// ART. Other names keep their reported form, and the name is prefixed only when
				// present.
				if ( vmVer.startsWith( "2." )
						&& vmName.toUpperCase( Locale.ENGLISH )
								.equals( "DALVIK" ) )
				{
					// ART runtime
					vmName = "ART";
				}

				vmVer = vmName + " " + vmVer;
			}

			addListItem(
					activity.getString( R.string.android_page_java_vm_version ),
					vmVer,
					0,
					row++ );
		}

		Runtime rt = Runtime.getRuntime();
		if ( rt != null )
		{
			// maxMemory is in bytes, so dividing by 1048576 gives the whole megabytes that
			// formatMB expects; a 512 MiB limit prints as 512 with the MB unit.
			addListItem(
					activity.getString( R.string.android_page_java_vm_heap_size ),
					HelperClass.formatMB(
							activity,
							rt.maxMemory() / 1048576 ),
					0,
					row++ );
		}

		String arch = System.getProperty( "os.arch" );
		if ( ( arch != null ) && ( arch.length() > 0 ) )
		{
			addListItem(
					activity.getString( R.string.android_page_kernel_architecture ),
					arch,
					0,
					row++ );
		}

		String kernVer = SysInfo.getKernelVersion_New();
		if ( ( kernVer != null ) && ( kernVer.length() > 0 ) )
		{
			addListItem(
					activity.getString( R.string.android_page_kernel_version ),
					kernVer,
					0,
					row++ );
		}

		addListItem(
				activity.getString( R.string.android_page_tags ),
				Build.TAGS,
				0,
				row++ );

		addListItem(
				activity.getString( R.string.android_page_type ),
				Build.TYPE,
				0,
				row++ );

		String gmsVer = SysInfo.getGooglePlayServicesVersion( activity );
		if ( ( gmsVer != null ) && ( gmsVer.length() > 0 ) )
		{
			addListItem(
					activity.getString( R.string.android_google_play_services_version ),
					gmsVer,
					0,
					row++ );
		}

		String awVer = SysInfo.getAndroidWearVersion( activity );
		if ( ( awVer != null ) && ( awVer.length() > 0 ) )
		{
			addListItem(
					activity.getString( R.string.android_wear_version ),
					awVer,
					0,
					row++ );
		}

		String osslVer = System.getProperty( "android.openssl.version" );
		if ( ( osslVer != null ) && ( osslVer.length() > 0 ) )
		{
			addListItem(
					activity.getString( R.string.android_page_openssl_version ),
					osslVer,
					0,
					row++ );
		}

		String zlibVer = System.getProperty( "android.zlib.version" );
		if ( ( zlibVer != null ) && ( zlibVer.length() > 0 ) )
		{
			addListItem(
					activity.getString( R.string.android_page_zlib_version ),
					zlibVer,
					0,
					row++ );
		}

		String icuCldrVer = System.getProperty( "android.icu.cldr.version" );
		if ( ( icuCldrVer != null ) && ( icuCldrVer.length() > 0 ) )
		{
			addListItem(
					activity.getString( R.string.android_page_icu_cldr_version ),
					icuCldrVer,
					0,
					row++ );
		}

		String icuLibVer = System.getProperty( "android.icu.library.version" );
		if ( ( icuLibVer != null ) && ( icuLibVer.length() > 0 ) )
		{
			addListItem(
					activity.getString( R.string.android_page_icu_library_version ),
					icuLibVer,
					0,
					row++ );
		}

		String icuUnicVer = System.getProperty( "android.icu.unicode.version" );
		if ( ( icuUnicVer != null ) && ( icuUnicVer.length() > 0 ) )
		{
			addListItem(
					activity.getString( R.string.android_page_icu_unicode_version ),
					icuUnicVer,
					0,
					row++ );
		}

		Locale loc = SysInfo.getAndroidLocale( activity );
		if ( loc != null )
		{
			String locName = loc.getDisplayName();
			if ( ( locName != null ) && ( locName.length() > 0 ) )
			{
				addListItem(
						activity.getString( R.string.android_page_android_language ),
						locName,
						0,
						row++ );
			}
		}

		TimeZone tz = TimeZone.getDefault();
		if ( tz != null )
		{
			// Daylight time is checked against the current instant, and the same flag picks both
			// the zone's display name and whether DST savings are added to the raw offset.
			boolean inDLT = tz.inDaylightTime( new Date() );
			String tzName = tz.getDisplayName(
					inDLT,
					TimeZone.LONG );

			if ( ( tzName != null ) && ( tzName.length() > 0 ) )
			{
				int ofs = tz.getRawOffset();
				if ( inDLT )
				{
					ofs += tz.getDSTSavings();
				}
				// Milliseconds become whole minutes, and the sign is split off so hours and
				// minutes format as positive numbers. For example, -18000000 gives -300, shown as
				// UTC-05:00, and 19800000 gives 330, shown as UTC+05:30.
				ofs /= 60000;

				String plusminus;
				if ( ofs >= 0 )
				{
					plusminus = "+";
				}
				else
				{
					plusminus = "-";
					ofs = Math.abs( ofs );
				}

				tzName += String.format(
						" (UTC%s%02d:%02d)",
						plusminus,
						ofs / 60,
						ofs % 60 );

				addListItem(
						activity.getString( R.string.android_page_configured_time_zone ),
						tzName,
						0,
						row++ );
			}
		}

		// The id 2013 must match the one refreshPage searches for.
		addListItem(
				activity.getString( R.string.android_page_uptime ),
				formatUpTime( SystemClock.elapsedRealtime() / 1000 ),
				2013,
				row++ );
	}

	public String reportPage(
			boolean hidePrivate,
			Activity activity )
	{
		// Rebuilds the rows from current values so the report reflects this moment, then defers to
		// the base report with hidePrivate.
		populatePage( activity );

		return super.reportPage( hidePrivate );
	}
}
