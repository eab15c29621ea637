/*
 * Builds the system-files page by checking a fixed list of kernel and system file paths and adding
 * one list row for each path that exists on the device. The row's value is the path itself, and
 * row numbers count only the files that were found. populatePage threads a running row counter
 * through addSysFile in a fixed order. reportPage fills the list before handing it to InfoPage for
 * the report. enumDirContent lists a directory instead: its entries sorted by name, each with the
 * first line read from it.
 */
package com.syletia.phonecheckhardwareinfo.Info;

import android.app.Activity;

import com.syletia.phonecheckhardwareinfo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InfoPage_SysFiles extends InfoPage
{
   /**
    * Supplies the localized labels through getString. The constructor must set it before
    * populatePage runs, because populatePage dereferences it for nearly every row.
    */
   Activity activity = null;
   
   
   public InfoPage_SysFiles (ArrayList<ListItem> _MyItemList,
                             Activity _activity)
   {
      super (_MyItemList);
      
      activity = _activity;
   }
   
   
   /**
    * Adds a row for filename only when the path exists, passing the path as the row's value and
    * 2047 as the third argument. The row counter is pre-incremented, so rows are numbered from 1.
    * Starting at 0 with the first path missing and the second present, the second gets row 1 and 1
    * is returned. A missing file returns row unchanged, so the numbering stays free of gaps.
    */
   private int addSysFile (String label,
                           String filename,
                           int row)
   {
      File file = new File(filename);
      if ((file != null) &&
          (file.exists() == true))
      {
         addListItem(label, filename, 2047, ++row);
      }
      
      return row;
   }
   
   
   /**
    * Emits a header row for the directory, then one row per entry, labelled with the entry name.
    * Its value is the first line SysInfo reads from that entry, or "1.0" when the read gives null.
    * Every row here is added with row 0 rather than a running counter.
    */
   private void enumDirContent (String dirname)
   {
      addListItem("Directory - " + dirname, "1.0", ID_HEADER, 0);
      
      File dir = new File(dirname);
      if ((dir != null) &&
          (dir.exists() == true))
      {
         // listFiles returns null when the path is not a readable directory, which produces the
         // "No files found!" row. An empty directory instead gives an empty array and adds no
         // entry rows at all.
         File[] flist = dir.listFiles();
         if (flist != null)
         {
            List<String> fileList = new ArrayList<String>();
            for (File fil : flist)
            {
               if (fil != null)
               {
                  fileList.add (fil.getName());
               }
            }
            // Sorting uses natural String order, so uppercase names come before lowercase ones,
            // independent of the order listFiles happened to return.
            Collections.sort(fileList);
            
            for (String fileName : fileList)
            {
               if (fileName != null)
               {
                  String line1 =
                     SysInfo.readFirstLineFromSystemFile_Str (dirname + "/" + fileName);
                  // Only a null read is replaced; an empty first line is kept as an empty value.
                  if (line1 == null)
                  {
                     line1 = "1.0";
                  }
                  
                  addListItem(fileName, line1, 0, 0);
               }
            }
         }
         else
         {
            addListItem("No files found!", "1.0", 0, 0);
         }
      }
      else
      {
         addListItem("Dir doesn't exist!", "1.0", 0, 0);
      }
   }
   

   /**
    * Probes the paths in the order written, feeding each returned row into the next addSysFile
    * call. Files present on this device therefore get consecutive rows in this order. Every label
    * comes from a string resource except the last one, which is a literal.
    */
   public void populatePage ()
   {
      int row = 0;
      
      row = addSysFile (activity.getString (R.string.sysfile_page_buddy_info),
                        "/proc/buddyinfo",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_build_properties),
                        "/system/build.prop",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_char_block_devices),
                        "/proc/devices",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_command_line),
                        "/proc/cmdline",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_cpu_info),
                        "/proc/cpuinfo",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_crypto_ciphers),
                        "/proc/crypto",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_default_properties),
                        "/default.prop",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_exec_domains),
                        "/proc/execdomains",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_file_systems),
                        "/proc/filesystems",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_frame_buffer_devices),
                        "/proc/fb",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_gps_config),
                        "/system/etc/gps.conf",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_hosts),
                        "/system/etc/hosts",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_interrupts),
                        "/proc/interrupts",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_input_devices),
                        "/proc/bus/input/devices",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_io_ports),
                        "/proc/ioports",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_kernel_version),
                        "/proc/version",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_load_average),
                        "/proc/loadavg",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_locked_files),
                        "/proc/locks",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_memory_info),
                        "/proc/meminfo",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_memory_map),
                        "/proc/iomem",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_misc_drivers),
                        "/proc/misc",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_oem_properties),
                        "/oem/oem.prop",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_os_release),
                        "/etc/os-release",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_partitions),
                        "/proc/partitions",
                        row);
      
      row = addSysFile (activity.getString (R.string.devices_page_pci_devices),
                        "/proc/bus/pci/devices",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_slab_info),
                        "/proc/slabinfo",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_statistics),
                        "/proc/stat",
                        row);
      
      row = addSysFile (activity.getString (R.string.sysfile_page_swap_spaces),
                        "/proc/swaps",
                        row);
      
      row = addSysFile ("Vold Fstab",
            			"/system/etc/vold.fstab",
            			row);
   }
   
   
   /**
    * Runs populatePage first so the list reflects the files present at call time, then delegates
    * to InfoPage.reportPage with hidePrivate unchanged.
    */
   @Override
   public String reportPage (boolean hidePrivate)
   {
      populatePage();
      
      return super.reportPage(hidePrivate);
   }
}
