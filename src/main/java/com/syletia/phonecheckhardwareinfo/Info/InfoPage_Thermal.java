/*
 * Builds the temperature page from thermal-zone sensors, falling back to hwmon sensors when no
 * thermal zone gives a reading. It also reads a core temperature when hwmon0 is named CORETEMP,
 * and the battery temperature. Each row is added with an id from its source: sensor + 1000, sensor
 * + 1200, 1400 or 1401. populatePage stores the highest readable sensor index in SysInfoSingleTon.
 * refreshPage then loops up to that index, so it depends on populatePage having run first.
 */
package com.syletia.phonecheckhardwareinfo.Info;

import android.app.Activity;

import com.syletia.phonecheckhardwareinfo.R;

import java.util.ArrayList;
import java.util.Locale;

public class InfoPage_Thermal extends InfoPage
{
   Activity activity = null;
   
   /**
    * Passed unchanged to every SysInfo temperature formatter; it is fixed at construction.
    */
   int tempSetting;
   
   
   public InfoPage_Thermal (ArrayList<ListItem> _MyItemList,
                            Activity _activity,
                            int _tempSetting)
   {
      super (_MyItemList);
      
      activity = _activity;
      
      tempSetting = _tempSetting;
   }
   
   
   /**
    * Re-reads every source and overwrites only rows whose text changed, returning true if any did.
    * A null reading leaves the old value in place.
    */
   public boolean refreshPage()
   {
      boolean listchanged = false;

      // Thermal Zone Sensors
      SysInfoSingleTon sysinfo = SysInfoSingleTon.getInstance();
      // The loop bound is the shared maximum index. If sensors 0 and 3 were readable, ids 1000
      // through 1003 are checked, and the missing 1001 and 1002 are skipped by the null check.
      for (int sensor = 0; sensor <= sysinfo.Sensor_MaxTZSensorIdx; sensor++)
      {
         InfoPage.ListItem item =
            pFindItem (sensor + 1000);
         if (item != null)
         {
            String newValue = SysInfo.getTZTemp_Str (sensor, tempSetting);
            if ((newValue != null) &&
                (item.value.equals(newValue) == false))
            {
               item.value = newValue;
               listchanged = true;
            }
         }
      }
      
      // HWMon Sensors
      for (int sensor = 0; sensor <= sysinfo.Sensor_MaxHWMonSensorIdx; sensor++)
      {
         InfoPage.ListItem item =
            pFindItem (sensor + 1200);
         if (item != null)
         {
            String newValue = SysInfo.getHWMonTemp_Str (sensor, tempSetting);
            if ((newValue != null) &&
                (item.value.equals(newValue) == false))
            {
               item.value = newValue;
               listchanged = true;
            }
         }
      }
      
      // MedField Core Temp
      InfoPage.ListItem item =
         pFindItem (1400);
      if (item != null)
      {
         String newValue = SysInfo.getMedfieldCoreTemp_Str_New(tempSetting);
         if ((newValue != null) &&
             (item.value.equals(newValue) == false))
         {
            item.value = newValue;
            listchanged = true;
         }
      }
      
      // Battery Temperature
      InfoPage.ListItem item2 =
         pFindItem (1401);
      if (item2 != null)
      {
         String newValue =
            SysInfo.getBatteryTemp_Str_New (activity, tempSetting);
         if ((newValue != null) &&
             (item2.value.equals(newValue) == false))
         {
            item2.value = newValue;
            listchanged = true;
         }
      }
      
      return (listchanged);
   }
   
   
   /**
    * Probes sensor indices 0 to 99 for each source and adds a row per non-empty reading. The
    * no-sensor notice is added only when every source came back empty.
    */
   public void populatePage ()
   {
      int row = 0;
      
      boolean tempFound = false;
      
      SysInfoSingleTon sysinfo = SysInfoSingleTon.getInstance();
      
      // get thermal zone sensor readings
      for (int sensor = 0; sensor < 100; sensor++)
      {
         String Temp = SysInfo.getTZTemp_Str (sensor, tempSetting);
         if ((Temp != null) &&
             (Temp.length() > 0))
         {
            // Overwritten on each hit, so it ends as the highest readable index, not the number of
            // readable sensors.
            sysinfo.Sensor_MaxTZSensorIdx = sensor;
            tempFound = true;
            
            String Sensor = SysInfo.getTZName_Str_New(sensor);
            if ((Sensor == null) ||
                (Sensor.length() == 0))
            {
               Sensor = String.format(activity.getString(R.string.thermal_page_sensor_n), sensor);
            }
            
            addListItem(Sensor, Temp, sensor + 1000, row++);
         }
      }
      
      // get HWMon sensor readings
      if (tempFound == false)
      {
         // The hwmon probe runs only when no thermal zone produced a reading, so at most one of
         // the two sensor families fills the page.
         for (int sensor = 0; sensor < 100; sensor++)
         {
            String Temp = SysInfo.getHWMonTemp_Str (sensor, tempSetting);
            if ((Temp != null) &&
                (Temp.length() > 0))
            {
               sysinfo.Sensor_MaxHWMonSensorIdx = sensor;
               tempFound = true;
               
               String Sensor = SysInfo.getHWMonName_Str_New(sensor);
               if ((Sensor == null) ||
                   (Sensor.length() == 0))
               {
                  Sensor = String.format(activity.getString(R.string.thermal_page_sensor_n), sensor);
               }
               
               addListItem(Sensor, Temp, sensor + 1200, row++);
            }
         }
      }
      
      // get MedField Temperature
      String sensor_name =
         SysInfo.readFirstLineFromSystemFile_Str("/sys/class/hwmon/hwmon0/device/name");
      // Locale.ENGLISH keeps the comparison independent of the device locale, whose casing rules
      // could map letters differently.
      if ((sensor_name != null) &&
            (sensor_name.toUpperCase(Locale.ENGLISH).equals("CORETEMP")))
      {
         String MedfieldCoreTemp = SysInfo.getMedfieldCoreTemp_Str_New(tempSetting);
         if ((MedfieldCoreTemp != null) &&
             (MedfieldCoreTemp.length() > 0))
         {
            tempFound = true;
            
            addListItem(activity.getString(R.string.thermal_page_cpu_core), MedfieldCoreTemp,
                        1400, row++);
         }
      }
      
      // Get the battery temperature
      String BattTemp_Str = SysInfo.getBatteryTemp_Str_New (activity, tempSetting);
      if (BattTemp_Str != null &&
          (BattTemp_Str.length() > 0))
      {
         tempFound = true;
         addListItem(activity.getString(R.string.pagetitle_battery), BattTemp_Str,
                     1401, row++);
      }
      
      // This row uses row 0 and ID_NOTICE, and is added only when no source at all gave a
      // temperature.
      if (tempFound == false)
      {
         addListItem(activity.getString(R.string.thermal_page_no_thermal_sensors_found), "1.0",
                     ID_NOTICE, 0);
      }
   }   
   
   
   @Override
   public String reportPage (boolean hidePrivate)
   {
      populatePage();
      
      return super.reportPage(hidePrivate);
   }
}
