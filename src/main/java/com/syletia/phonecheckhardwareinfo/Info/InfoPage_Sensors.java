/*
 * Lists every sensor the SensorManager reports as a row tagged 2000 and linked to its Sensor
 * object, and later rewrites a row's value from incoming SensorEvents. refreshPage finds the row
 * through the event's sensor, so it can only update rows that populatePage added. The temperature
 * and pressure settings given at construction are passed unchanged to SysInfo each time an event
 * is formatted.
 */
package com.syletia.phonecheckhardwareinfo.Info;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.syletia.phonecheckhardwareinfo.R;

import java.util.ArrayList;
import java.util.List;

public class InfoPage_Sensors extends InfoPage {

/**
 * Passed together with pressSetting to SysInfo.sensorEventToStr_New on every refresh.
 */
int tempSetting;
int pressSetting;

public InfoPage_Sensors(
        ArrayList<ListItem> _MyItemList,
        int _tempSetting, int _pressSetting)
{
    super(_MyItemList);
    tempSetting = _tempSetting;
    pressSetting = _pressSetting;

}

/**
 * Returns true only when the formatted text differs from the row's current value; a null text, or
 * an event for a sensor without a row, changes nothing.
 */
public boolean refreshPage(SensorEvent event)
{
    ListItem item;
    String newValue;
    boolean listchanged = false;

    item = pFindItem(event.sensor);
    if (item != null) {
        newValue = SysInfo.sensorEventToStr_New(event, tempSetting, pressSetting);
        if (newValue != null) {
            if (!item.value.equals(newValue)) {
                item.value = newValue;
                listchanged = true;
            }
        }
    }

    return listchanged;
}

public void populatePage(Activity activity, boolean sensorsEnabled)
{
    int row = 0;
    boolean anyfound = false;

    if (sensorsEnabled) {
        SensorManager mSensorManager = (SensorManager)
                activity.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            List<Sensor> deviceSensors =
                    mSensorManager.getSensorList(Sensor.TYPE_ALL);
            if (deviceSensors != null) {

                // On devices matching isHTCOneE8_M8 the uncalibrated gyroscope gets no row.
                // Sensors with a null or empty name are also skipped and do not count toward
                // anyfound.
                boolean oneM8 = SysInfo.isHTCOneE8_M8();

                for (int i = 0; i < deviceSensors.size(); i++) {
                    Sensor mSensor = deviceSensors.get(i);
                    if (mSensor != null) {
                        boolean disable = false;
                        if (oneM8 && mSensor.getType() == Sensor.TYPE_GYROSCOPE_UNCALIBRATED)
                            disable = true;

                        if (!disable) {
                            String name = mSensor.getName();
                            if (name != null && name.length() > 0) {
                                anyfound = true;

                                String valStr = "1.0";
                                // Proximity rows show the maximum range rounded to one decimal,
                                // e.g. 4.97 becomes 49.7, rounds to 50 and prints "5.0 cm". Every
                                // other sensor starts with "1.0" until refreshPage writes a value
                                // from an event.
                                if (mSensor.getType() == Sensor.TYPE_PROXIMITY)
                                    valStr = String.format("%.1f cm",
                                            (float) Math.round(mSensor.getMaximumRange() * 10) / 10);

                                addListItem(name, valStr, 2000, row++, mSensor);
                            }
                        }
                    }
                }
            }
        }
    }

    // The placeholder uses ID_NOTICE. "Disabled" takes precedence, and in that case the sensor
    // service is never queried.
    if (!sensorsEnabled) {
        addListItem(activity.getString(R.string.sensors_page_sensors_are_disabled),
                "1.0", ID_NOTICE, row++);
    } else if (!anyfound) {
        addListItem(
                activity.getString(R.string.sensors_page_no_sensors_found),
                "1.0", ID_NOTICE, row++);
    }
}

/**
 * Re-runs populatePage with the given arguments before delegating, so the report lists the sensors
 * present at that moment.
 */
public String reportPage(boolean hidePrivate, Activity activity, boolean sensorsEnabled)
{
    populatePage(activity, sensorsEnabled);
    return super.reportPage(hidePrivate);
}

}
