/*
 * Builds and updates a list of battery readings shown as label/value rows. populatePage queries
 * SysInfo.getBatteryInfo once and adds a row for each non-empty reading, followed by one or two
 * capacity rows from SysInfo.getBatteryCapacity. The readings that change are tagged with ids 2004
 * to 2012. refreshPage queries again and rewrites only the tagged rows whose text differs,
 * reporting whether any did. Three switch helpers turn the status, health and power-source codes
 * into localized text. reportPage runs populatePage before handing off to the base report.
 */
package com.syletia.phonecheckhardwareinfo.Info;

import android.app.Activity;
import android.os.Build;

import com.syletia.phonecheckhardwareinfo.R;

import java.util.ArrayList;

public class InfoPage_Battery extends InfoPage {
	/**
	 * Supplies every localized label and unit through getString, and is passed to SysInfo for each
	 * battery query.
	 */
	Activity activity;
	/**
	 * Passed unchanged to every SysInfo.getBatteryInfo call; this class does not read it
	 * otherwise.
	 */
	int tempSetting;

	// ****************************************************************************************************
	public InfoPage_Battery(ArrayList<ListItem> _MyItemList, Activity _activity, int _tempSetting) {
		super(_MyItemList);
		activity = _activity;
		tempSetting = _tempSetting;
	}

	// ****************************************************************************************************
	private String batteryStatusToStr(int status) {
		String r;
		switch (status) {
		case android.os.BatteryManager.BATTERY_STATUS_CHARGING:
			r = activity.getString(R.string.battery_page_status_charging);
			break;

		case android.os.BatteryManager.BATTERY_STATUS_DISCHARGING:
			r = activity.getString(R.string.battery_page_status_discharging);
			break;

		case android.os.BatteryManager.BATTERY_STATUS_NOT_CHARGING:
			r = activity.getString(R.string.battery_page_status_not_charging);
			break;

		case android.os.BatteryManager.BATTERY_STATUS_FULL:
			r = activity.getString(R.string.battery_page_status_full);
			break;

		default:
			r = activity.getString(R.string.value_unknown);
			break;
		}

		return r;
	}

	// ****************************************************************************************************
	private String batteryPowerSourceToStr(int source) {
		String r;
		switch (source) {
		case android.os.BatteryManager.BATTERY_PLUGGED_AC:
			r = activity.getString(R.string.battery_page_powersource_ac);
			break;
		case android.os.BatteryManager.BATTERY_PLUGGED_USB:
			r = activity.getString(R.string.battery_page_powersource_usb);
			break;
		case android.os.BatteryManager.BATTERY_PLUGGED_WIRELESS:
			r = activity.getString(R.string.battery_page_powersource_wireless);
			break;
		default:
			r = activity.getString(R.string.battery_page_powersource_battery);
			break;
		}
		return r;
	}

	// ****************************************************************************************************
	private String batteryHealthToStr(int health) {
		String r;
		switch (health) {
		case android.os.BatteryManager.BATTERY_HEALTH_GOOD:
			r = activity.getString(R.string.battery_page_health_good);
			break;
		case android.os.BatteryManager.BATTERY_HEALTH_DEAD:
			r = activity.getString(R.string.battery_page_health_dead);
			break;
		case android.os.BatteryManager.BATTERY_HEALTH_COLD:
			r = activity.getString(R.string.battery_page_health_cold);
			break;
		case android.os.BatteryManager.BATTERY_HEALTH_OVERHEAT:
			r = activity.getString(R.string.battery_page_health_overheat);
			break;
		case android.os.BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
			r = activity.getString(R.string.battery_page_health_overvolt);
			break;
		case android.os.BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
			r = activity.getString(R.string.battery_page_health_unspec_failure);
			break;
		default:
			r = activity.getString(R.string.value_unknown);
			break;
		}
		return r;
	}

	// **********************************************************************
	public boolean refreshPage() {
		boolean listchanged = false;

		// We use the BatteryInfo class because the returned value is already formatted as string
		SysInfo.BatteryInfo battInfo = SysInfo.getBatteryInfo(activity, tempSetting, false, false);

		if (battInfo != null) {
			ListItem item;
			String newValue;

			item = pFindItem(2004);
			if (item != null) {
				newValue = batteryStatusToStr(battInfo.status);
				if (!item.value.equals(newValue)) {
					item.value = newValue;
					listchanged = true;
				}
			}

			item = pFindItem(2005);
			if (item != null) {
				newValue = batteryHealthToStr(battInfo.health);
				if (!item.value.equals(newValue)) {
					item.value = newValue;
					listchanged = true;
				}
			}

			item = pFindItem(2006);
			// Level, temperature and voltage arrive as ready-made strings and are compared as they
			// are.
			if (item != null && !item.value.equals(battInfo.level)) {
				item.value = battInfo.level;
				listchanged = true;
			}

			item = pFindItem(2007);
			if (item != null) {
				newValue = batteryPowerSourceToStr(battInfo.powerSource);
				if (!item.value.equals(newValue)) {
					item.value = newValue;
					listchanged = true;
				}
			}

			item = pFindItem(2008);
			if (item != null && !item.value.equals(battInfo.temp)) {
				item.value = battInfo.temp;
				listchanged = true;
			}

			item = pFindItem(2009);
			if (item != null && !item.value.equals(battInfo.volt)) {
				item.value = battInfo.volt;
				listchanged = true;
			}

			// *** Android 4.4 Fields ***
			if (Build.VERSION.SDK_INT >= 19) {
				if (battInfo.chargeCnt_Str != null && battInfo.chargeCnt_Str.length() > 0) {
					item = pFindItem(2010);
					if (item != null) {
						newValue = battInfo.chargeCnt_Str + " " + activity.getString(R.string.unit_mah);
						if (!item.value.equals(newValue)) {
							item.value = newValue;
							listchanged = true;
						}
					}
				}

				if (battInfo.chargeRate_Str != null && battInfo.chargeRate_Str.length() > 0) {
					item = pFindItem(2011);
					if (item != null) {
						newValue = battInfo.chargeRate_Str + " " + activity.getString(R.string.unit_ma);
						if (!item.value.equals(newValue)) {
							item.value = newValue;
							// The label follows the sign of the raw microamp reading. For example,
							// -350000 gives the discharge label, while 0 or any positive value
							// gives the charge label. The label is rewritten only when the value
							// text has changed.
							if (battInfo.chargeRate_uA >= 0) {
								item.field = activity.getString(R.string.battery_page_charge_rate);
							} else {
								item.field = activity.getString(R.string.battery_page_discharge_rate);
							}
							listchanged = true;
						}
					}
				}

				if (battInfo.energyCnt_Str != null && battInfo.energyCnt_Str.length() > 0) {
					item = pFindItem(2012);
					if (item != null) {
						newValue = battInfo.energyCnt_Str + " " + activity.getString(R.string.unit_mwh);
						if (!item.value.equals(newValue)) {
							item.value = newValue;
							listchanged = true;
						}
					}
				}
			}
		}

		return listchanged;
	}

	// **********************************************************************
	public void populatePage() {
		int row = 0;

		// We use the BatteryInfo class because the returned value is already formatted as string
		SysInfo.BatteryInfo battInfo = SysInfo.getBatteryInfo(activity, tempSetting, false, true);

		if (battInfo != null) {
			String v;

			v = batteryPowerSourceToStr(battInfo.powerSource);
			// The helper always returns a resource string, so this check skips the row only when
			// that string is empty.
			if (v.length() > 0) {
				addListItem(activity.getString(R.string.battery_page_power_source), v, 2007, row++);
			}

			if (battInfo.level.length() > 0) {
				addListItem(activity.getString(R.string.battery_page_level), battInfo.level, 2006, row++);
			}

			v = batteryStatusToStr(battInfo.status);
			if (v.length() > 0) {
				addListItem(activity.getString(R.string.battery_page_status), v, 2004, row++);
			}

			v = batteryHealthToStr(battInfo.health);
			if (v.length() > 0) {
				addListItem(activity.getString(R.string.battery_page_health), v, 2005, row++);
			}

			if (battInfo.tech.length() > 0) {
				// Tagged 0 because refreshPage has no lookup for technology.
				addListItem(activity.getString(R.string.battery_page_technology), battInfo.tech, 0, row++);
			}

			if (battInfo.temp.length() > 0) {
				addListItem(activity.getString(R.string.battery_page_temperature), battInfo.temp, 2008, row++);
			}

			if (battInfo.volt.length() > 0) {
				addListItem(activity.getString(R.string.battery_page_voltage), battInfo.volt, 2009, row++);
			}

			// *** Android 4.4 Fields ***
			if (Build.VERSION.SDK_INT >= 19) {
				if (battInfo.chargeCnt_Str != null && battInfo.chargeCnt_Str.length() > 0) {
					v = battInfo.chargeCnt_Str + " " + activity.getString(R.string.unit_mah);
					addListItem(activity.getString(R.string.battery_page_charge_counter), v, 2010, row++);
				}
				if (battInfo.chargeRate_Str != null && battInfo.chargeRate_Str.length() > 0) {
					String fieldName = "";
					v = battInfo.chargeRate_Str + " " + activity.getString(R.string.unit_ma);
					if (battInfo.chargeRate_uA >= 0) {
						fieldName = activity.getString(R.string.battery_page_charge_rate);
					} else {
						fieldName = activity.getString(R.string.battery_page_discharge_rate);
					}
					addListItem(fieldName, v, 2011, row++);
				}
				if (battInfo.energyCnt_Str != null && battInfo.energyCnt_Str.length() > 0) {
					v = battInfo.energyCnt_Str + " " + activity.getString(R.string.unit_mwh);
					addListItem(activity.getString(R.string.battery_page_energy_counter), v, 2012, row++);
				}
			}

		}

		// Capacity rows are added even when battInfo is null, but only for a two-element result.
		long[] bc = SysInfo.getBatteryCapacity(activity);
		if (bc != null && bc.length == 2) {
			// When both values agree, one plain capacity row is shown. For example, {3000, 3000}
			// gives a single row reading 3000 followed by the mAh unit.
			if (bc[0] == bc[1] && bc[0] > 0) {
				addListItem(activity.getString(R.string.battery_page_capacity), String.format("%d %s", bc[0], activity.getString(R.string.unit_mah)), 0, row++);
			} else {
				// When the values differ, each positive one gets its own row. For example, {3000,
				// 3100} gives a capacity_os row of 3000 and a capacity_db row of 3100, while {0,
				// 3100} gives only one row.
				if (bc[0] > 0) {
					addListItem(activity.getString(R.string.battery_page_capacity_os), String.format("%d %s", bc[0], activity.getString(R.string.unit_mah)), 0, row++);
				}
				if (bc[1] > 0) {
					String fieldName = activity.getString(R.string.battery_page_capacity);
					// The capacity_db label is used only when a capacity_os row also exists;
					// otherwise the second value appears under the plain capacity label.
					if (bc[0] > 0) {
						fieldName = activity.getString(R.string.battery_page_capacity_db);
					}
					addListItem(fieldName, String.format("%d %s", bc[1], activity.getString(R.string.unit_mah)), 0, row++);
				}
			}
		}

	}

	// **********************************************************************
	@Override
	public String reportPage(boolean hidePrivate) {
		// Rows are rebuilt from fresh readings before the base class formats the report.
		populatePage();
		return super.reportPage(hidePrivate);
	}
}
