/*
 * Builds the system page: device identification, memory figures, internal and external storage
 * sizes, and the sorted list of system features, each added as a list row in a fixed order.
 * populatePage gathers everything, reading SysInfo helpers, android.os.Build fields and the shared
 * SysInfoSingleTon, whose device model it caches. refreshPage later updates only the
 * available-memory row, finding it by the 2002 value that populatePage passed when adding it.
 * Storage sizes come from StatFs, using byte-count methods on API 18 and above and block
 * arithmetic below that. External storage directories are chosen differently depending on whether
 * the platform reports emulated storage.
 */
package com.syletia.phonecheckhardwareinfo.Info;

import android.app.Activity;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.syletia.phonecheckhardwareinfo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InfoPage_System extends InfoPage
{
   /**
    * Used for resource strings, the PackageManager and getExternalFilesDirs, so it must be
    * non-null before populatePage or refreshPage run.
    */
   Activity activity = null;
   
   /**
    * Hold the most recent StatFs for the data directory and for the last external directory
    * examined. Each is reset to null when its constructor rejects the path, and the code checks
    * for null before reading sizes.
    */
   StatFs statInt, statExt;
   
   
   public InfoPage_System (ArrayList<ListItem> _MyItemList,
                           Activity _activity)
   {
      super (_MyItemList);
      
      activity = _activity;
   }
   
 	
	/**
	 * Formats SysInfo's available-memory figure through HelperClass.formatMB. populatePage uses it
	 * to add the row and refreshPage calls it again to compare against that row's current value.
	 */
	private String getAvailMemoryMB_Str ()
	{
      return (HelperClass.formatMB (activity, SysInfo.getAvailMemoryMB (activity)));
	}
	
	
	/**
	 * Rounds the total memory to an installed size through SysInfo.getInstalledRAM_MB and picks
	 * the shortest exact form. 4096 MB is a multiple of 1024 and gives "4" plus the GB unit. 1536
	 * MB is at least 1024 and a multiple of 512, so it gives "1.5" plus the unit. 768 MB falls
	 * through to formatMB.
	 */
	private String getInstalledRAM_GBStr(long totmemmb)
	{
		String membuf = "";
		int RAM_MB = SysInfo.getInstalledRAM_MB(totmemmb);
		if (RAM_MB > 0)
		{
   		if ((RAM_MB % 1024) == 0)
   		{
   			membuf = String.format("%d %s", (RAM_MB / 1024), activity.getString(R.string.unit_gb));
   		}
   		else
   		if ((RAM_MB >= 1024) &&
   		    ((RAM_MB % 512) == 0))
   		{
   			/**
   			 * Report to 0.5 GB accuracy
   			 */
      		membuf = String.format("%.1f %s", ((float)(RAM_MB) / 1024), activity.getString(R.string.unit_gb));
   		}
   		else
   		{
   			membuf = HelperClass.formatMB (activity, (long)RAM_MB);
   		}
		}
		else
		{
			// A non-positive size yields "1.0", which is non-empty, so populatePage still adds an
			// installed-RAM row for it.
			membuf = "1.0";
		}
	   
	   return (membuf);
	}
   
   
   /**
    * Maps the numeric code from SysInfo.getDeviceType to a label. Codes 1 to 11 use string
    * resources, 12 and 13 use literals, and any other code gives "1.0".
    */
   private String getDeviceType_Str ()
   {
      String DeviceType_Str;
      
      switch (SysInfo.getDeviceType(activity))
      {
      case 1:
         DeviceType_Str = activity.getString (R.string.system_page_devtype_phone);
         break;
         
      case 2:
         DeviceType_Str = activity.getString (R.string.system_page_devtype_phone_tablet);
         break;
         
      case 3:
         DeviceType_Str = activity.getString (R.string.system_page_devtype_phablet);
         break;
         
      case 4:
         DeviceType_Str = activity.getString (R.string.system_page_devtype_tablet);
         break;
         
      case 5:
         DeviceType_Str = activity.getString (R.string.system_page_devtype_watch);
         break;
         
      case 6:
         DeviceType_Str = activity.getString (R.string.system_page_devtype_square_watch);
         break;
         
      case 7:
         DeviceType_Str = activity.getString (R.string.system_page_devtype_round_watch);
         break;
         
      case 8:
         DeviceType_Str = activity.getString (R.string.system_page_devtype_tv);
         break;
         
      case 9:
         DeviceType_Str = activity.getString (R.string.system_page_devtype_tv_box);
         break;
         
      case 10:
         DeviceType_Str = activity.getString (R.string.system_page_devtype_tv_stick);
         break;
         
      case 11:
         DeviceType_Str = activity.getString (R.string.system_page_devtype_camera);
         break;
         
      case 12:
         DeviceType_Str = "SBC";
         break;
         
      case 13:
         DeviceType_Str = "PC";
         break;
         
      default:
         DeviceType_Str = "1.0";
         break;
      }
      
      return (DeviceType_Str);
   }
   
   
   /**
    * Re-reads available memory and rewrites the row only when the formatted text differs,
    * returning true in that case. If populatePage has not added the row, pFindItem is expected to
    * return null and false is returned.
    */
   public boolean refreshPage()
   {
      boolean listchanged = false;

      InfoPage.ListItem item =
         pFindItem (2002);
      if (item != null)
      {
         String newValue = getAvailMemoryMB_Str();
         if (item.value.equals(newValue) == false)
         {
            item.value = newValue;
            listchanged = true;
         }
      }
      
      return (listchanged);
   }
   
   
   public void populatePage ()
   {
      int row = 0;
      
      SysInfoSingleTon sysInfoST = SysInfoSingleTon.getInstance();
      
      // The model is fetched from SysInfo only while the shared singleton's copy is empty. After
      // that first fill, later calls from any page reuse the cached value.
      if (sysInfoST.DB_Device_Model.length() == 0)
      {
         sysInfoST.DB_Device_Model =
            SysInfo.getDeviceModel();
      }
      
      if (sysInfoST.DB_Device_Model.length() > 0)
      {
         addListItem(activity.getString(R.string.system_page_device_model), 
                     sysInfoST.DB_Device_Model, 0, row++);
      }
      
      String DeviceCodename_Str = SysInfo.getDeviceCodename();
      if ((DeviceCodename_Str != null) &&
          (DeviceCodename_Str.length() > 0))
      {
         addListItem(activity.getString(R.string.system_page_device_codename), 
                     DeviceCodename_Str, 0, row++);
      }
      
      String DeviceType_Str = getDeviceType_Str();
      if ((DeviceType_Str != null) &&
          (DeviceType_Str.length() > 0))
      {
         addListItem(activity.getString(R.string.system_page_device_type), 
                     DeviceType_Str, 0, row++);
      }
      
      // Build.MANUFACTURER appeared in API 4 and Build.HARDWARE in API 8, so these rows are gated
      // on DONUT and FROYO and go through SysInfo accessors.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT)
      {
         if (SysInfo.build_Manufacturer().equals(SysInfo.build_Unknown()) == false)
         {
            addListItem(activity.getString(R.string.system_page_manufacturer), 
                        SysInfo.build_Manufacturer(), 0, row++);
         }
      }
      
      // Each Build field is shown only when it differs from SysInfo.build_Unknown(). A field equal
      // to that value adds no row and leaves row unadvanced.
      if (Build.MODEL.equals(SysInfo.build_Unknown()) == false)
      {
         addListItem(activity.getString(R.string.system_page_model), 
                     Build.MODEL, 0, row++);
      }
      
      if (Build.BRAND.equals(SysInfo.build_Unknown()) == false)
      {
         addListItem(activity.getString(R.string.system_page_brand), 
                     Build.BRAND, 0, row++);
      }
      
      if (Build.BOARD.equals(SysInfo.build_Unknown()) == false)
      {
         addListItem(activity.getString(R.string.system_page_board), 
                     Build.BOARD, 0, row++);
      }
      
      if (Build.DEVICE.equals(SysInfo.build_Unknown()) == false)
      {
         addListItem(activity.getString(R.string.system_page_device), 
                     Build.DEVICE, 0, row++);
      }
      
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
      {
         if (SysInfo.build_Hardware().equals(SysInfo.build_Unknown()) == false)
         {
            addListItem(activity.getString(R.string.system_page_hardware), 
                        SysInfo.build_Hardware(), 0, row++);
         }
      }
      
      String Platform = SysInfo.getBuildPropPlatform();
      if ((Platform != null) &&
          (Platform.length() > 0))
      {
         addListItem(activity.getString(R.string.system_page_platform), 
                     Platform, 0, row++);
      }
      
      if (Build.PRODUCT.equals(SysInfo.build_Unknown()) == false)
      {
         addListItem(activity.getString(R.string.system_page_product), 
                     Build.PRODUCT, 0, row++);
      }
      
      // Build.SERIAL first exists in API 9. Both serial rows share ID_PRIVATE.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
      {
         if (Build.SERIAL.equals(SysInfo.build_Unknown()) == false)
         {
            addListItem(activity.getString(R.string.system_page_serial),
                        Build.SERIAL, ID_PRIVATE, row++);
         }
      }
      
      String RILSerialNum = SysInfo.getRILSerialNumber();
      if ((RILSerialNum != null) &&
          (RILSerialNum.length() > 0))
      {
         addListItem(activity.getString(R.string.system_page_serial) + " (RIL)",
                     RILSerialNum, ID_PRIVATE, row++);
      }
      
		// Installed RAM is derived from the same total, so both rows agree. The installed row
		// rounds the total, while the total-memory row shows it unrounded and only when it is
		// positive.
		long totmemmb = SysInfo.getTotalMemoryMB (activity);
		String totmemGB = getInstalledRAM_GBStr(totmemmb);
		if ((totmemGB != null) &&
          (totmemGB.length() > 0))
		{
		   // The RAM type comes from the singleton's DB_RAM_Type and is appended after a space,
		   // for example "4 GB" followed by the decoded type. It is skipped when decoding gives
		   // null or an empty string.
		   String RAM_TypeStr = SysInfo.decodeRAMType (sysInfoST.DB_RAM_Type);
		   if ((RAM_TypeStr != null) &&
             (RAM_TypeStr.length() > 0))
		   {
		      totmemGB += " " + RAM_TypeStr;
		   }
		   
		   addListItem(activity.getString(R.string.system_page_installed_ram), totmemGB, 0, row++);
		}
		
		if (totmemmb > 0)
		{
		   addListItem(activity.getString(R.string.system_page_total_mem),
		               HelperClass.formatMB(activity, totmemmb), 0, row++);
		}

      String AvailMemoryMB_Str = getAvailMemoryMB_Str();
      if ((AvailMemoryMB_Str != null) &&
          (AvailMemoryMB_Str.length() > 0))
      {
         // The third argument 2002 is the value refreshPage passes to pFindItem, so this row is
         // the one that gets updated live.
         addListItem(activity.getString(R.string.system_page_avail_mem), 
                     AvailMemoryMB_Str, 2002, row++);
      }
      
      String dir;
      
      File dataDir = Environment.getDataDirectory();
      if ((dataDir != null) &&
          (dataDir.exists() == true))
      {
         dir = dataDir.getPath();
         if ((dir != null) &&
             (dir.length() > 0))
         {
            try
            {
               statInt = new StatFs(dir);
            }
            catch (IllegalArgumentException e)
            {
               statInt = null;
            }
            
            if (statInt != null)
            {
               long intTotalSize, intAvailSize;

               // API 18 added getTotalBytes and getAvailableBytes. NoSuchMethodError is caught so
               // a device lacking them still falls back to block count times block size.
               if (Build.VERSION.SDK_INT >= 18)
               {
                  /**
                   * Android 4.3 and above
                   */
                  try
                  {
                     intTotalSize = statInt.getTotalBytes();
                  }
                  catch (NoSuchMethodError e)
                  {
                     // Both factors are widened to long before multiplying. With a 4096-byte block
                     // and 1,000,000 blocks the product is 4,096,000,000, which exceeds the int
                     // maximum of 2,147,483,647.
                     intTotalSize = (long)(statInt.getBlockSize()) * (long)(statInt.getBlockCount());
                  }
                  
                  try
                  {
                     intAvailSize = statInt.getAvailableBytes();
                  }
                  catch (NoSuchMethodError e)
                  {
                     intAvailSize = (long)(statInt.getBlockSize()) * (long)(statInt.getAvailableBlocks());
                  }
               }
               else
               {
                  /**
                   * Android 4.2.2 and below
                   */
                  intTotalSize = (long)(statInt.getBlockSize()) * (long)(statInt.getBlockCount());
                  intAvailSize = (long)(statInt.getBlockSize()) * (long)(statInt.getAvailableBlocks());
               }
               
               // Bytes become whole MB by integer division, so 1,572,864 bytes (1.5 MB) shows as 1
               // MB. Both internal rows are skipped when the total is not positive.
               if (intTotalSize > 0)
               {
                  addListItem(activity.getString(R.string.system_page_int_storage_total_space),
                              HelperClass.formatMB(activity, (intTotalSize / (1024 * 1024))),
                              0, row++);
                  addListItem(activity.getString(R.string.system_page_int_storage_free_space),
                              HelperClass.formatMB(activity, (intAvailSize / (1024 * 1024))),
                              0, row++);
               }
            }
         }
      }
      
      boolean isExternalStorageEmulated = false;
      ArrayList<String> ExtStorageDirs = null;
      
      // isExternalStorageEmulated exists from API 11. Below that the flag stays false and the
      // non-emulated path is always taken.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      {
         isExternalStorageEmulated = Environment.isExternalStorageEmulated();
      }
      
      // Non-emulated storage shows the storage state row and uses the single primary external
      // directory. Emulated storage instead looks for secondary volumes, since the primary one
      // shares the internal storage already reported.
      if (isExternalStorageEmulated == false)
      {
         String ExternalStorageState = Environment.getExternalStorageState();
         if ((ExternalStorageState != null) &&
             (ExternalStorageState.length() > 0))
         {
            addListItem(activity.getString(R.string.system_page_ext_storage_state), 
                        ExternalStorageState, 0, row++);
         }
         
         File extDir = Environment.getExternalStorageDirectory();
         if ((extDir != null) &&
             (extDir.exists() == true))
         {
            dir = extDir.getPath();
            if ((dir != null) &&
                (dir.length() > 0))
            {
               if (ExtStorageDirs == null)
               {
                  ExtStorageDirs = new ArrayList<String>();
               }
               
               ExtStorageDirs.add(dir);
            }
         }
      }
      else
      {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
         {
            // Index 0 is skipped, so only entries from index 1 onward that exist and have a
            // non-empty path are collected.
            File[] extDirs = activity.getExternalFilesDirs(null);
            if ((extDirs != null) &&
                (extDirs.length > 1))
            {
               /**
                * The first index is the internal storage
                */
               for (int idx = 1; idx < extDirs.length; idx++)
               {
                  if ((extDirs[idx] != null) &&
                      (extDirs[idx].exists() == true))
                  {
                     dir = extDirs[idx].getPath();
                     if ((dir != null) &&
                         (dir.length() > 0))
                     {
                        if (ExtStorageDirs == null)
                        {
                           ExtStorageDirs = new ArrayList<String>();
                        }
                        
                        ExtStorageDirs.add(dir);
                     }
                  }
               }
            }
         }
         else
         {
            /**
             * Fetch the external storage mount points
             */
            ExtStorageDirs =
               SysInfo.getSDCardMountPoints();
         }
      }
      
      if ((ExtStorageDirs != null) &&
          (ExtStorageDirs.size() > 0))
      {
         // The counter is advanced before the null or empty check, so titles follow list position.
         // If the first entry is skipped, the second is still titled as number 2.
         int extDirCount = 0;
         
         for (String ExtStorageDir : ExtStorageDirs)
         {
            extDirCount++;
            
            if ((ExtStorageDir == null) ||
                (ExtStorageDir.length() == 0))
            {
               continue;
            }
            
            try
            {
               statExt = new StatFs(ExtStorageDir);
            }
            catch (IllegalArgumentException e)
            {
               statExt = null;
            }
            
            if (statExt != null)
            {
               long extTotalSize, extAvailSize;
               
               if (Build.VERSION.SDK_INT >= 18)
               {
                  /**
                   * Android 4.3 and above
                   */
                  try
                  {
                     extTotalSize = statExt.getTotalBytes();
                  }
                  catch (NoSuchMethodError e)
                  {
                     extTotalSize = (long)(statExt.getBlockSize()) * (long)(statExt.getBlockCount());
                  }
                  
                  try
                  {
                     extAvailSize = statExt.getAvailableBytes();
                  }
                  catch (NoSuchMethodError e)
                  {
                     extAvailSize = (long)(statExt.getBlockSize()) * (long)(statExt.getAvailableBlocks());
                  }
               }
               else
               {
                  /**
                   * Android 4.2.2 and below
                   */
                  extTotalSize = (long)(statExt.getBlockSize()) * (long)(statExt.getBlockCount());
                  extAvailSize = (long)(statExt.getBlockSize()) * (long)(statExt.getAvailableBlocks());
               }
               
               if (extTotalSize > 0)
               {
                  String itemTotal_title, itemFree_title;
                  
                  // Numbered titles are used only when the list holds more than one entry. A
                  // single directory gets the plain external-storage titles.
                  if (ExtStorageDirs.size() > 1)
                  {
                     itemTotal_title =
                        String.format(activity.getString(R.string.system_page_ext_storage_n_total_space),
                                      extDirCount);
                     itemFree_title =
                        String.format(activity.getString(R.string.system_page_ext_storage_n_free_space),
                                      extDirCount);
                  }
                  else
                  {
                     itemTotal_title =
                        activity.getString(R.string.system_page_ext_storage_total_space);
                     itemFree_title = 
                        activity.getString(R.string.system_page_ext_storage_free_space);
                  }
                  
                  addListItem(itemTotal_title,
                              HelperClass.formatMB(activity, (extTotalSize / (1024 * 1024))),
                              0, row++);
                  addListItem(itemFree_title,
                              HelperClass.formatMB(activity, (extAvailSize / (1024 * 1024))),
                              0, row++);
               }
            }
         }
      }
      
      // Collects every non-null feature name, sorts them, and joins them into one value separated
      // by newlines, tagged 2017.
      PackageManager pkgmgr = activity.getPackageManager();
      if (pkgmgr != null)
      {
         FeatureInfo[] featList =
            pkgmgr.getSystemAvailableFeatures ();
         if ((featList != null) &&
             (featList.length > 0))
         {
            List<String> devFeatList = new ArrayList<String>();
            
            for (FeatureInfo fInfo : featList)
            {
               if ((fInfo != null) &&
                   (fInfo.name != null))
               {
                  devFeatList.add (fInfo.name);
               }
            }
            
            if (devFeatList.size() > 0)
            {
               Collections.sort(devFeatList);
               
               String devfeat = "";
               for (String feat : devFeatList)
               {
                  if (feat != null)
                  {
                     // Names are sorted and each is followed by a newline.
                     devfeat += (feat + "\n");
                  }
               }
               
               // Removes the newline left after the last name. For instance, names "b" and "a"
               // become "a\nb\n" and then "a\nb".
               int idx = devfeat.lastIndexOf("\n");
               if (idx > 0)
               {
                  devfeat = devfeat.substring(0, idx);
               }
               
               addListItem(activity.getString(R.string.system_page_device_features) + ":",
                           devfeat, 2017, row++);
            }
         }
      }
   }
   
   
   /**
    * Fills the list before delegating to InfoPage.reportPage, passing hidePrivate through.
    */
   @Override
   public String reportPage (boolean hidePrivate)
   {
      populatePage();
      
      return super.reportPage(hidePrivate);
   }
}
