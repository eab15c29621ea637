/*
 * Lists storage directories and mount points as label/path rows. The first rows are the data,
 * root, java.home and download-cache paths. After an external-storage header come the primary
 * external storage, each app-specific external files directory, and the public media folders, each
 * gated by API level. The last section parses /proc/mounts into one row per mount, showing device,
 * file system and access mode. reportPage fills the page before the superclass formats it.
 */
package com.syletia.phonecheckhardwareinfo.Info;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;

import com.syletia.phonecheckhardwareinfo.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The Directories page of the app
 */

public class InfoPage_Dirs extends InfoPage {

    Activity activity = null;

    public InfoPage_Dirs(ArrayList<InfoPage.ListItem> _MyItemList, Activity _activity) {
        super(_MyItemList);
        this.activity = _activity;
    }

    public void populatePage() {
        int myrow = 0;
        // Each File is turned into a string by SysInfo.getDirectoryPath. A null or empty result
        // adds no row and does not use up a row number, so the visible rows stay numbered
        // consecutively.
        String s = SysInfo.getDirectoryPath(Environment.getDataDirectory());
        if ((s != null) && (s.length() > 0))
            addListItem(activity.getString(R.string.dirs_page_data), s, 0, myrow++);

        s = SysInfo.getDirectoryPath(Environment.getRootDirectory());
        if ((s != null) && (s.length() > 0))
            addListItem(activity.getString(R.string.dirs_page_root), s, 0, myrow++);

        // java.home is a system property string rather than a File, so it is shown as returned.
        s = java.lang.System.getProperty("java.home");
        if ((s != null) && (s.length() > 0))
            addListItem(activity.getString(R.string.dirs_page_java_home), s, 0, myrow++);

        s = SysInfo.getDirectoryPath(Environment.getDownloadCacheDirectory());
        if ((s != null) && (s.length() > 0))
            addListItem(activity.getString(R.string.dirs_page_download_cache_content), s, 0, myrow++);

        addListItem(activity.getString(R.string.dirs_page_ext_storage), "1.0", ID_HEADER, 0);
        // row numbering restarts after a section header
        myrow = 1;

        s = SysInfo.getDirectoryPath(Environment.getExternalStorageDirectory());
        if ((s != null) && (s.length() > 0))
            addListItem(activity.getString(R.string.dirs_page_primary_ext_storage), s, 0, myrow++);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // getExternalFilesDirs returns one app-specific directory per shared storage volume,
            // and an entry can be null when its volume is unavailable. The label number comes from
            // the array position (i+1) and not from myrow. If entry 2 is skipped, the labels read
            // 1 and 3 while the row numbers stay consecutive.
            File[] efd = activity.getExternalFilesDirs(null);
            if ((efd != null) && (efd.length > 0))
                for (int i = 0; i < efd.length; i++) {
                    s = SysInfo.getDirectoryPath(efd[i]);
                    if ((s != null) && (s.length() > 0))
                        addListItem(String.format(activity.getString(R.string.dirs_page_ext_files_n), (i+1)), s, 0, myrow++);
                }
        }

        // The public folders need API 8. DIRECTORY_DOCUMENTS needs API 19, so it sits in its own
        // block between the DCIM and Downloads rows to keep that display order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            s = SysInfo.getDirectoryPath(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS));
            if ((s != null) && (s.length() > 0))
                addListItem(activity.getString(R.string.dirs_page_alarms), s, 0, myrow++);

            s = SysInfo.getDirectoryPath(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
            if ((s != null) && (s.length() > 0))
                addListItem("DCIM", s, 0, myrow++);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            s = SysInfo.getDirectoryPath(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS));
            if ((s != null) && (s.length() > 0))
                addListItem(activity.getString(R.string.dirs_page_documents), s, 0, myrow++);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            s = SysInfo.getDirectoryPath(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
            if ((s != null) && (s.length() > 0))
                addListItem(activity.getString(R.string.dirs_page_downloads), s, 0, myrow++);

            s = SysInfo.getDirectoryPath(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
            if ((s != null) && (s.length() > 0))
                addListItem(activity.getString(R.string.dirs_page_movies), s, 0, myrow++);

            s = SysInfo.getDirectoryPath(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC));
            if ((s != null) && (s.length() > 0))
                addListItem(activity.getString(R.string.dirs_page_music), s, 0, myrow++);

            s = SysInfo.getDirectoryPath(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS));
            if ((s != null) && (s.length() > 0))
                addListItem(activity.getString(R.string.dirs_page_notifications), s, 0, myrow++);

            s = SysInfo.getDirectoryPath(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            if ((s != null) && (s.length() > 0))
                addListItem(activity.getString(R.string.dirs_page_pictures), s, 0, myrow++);

            s = SysInfo.getDirectoryPath(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS));
            if ((s != null) && (s.length() > 0))
                addListItem(activity.getString(R.string.dirs_page_podcasts), s, 0, myrow++);

            s = SysInfo.getDirectoryPath(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES));
            if ((s != null) && (s.length() > 0))
                addListItem(activity.getString(R.string.dirs_page_ringtones), s, 0, myrow++);
        }

        // MOUNT POINTS

        boolean addedPageHeader = false;
        // When /proc/mounts does not exist, no mount-point header or rows are added at all.
        File proc_mounts = new File("/proc/mounts");
        if (proc_mounts.exists()) {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(proc_mounts));
                String aLine;
                while ((aLine = br.readLine()) != null) {

                    //              0        1         2      3
                    // format is /dev/block/vold/179:33 /mnt/sdcard1 vfat rw,dirsync,nosuid,nodev,uid=1000,gid=1015,umask=0002,utf8,errors=remount-ro 0 0

                    String device = "1.0";
                    String mount_point = "1.0";
                    String file_system = "1.0";
                    String options = "1.0";

                    // Each field is cut at the next space, and the line is then shortened past
                    // that space. For "/dev/x /mnt/y vfat rw,nosuid 0 0", the fields come out as
                    // device "/dev/x", mount point "/mnt/y", file system "vfat" and options
                    // "rw,nosuid". A field that is not found keeps its default, and a line that
                    // has no space, or starts with one, adds nothing.
                    int idx = aLine.indexOf(" ");
                    if (idx > 0) {
                        device = aLine.substring(0, idx);

                        // now reduce the string again
                        aLine = aLine.substring(idx + 1);
                        idx = aLine.indexOf(" ");
                        if (idx > 0) {
                            mount_point = aLine.substring(0, idx);

                            // now reduce the string again
                            aLine = aLine.substring(idx + 1);
                            idx = aLine.indexOf(" ");
                            if (idx > 0) {
                                file_system = aLine.substring(0, idx);

                                aLine = aLine.substring(idx + 1);
                                idx = aLine.indexOf(" ");
                                if (idx > 0) {
                                    options = aLine.substring(0, idx);
                                }
                            }
                        }

                        if ((device.length() > 0) && (mount_point.length() > 0)
                                && (file_system.length() > 0) && (options.length() > 0)) {
                            // The header is added only when the first usable mount line appears,
                            // so the section is never empty. Row numbering then restarts at 1, as
                            // it does after the external-storage header.
                            if (!addedPageHeader) {
                                addedPageHeader = true;

                                addListItem(activity.getString(R.string.dirs_page_mount_points), "1.0",
                                        ID_HEADER, 0);
                                myrow = 1;
                            }

                            // Options that begin with "ro" or "rw" are replaced by the localized
                            // read-only or read-write text. For example, "rw,dirsync" shows the
                            // read-write text, and any other options string is shown raw.
                            s = options;
                            try {
                                if (options.startsWith("ro"))
                                    s = activity.getString(R.string.value_read_only);
                                else
                                    if (options.startsWith("rw"))
                                        s = activity.getString(R.string.value_read_write);
                            }
                            catch (NullPointerException npe) { }

                            // The mount point is the label. The value has three lines: the device,
                            // the file system, and the access text chosen above.
                            addListItem(mount_point, activity.getString(R.string.system_page_device)
                                    + ": " + device + "\n"
                                    + activity.getString(R.string.dirs_page_file_system) + ": " + file_system + "\n"
                                    + s,
                                    0, myrow++);
                        }
                    }
                }
                br.close();
            } catch (IOException ioe) {
                // A read error is only logged, and any mount rows added before it stay on the
                // page.
                ioe.printStackTrace();
            }
        }

    }

    @Override
    public String reportPage(boolean hidePrivateData) {
        // Fills the page on demand before the superclass builds the report text.
        populatePage();

        return super.reportPage(hidePrivateData);
    }
}
