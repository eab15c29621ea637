/*
 * Builds and refreshes the network section of a hardware info list: one telephony group per
 * detected SIM slot, then one Wi-Fi group with connection, address, DHCP and band rows. The
 * constructor gets the telephony and subscription services and detects the SIM layout once,
 * storing it in the LastNetState shared with the caller. populatePage adds rows through
 * addListItem, giving every value that can change a fixed numeric ID, and records each slot's SIM
 * state and the Wi-Fi state in that shared object. refreshPage later finds those rows by ID with
 * pFindItem, rewrites changed values in place and sets lastNetState.fullRefresh when a recorded
 * state no longer matches or an expected row is missing. refreshPage therefore depends on the IDs
 * and states that populatePage recorded.
 */
package com.syletia.phonecheckhardwareinfo.Info;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.syletia.phonecheckhardwareinfo.R;

import java.util.ArrayList;
import java.util.Locale;

//*****************************************************************************
//Network

public class InfoPage_Network extends InfoPage {
    /**
     * Source of system services, string resources and the PackageManager for every lookup on this
     * page.
     */
    private Activity activity = null;
    /**
     * Shared state read and written by both passes: SIM count and dual-SIM method from detection,
     * the last SIM and Wi-Fi states from populatePage, and the noPhone, noWifiFreqMethod and
     * fullRefresh flags.
     */
    private LastNetState lastNetState = null;

    /**
     * Unit suffix for Wi-Fi frequency rows. The constructor replaces this default with the
     * localized resource text.
     */
    private String freqUnit = "MHz";
    /**
     * Unit suffix for Wi-Fi link speed rows, localized in the constructor in the same way as
     * freqUnit.
     */
    private String speedUnit = "Mbps";

    /**
     * Stays null below Lollipop MR1 (API 22). It is handed as is to the data state and data
     * activity lookups for each slot.
     */
    private SubscriptionManager subMgr = null;
    /**
     * May be null when the service is not available. Detection and both page passes test it before
     * any telephony call.
     */
    private TelephonyManager telMgr = null;


    /**
     * Callers should pass the same LastNetState each time the page is rebuilt, so that the
     * one-time SIM detection below is reused rather than repeated.
     */
    public InfoPage_Network(
            ArrayList<InfoPage.ListItem> _MyItemList,
            Activity _activity,
            LastNetState _lastNetState) {

        super(_MyItemList);
        activity = _activity;
        lastNetState = _lastNetState;

        // getSystemService can return null. In that case the detection block is skipped and
        // simCount keeps whatever value it already had.
        telMgr = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

        // simCount below zero means the SIM layout has not been probed yet for this LastNetState,
        // so detection runs once and later pages built on the same state reuse it. The probes run
        // in a fixed order and the first match wins; DUALSIMMETHOD_SINGLE means no dual-SIM scheme
        // was found.
        if(telMgr != null && lastNetState.simCount < 0) {
            if (SysInfo.detectDualSim51(telMgr)) lastNetState.dualSimMethod = LastNetState.DUALSIMMETHOD_51;
            else if (SysInfo.detectDualSimDs(telMgr)) lastNetState.dualSimMethod = LastNetState.DUALSIMMETHOD_DS;
            else if (SysInfo.detectDualSimGemini(telMgr)) lastNetState.dualSimMethod = LastNetState.DUALSIMMETHOD_GEMINI;
            else if (SysInfo.detectDualSimKarbonn(telMgr)) lastNetState.dualSimMethod = LastNetState.DUALSIMMETHOD_KARBONN;
            else lastNetState.dualSimMethod = LastNetState.DUALSIMMETHOD_SINGLE;

            // Only a detected dual-SIM scheme asks SysInfo for a slot count. A single-SIM result
            // is fixed at 1, so the per-slot loops cover slot 0.
            if(lastNetState.dualSimMethod != LastNetState.DUALSIMMETHOD_SINGLE) {
                lastNetState.simCount = SysInfo.getSimCount(telMgr, lastNetState);
            }else {
                lastNetState.simCount = 1;
            }
        }

        // SubscriptionManager.from exists only from API 22, so older devices keep subMgr null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
            subMgr = SubscriptionManager.from(activity);

        // The field was just set to "MHz", so the test below matches and the localized unit_mhz
        // text replaces it. The null and empty checks send any other blank value to the same text.
        freqUnit = "MHz";
        if (freqUnit == null || freqUnit.length() == 0 ||
            freqUnit.trim().toUpperCase(Locale.ENGLISH).equals("MHZ"))
            freqUnit = activity.getString(R.string.unit_mhz);

        // Same pattern as freqUnit: "Mbps" upper-cases to "MBPS", so unit_mbps is used.
        speedUnit = "Mbps";
        if (speedUnit == null || speedUnit.length() == 0 ||
            speedUnit.trim().toUpperCase(Locale.ENGLISH).equals("MBPS"))
            speedUnit = activity.getString(R.string.unit_mbps);
    }


    //****************************************************
    //private

    private String getCellularNetType_Str(
            TelephonyManager telMgr,
            int slotID,
            LastNetState lastNetState) {

        // Maps the numeric network type that SysInfo reports for the slot to a fixed technology
        // label. Any code without a case here, including NETWORK_TYPE_UNKNOWN, falls to the
        // localized unknown text. populatePage uses the result for row 2021 plus slot, and
        // refreshPage compares against that row.
        String retval = "";
        switch (SysInfo.getCellularNetType(telMgr, slotID, lastNetState)) {
            case TelephonyManager.NETWORK_TYPE_1xRTT: {
                retval = "1xRTT";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_CDMA: {
                retval = "CDMA";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_EDGE: {
                retval = "EDGE";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_EHRPD: {
                retval = "eHRPD";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_EVDO_0: {
                retval = "EVDO Rev 0";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_EVDO_A: {
                retval = "EVDO Rev A";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_EVDO_B: {
                retval = "EVDO Rev B";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_GPRS: {
                retval = "GPRS";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_HSDPA: {
                retval = "HSDPA";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_HSPA: {
                retval = "HSPA";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_HSPAP: {
                retval = "HSPA+";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_HSUPA: {
                retval = "HSUPA";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_IDEN: {
                retval = "iDEN";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_LTE: {
                retval = "LTE";
                break;
            }
            case TelephonyManager.NETWORK_TYPE_UMTS: {
                retval = "UMTS";
                break;
            }
            default: {     //TelephonyManager.NETWORK_TYPE_UNKNOWN
                retval = activity.getString(R.string.value_unknown);
                break;
            }
        }
        return retval;
    }


    /**
     * Turns the slot's data connection state from SysInfo into localized text, with unknown for
     * any value not listed. subMgr may be null below API 22 and is passed through unchanged. The
     * result fills row 2025 plus slot in both passes.
     */
    private String getCellularDataState_Str(
            TelephonyManager telMgr,
            SubscriptionManager subMgr,
            int slotID,
            LastNetState lastNetState) {

        String retval = "";
        switch (SysInfo.getCellularDataState(telMgr, subMgr, slotID, lastNetState)) {
            case TelephonyManager.DATA_CONNECTED: {
                retval = activity.getString(R.string.network_page_datastate_connected);
                break;
            }
            case TelephonyManager.DATA_CONNECTING: {
                retval = activity.getString(R.string.network_page_datastate_connecting);
                break;
            }
            case TelephonyManager.DATA_DISCONNECTED: {
                retval = activity.getString(R.string.network_page_datastate_disconnected);
                break;
            }
            case TelephonyManager.DATA_SUSPENDED: {
                retval = activity.getString(R.string.network_page_datastate_suspended);
                break;
            }
            default: {
                retval = activity.getString(R.string.value_unknown);
                break;
            }
        }
        return retval;
    }


    /**
     * Turns the slot's data traffic direction into localized text. DATA_ACTIVITY_NONE gets the
     * separate none text, while any unlisted code gets unknown. The result fills row 2029 plus
     * slot in both passes.
     */
    private String getCellularDataActivity_Str(
            TelephonyManager telMgr,
            SubscriptionManager subMgr,
            int slotID,
            LastNetState lastNetState) {

        String retval = "";
        switch (SysInfo.getCellularDataActivity(telMgr, subMgr, slotID, lastNetState)) {
            case TelephonyManager.DATA_ACTIVITY_DORMANT: {
                retval = activity.getString(R.string.network_page_dataactivity_dormant);
                break;
            }
            case TelephonyManager.DATA_ACTIVITY_IN: {
                retval = activity.getString(R.string.network_page_dataactivity_in);
                break;
            }
            case TelephonyManager.DATA_ACTIVITY_INOUT: {
                retval = activity.getString(R.string.network_page_dataactivity_in_out);
                break;
            }
            case TelephonyManager.DATA_ACTIVITY_OUT: {
                retval = activity.getString(R.string.network_page_dataactivity_out);
                break;
            }
            case TelephonyManager.DATA_ACTIVITY_NONE: {
                retval = activity.getString(R.string.value_none);
                break;
            }
            default: {
                retval = activity.getString(R.string.value_unknown);
                break;
            }
        }
        return retval;
    }


    /**
     * Formats the current RSSI in dBm and appends a localized quality band. Both passes build the
     * same text, so refreshPage's string comparison on row 2041 reports a change only when the
     * reading or its band changes.
     */
    private String getWiFiRSSI_Str(WifiInfo wifiInfo) {
        //used in populatePage() and refreshPage()

        String retval = "";
        int val = wifiInfo.getRssi();
        retval = String.format("%d %s", val, activity.getString(R.string.unit_dbm));

        // Bands are tested from weakest upward with strict less-than, so each boundary value falls
        // in the stronger band. For example, -75 passes -90 and -81 and stops under -71 as low,
        // -71 itself is good, -60 is very good, and -57 or above is excellent.
        if (val < -90) retval += " (" + activity.getString(R.string.network_page_signalstrength_no_signal) + ")";
        else if (val < -81) retval += " (" + activity.getString(R.string.network_page_signalstrength_very_low) + ")";
        else if (val < -71) retval += " (" + activity.getString(R.string.network_page_signalstrength_low) + ")";
        else if (val < -67) retval += " (" + activity.getString(R.string.network_page_signalstrength_good) + ")";
        else if (val < -57) retval += " (" + activity.getString(R.string.network_page_signalstrength_very_good) + ")";
        else retval += " (" + activity.getString(R.string.network_page_signalstrength_excellent) + ")";

        return retval;
    }


    //****************************************************
    //public

    public boolean refreshPage() {
        // Updates values in place and returns true if any shown value changed. fullRefresh starts
        // false on each call. It is set when a SIM or Wi-Fi state differs from the recorded one,
        // or when a row expected by ID is missing, meaning the present rows no longer match what
        // populatePage would build.
        boolean listChanged = false;
        lastNetState.fullRefresh = false;

        // noPhone is set by populatePage when a device with fewer than two slots reports no phone
        // type, and it turns off all cellular reads here.
        if (!lastNetState.noPhone && telMgr != null) {
            // Slots run from 0 to simCount minus one. With two SIMs, slot 1 is read only if slot
            // 0's state still matches.
            for (int slotID = 0; slotID < lastNetState.simCount; slotID++) {
                int locSimState = SysInfo.getSimState_PerSlot(telMgr, slotID, lastNetState);

                // A changed SIM state can change which rows the slot has, because the four dynamic
                // rows exist only for a ready SIM. The loop therefore stops at the first mismatch,
                // and later slots are not updated.
                if (locSimState != lastNetState.lastSimState[slotID]) //lastSimState is from last populatePage() call.
                {
                    lastNetState.fullRefresh = true;
                    break;
                }

                // This line is reached only when the state matched, so it stores the same value
                // and the array keeps agreeing with populatePage's record.
                lastNetState.lastSimState[slotID] = locSimState;

                // Rows 2021, 2025, 2029 and 2033 plus the slot index are built only for a ready
                // SIM, as in populatePage, so slot 1 uses 2022, 2026, 2030 and 2034. For each row,
                // a missing row sets fullRefresh and a differing string is written in place.
                if (locSimState == TelephonyManager.SIM_STATE_READY) {
                    InfoPage.ListItem li = null;
                    String newvalue = "";

                    li = pFindItem(2021 + slotID);
                    if (li != null) {
                        newvalue = getCellularNetType_Str(telMgr, slotID, lastNetState);
                        if (!li.value.equals(newvalue)) {
                            li.value = newvalue;
                            listChanged = true;
                        }
                    } else lastNetState.fullRefresh = true;


                    li = pFindItem(2025 + slotID);
                    if (li != null) {
                        newvalue = getCellularDataState_Str(telMgr, subMgr, slotID, lastNetState);
                        if (!li.value.equals(newvalue)) {
                            li.value = newvalue;
                            listChanged = true;
                        }
                    } else lastNetState.fullRefresh = true;


                    li = pFindItem(2029 + slotID);
                    if (li != null) {
                        newvalue = getCellularDataActivity_Str(telMgr, subMgr, slotID, lastNetState);
                        if (!li.value.equals(newvalue)) {
                            li.value = newvalue;
                            listChanged = true;
                        }
                    } else lastNetState.fullRefresh = true;


                    li = pFindItem(2033 + slotID);
                    if (li != null) {
                        // Roaming is shown as localized yes or no text, and the comparison uses
                        // that text.
                        newvalue = HelperClass.yesToStr(activity, SysInfo.getCellularRoaming(telMgr, slotID, lastNetState));
                        if (!li.value.equals(newvalue)) {
                            li.value = newvalue;
                            listChanged = true;
                        }
                    } else lastNetState.fullRefresh = true;
                }
            }
        }


        // The Wi-Fi part runs on every call, even after the SIM loop has already flagged a full
        // refresh.
        WifiManager wMgr = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        if (wMgr != null) {
            int locWifiState = wMgr.getWifiState();
            // A Wi-Fi state change flags a full refresh but does not stop the update. The new
            // state is stored straight away, so the next call compares against it instead of
            // populatePage's value.
            if (locWifiState != lastNetState.lastWifiState) //locwifiState is from last populatePage() call.
                lastNetState.fullRefresh = true;

            lastNetState.lastWifiState = locWifiState;

            // Every state except DISABLED refreshes the connection rows, including enabling and
            // disabling. This matches populatePage, which sets its disabled flag only for
            // WIFI_STATE_DISABLED.
            if (locWifiState != WifiManager.WIFI_STATE_DISABLED) {
                // A null connection info skips every Wi-Fi row update but leaves fullRefresh as
                // decided above.
                WifiInfo wifiInfo = wMgr.getConnectionInfo();
                if (wifiInfo != null) {
                    InfoPage.ListItem li = null;
                    String newvalue = "";

                    li = pFindItem(2037);
                    if (li != null) {
                        newvalue = wifiInfo.getSSID();
                        // A null or empty SSID leaves the shown value as it is instead of blanking
                        // the row. BSSID below follows the same rule.
                        if (newvalue != null && newvalue.length() > 0) {
                            if (!li.value.equals(newvalue)) {
                                li.value = newvalue;
                                listChanged = true;
                            }
                        }
                    } else lastNetState.fullRefresh = true;


                    li = pFindItem(2038);
                    if (li != null) {
                        newvalue = wifiInfo.getBSSID();
                        if (newvalue != null && newvalue.length() > 0) {
                            if (!li.value.equals(newvalue)) {
                                li.value = newvalue;
                                listChanged = true;
                            }
                        }
                    } else lastNetState.fullRefresh = true;


                    li = pFindItem(2039);
                    if (li != null) {
                        // The hidden-SSID flag is shown as localized yes or no text, the same text
                        // populatePage adds for row 2039.
                        newvalue = HelperClass.yesToStr(activity, wifiInfo.getHiddenSSID());
                        if (!li.value.equals(newvalue)) {
                            li.value = newvalue;
                            listChanged = true;
                        }
                    } else lastNetState.fullRefresh = true;


                    li = pFindItem(2040);
                    if (li != null) {
                        int i = wifiInfo.getIpAddress();
                        // Only a non-zero int is formatted as an address. Zero takes the fixed
                        // fallback text.
                        if (i != 0) newvalue = SysInfo.ipv4AddressToStr(i);
                        else newvalue = "1.0";
                        if (!li.value.equals(newvalue)) {
                            li.value = newvalue;
                            listChanged = true;
                        }
                    } else lastNetState.fullRefresh = true;


                    // Row 2045 shows the IPv6 address found for the IPv4 int. A zero IPv4 value or
                    // a null lookup both give the fixed "1.0" text, as the IPv4 row does for zero.
                    li = pFindItem(2045);
                    if (li != null) {
                        int i = wifiInfo.getIpAddress();
                        if (i != 0) {
                            newvalue = SysInfo.getIPv6AddressForIPv4Addr(i);
                            if (newvalue == null) newvalue = "1.0";
                        } else newvalue = "1.0";
                        if (!li.value.equals(newvalue)) {
                            li.value = newvalue;
                            listChanged = true;
                        }
                    } else lastNetState.fullRefresh = true;


                    // RSSI is reformatted through the same helper populatePage used, so an
                    // unchanged reading produces an identical string.
                    li = pFindItem(2041);
                    if (li != null) {
                        newvalue = getWiFiRSSI_Str(wifiInfo);
                        if (!li.value.equals(newvalue)) {
                            li.value = newvalue;
                            listChanged = true;
                        }
                    } else lastNetState.fullRefresh = true;


                    li = pFindItem(2042);
                    if (li != null) {
                        // A positive speed such as 72 becomes "72" followed by the localized speed
                        // unit. Zero or a negative value gives the fixed "1.0" text.
                        if (wifiInfo.getLinkSpeed() > 0)
                            newvalue = String.format("%d %s", wifiInfo.getLinkSpeed(), speedUnit);
                        else newvalue = "1.0";
                        if (!li.value.equals(newvalue)) {
                            li.value = newvalue;
                            listChanged = true;
                        }
                    } else lastNetState.fullRefresh = true;


                    // The frequency row is refreshed only from Ice Cream Sandwich on, and only
                    // until a NoSuchMethodError has been recorded. getFrequency is called only
                    // from Lollipop, so below that i stays 0 and the fixed text is written.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH &&
                            !lastNetState.noWifiFreqMethod) {
                        li = pFindItem(2043);
                        if (li != null) {
                            try {
                                int i = 0;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                    i = wifiInfo.getFrequency();

                                // For example, 5180 from getFrequency becomes "5180" followed by
                                // the localized MHz text.
                                if (i > 0) newvalue = String.format("%d %s", i, freqUnit);
                                else newvalue = "1.0";

                                if (!li.value.equals(newvalue)) {
                                    li.value = newvalue;
                                    listChanged = true;
                                }
                            }catch (NoSuchMethodError nsme) {
                                // Recording the missing method in shared state makes later calls
                                // here, and the enabled-Wi-Fi path of populatePage, skip the
                                // frequency lookup.
                                lastNetState.noWifiFreqMethod = true;
                                Log.e("wifiInfo.getFrequency", "NoSuchMethodError");
                            }
                        } else lastNetState.fullRefresh = true;
                    }
                }
            }
        }


        // True when at least one value was rewritten. fullRefresh is reported separately through
        // lastNetState.
        return listChanged;
    }


    /**
     * Appends every row in display order: one telephony group per SIM slot, then the Wi-Fi group.
     * Rows that refreshPage updates get the fixed IDs it looks up, between 2021 and 2045. Static
     * rows get 0, group headers get the header IDs, and address rows for MAC, gateway and DNS get
     * ID_PRIVATE. Each slot's SIM state, the Wi-Fi state and noPhone are written to lastNetState
     * for refreshPage to compare against.
     */
    public void populatePage() {
        // Row number passed to addListItem. It keeps counting across all SIM groups and restarts
        // for the Wi-Fi group below.
        int rownbr = 0;
        // The telephony loop resets newid to empty before adding a suffix.
        String newid = "";
        String newvalue = "";

        //The first header row gets ID_FIRST_HEADER, later header rows get ID_HEADER.
        boolean isfirstitem = true;

        if (telMgr != null) {
            for (int slotID = 0; slotID < lastNetState.simCount; slotID++) {
                newid = "";
                // The slot suffix appears only when there is more than one SIM. For example, slot
                // 0 of two becomes " - SIM1", while a single SIM keeps the plain telephony
                // heading.
                if (lastNetState.simCount > 1) newid = " - SIM" + (slotID + 1);

                addListItem(activity.getString(R.string.network_page_telephony) + newid, "1.0",
                        isfirstitem ? ID_FIRST_HEADER : ID_HEADER, rownbr++);
                // Cleared after the first header, so every later header, whether telephony or
                // Wi-Fi, uses ID_HEADER.
                isfirstitem = false;

                newvalue = activity.getString(R.string.value_unknown);
                boolean phoneTypeNone = false;

                // The phone type row is always added, with unknown for any type not listed, and
                // only PHONE_TYPE_NONE hides the rest of the slot.
                switch (SysInfo.getPhoneType_PerSlot(telMgr, slotID, lastNetState)) {
                    case TelephonyManager.PHONE_TYPE_CDMA: {
                        newvalue = "CDMA";
                        break;
                    }
                    case TelephonyManager.PHONE_TYPE_GSM: {
                        newvalue = "GSM";
                        break;
                    }
                    // PHONE_TYPE_NONE sets phoneTypeNone, which skips every operator, SIM and ICC
                    // row for this slot. On a device with fewer than two slots it also sets
                    // noPhone, so refreshPage stops reading cellular data.
                    case TelephonyManager.PHONE_TYPE_NONE: {
                        newvalue = activity.getString(R.string.value_none);
                        phoneTypeNone = true;

                        if (lastNetState.simCount < 2)
                            lastNetState.noPhone = true;

                        break;
                    }
                    case TelephonyManager.PHONE_TYPE_SIP: {
                        newvalue = "SIP";
                        break;
                    }
                    default: {
                        newvalue = activity.getString(R.string.value_unknown);
                        break;
                    }
                }
                addListItem(activity.getString(R.string.network_page_phone_type), newvalue, 0, rownbr++);


                // Each operator and SIM text row is added only when its lookup returns non-empty
                // text, so the number of rows can vary from slot to slot.
                if (!phoneTypeNone) {
                    newvalue = SysInfo.getNetworkOperatorName_PerSlot(telMgr, slotID, lastNetState);
                    if (newvalue != null && newvalue.length() > 0) {
                        addListItem(activity.getString(R.string.network_page_network_operator_name), newvalue, 0, rownbr++);
                    }

                    newvalue = SysInfo.getNetworkOperator_PerSlot(telMgr, slotID, lastNetState);
                    if (newvalue != null && newvalue.length() > 0) {
                        addListItem(activity.getString(R.string.network_page_network_operator_code), newvalue, 0, rownbr++);
                    }

                    newvalue = SysInfo.getNetworkCountryIso_PerSlot(telMgr, slotID, lastNetState);
                    if (newvalue != null && newvalue.length() > 0) {
                        // The ISO code becomes the country part of an English locale, and
                        // getDisplayCountry names that country in the default display locale. An
                        // empty name falls back to a row that shows the raw code under its own
                        // label.
                        Locale countryLocale = new Locale("en", newvalue);
                        String networkCountry = countryLocale.getDisplayCountry();
                        if (networkCountry != null && networkCountry.length() > 0) {
                            addListItem(activity.getString(R.string.network_page_network_operator_country), networkCountry, 0, rownbr++);
                        } else
                            addListItem(activity.getString(R.string.network_page_network_operator_country_iso_code), newvalue, 0, rownbr++);
                    }


                    newvalue = SysInfo.getSimOperatorName_PerSlot(telMgr, slotID, lastNetState);
                    if (newvalue != null && newvalue.length() > 0) {
                        addListItem(activity.getString(R.string.network_page_sim_provider_name), newvalue, 0, rownbr++);
                    }

                    newvalue = SysInfo.getSimOperator_PerSlot(telMgr, slotID, lastNetState);
                    if (newvalue != null && newvalue.length() > 0) {
                        addListItem(activity.getString(R.string.network_page_sim_provider_code), newvalue, 0, rownbr++);
                    }

                    newvalue = SysInfo.getSimCountryIso_PerSlot(telMgr, slotID, lastNetState);
                    if (newvalue != null && newvalue.length() > 0) {
                        Locale countryLocale = new Locale("en", newvalue);
                        String simCountry = countryLocale.getDisplayCountry();
                        if (simCountry != null && simCountry.length() > 0) {
                            addListItem(activity.getString(R.string.network_page_sim_provider_country), simCountry, 0, rownbr++);
                        } else
                            addListItem(activity.getString(R.string.network_page_sim_provider_country_iso_code), newvalue, 0, rownbr++);
                    }


                    // networkType becomes true only for SIM_STATE_READY and controls whether the
                    // four refreshable rows are added. The state read here is saved per slot so
                    // that refreshPage can detect a change.
                    boolean networkType = false;
                    lastNetState.lastSimState[slotID] = SysInfo.getSimState_PerSlot(telMgr, slotID, lastNetState);
                    switch (lastNetState.lastSimState[slotID]) {
                        case TelephonyManager.SIM_STATE_ABSENT: {
                            newvalue = activity.getString(R.string.network_page_simstate_absent);
                            break;
                        }
                        case TelephonyManager.SIM_STATE_NETWORK_LOCKED: {
                            newvalue = activity.getString(R.string.network_page_simstate_network_locked);
                            break;
                        }
                        case TelephonyManager.SIM_STATE_PIN_REQUIRED: {
                            newvalue = activity.getString(R.string.network_page_simstate_pin_required);
                            break;
                        }
                        case TelephonyManager.SIM_STATE_PUK_REQUIRED: {
                            newvalue = activity.getString(R.string.network_page_simstate_puk_required);
                            break;
                        }
                        case TelephonyManager.SIM_STATE_READY: {
                            newvalue = activity.getString(R.string.network_page_simstate_ready);
                            networkType = true;
                            break;
                        }
                        default: {
                            newvalue = activity.getString(R.string.value_unknown);
                            break;
                        }
                    }
                    addListItem(activity.getString(R.string.network_page_sim_state), newvalue, 0, rownbr++);

                    // IDs are base plus slot, so slot 0 gets 2021, 2025, 2029 and 2033.
                    // refreshPage must use the same bases to find these rows.
                    if (networkType) {
                        newvalue = getCellularNetType_Str(telMgr, slotID, lastNetState);
                        addListItem(activity.getString(R.string.network_page_network_type), newvalue, slotID + 2021, rownbr++);

                        newvalue = getCellularDataState_Str(telMgr, subMgr, slotID, lastNetState);
                        addListItem(activity.getString(R.string.network_page_data_connection_state), newvalue, slotID + 2025, rownbr++);

                        newvalue = getCellularDataActivity_Str(telMgr, subMgr, slotID, lastNetState);
                        addListItem(activity.getString(R.string.network_page_data_activity), newvalue, slotID + 2029, rownbr++);

                        newvalue = HelperClass.yesToStr(activity, SysInfo.getCellularRoaming(telMgr, slotID, lastNetState));
                        addListItem(activity.getString(R.string.network_page_device_roaming), newvalue, slotID + 2033, rownbr++);
                    }

                    // The ICC card row is added for every slot that has a phone type, whatever its
                    // SIM state.
                    newvalue = HelperClass.presentToStr(activity, SysInfo.hasIccCard_PerSlot(telMgr, slotID, lastNetState));
                    addListItem(activity.getString(R.string.network_page_icc_card), newvalue, 0, rownbr++);
                }
            }
        }


        // The Wi-Fi group is built whenever the Wi-Fi service is available, and it follows any
        // telephony groups.
        WifiManager wMgr = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        if (wMgr != null) {
            //The WiFi group starts its row numbering again.
            rownbr = 0;
            // The Wi-Fi header gets ID_FIRST_HEADER only when no telephony header was added
            // before it.
            addListItem(activity.getString(R.string.network_page_wifi), "1.0",
                    isfirstitem ? ID_FIRST_HEADER : ID_HEADER, rownbr++);

            newvalue = activity.getString(R.string.value_unknown);
            // disabled is true only for WIFI_STATE_DISABLED and chooses between the two row
            // layouts below. notSupported is set in that same case from Froyo on, and it keeps the
            // DHCP block from adding band rows.
            boolean disabled = false, notSupported = false;

            // Recorded so that refreshPage can detect a later state change.
            lastNetState.lastWifiState = wMgr.getWifiState();
            switch (lastNetState.lastWifiState) {
                case WifiManager.WIFI_STATE_DISABLED: {
                    newvalue = activity.getString(R.string.value_disabled);
                    disabled = true;

                    // From Froyo on, a missing FEATURE_WIFI replaces the disabled text with the
                    // not-supported text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                        PackageManager pm = activity.getPackageManager();
                        if (pm != null &&
                                !pm.hasSystemFeature(PackageManager.FEATURE_WIFI)) {
                            newvalue = activity.getString(R.string.value_not_supported);
                        }
                        notSupported = true;
                    }
                    break;
                }

                case WifiManager.WIFI_STATE_DISABLING: {
                    newvalue = activity.getString(R.string.value_disabling);
                    break;
                }

                case WifiManager.WIFI_STATE_ENABLED: {
                    newvalue = activity.getString(R.string.value_enabled);
                    break;
                }

                case WifiManager.WIFI_STATE_ENABLING: {
                    newvalue = activity.getString(R.string.value_enabling);
                    break;
                }

                default: {
                    newvalue = activity.getString(R.string.value_unknown);
                    break;
                }
            }
            addListItem(activity.getString(R.string.network_page_state), newvalue, 0, rownbr++);


            // freq stays -1 unless getFrequency runs below. The pre-Lollipop 5 GHz check in the
            // DHCP block reads this value.
            int freq = -1;
            WifiInfo wifiInfo = wMgr.getConnectionInfo(); //Returns WifiInfo object, even when WiFi is off, so check WiFi state first.
            if (wifiInfo != null) {
                // SSID, BSSID, hidden SSID and the address rows are read only when Wi-Fi is not
                // disabled. Their IDs match the ones refreshPage updates.
                if (!disabled) {
                    newvalue = wifiInfo.getSSID();
                    if (newvalue != null && newvalue.length() > 0) {
                        addListItem(activity.getString(R.string.network_page_ssid), newvalue, 2037, rownbr++);
                    }

                    newvalue = wifiInfo.getBSSID();
                    if (newvalue != null && newvalue.length() > 0) {
                        addListItem(activity.getString(R.string.network_page_bssid), newvalue, 2038, rownbr++);
                    }

                    newvalue = HelperClass.yesToStr(activity, wifiInfo.getHiddenSSID());
                    addListItem(activity.getString(R.string.network_page_hidden_ssid), newvalue, 2039, rownbr++);

                    int i = wifiInfo.getIpAddress(); //NOTE: android.permission.ACCESS_WIFI_STATE needed.
                    // IPv6 is looked up only when a non-zero IPv4 value exists. An empty or null
                    // result adds no row.
                    if (i != 0) {
                        newvalue = SysInfo.ipv4AddressToStr(i);
                        addListItem(activity.getString(R.string.network_page_ipv4_address), newvalue, 2040, rownbr++);

                        newvalue = SysInfo.getIPv6AddressForIPv4Addr(i);
                        if (newvalue != null && newvalue.length() > 0) {
                            addListItem(activity.getString(R.string.network_page_ipv6_address), newvalue, 2045, rownbr++);
                        }
                    }
                }


                //On Android 6.0+, returns 02:00:00:00:00:00.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // The MAC row, when present, is tagged ID_PRIVATE like the gateway and DNS
                    // rows.
                    newvalue = wifiInfo.getMacAddress();
                    if (newvalue != null && newvalue.length() > 0) {
                        addListItem(activity.getString(R.string.network_page_mac_address), newvalue, ID_PRIVATE, rownbr++);
                    }
                }


                // While Wi-Fi is enabled, the signal, link speed, frequency and network id rows
                // follow the address rows.
                if (!disabled) {
                    newvalue = getWiFiRSSI_Str(wifiInfo);
                    addListItem(activity.getString(R.string.network_page_signal_strength), newvalue, 2041, rownbr++);


                    // Link speed is added only when it is positive, for example 72 with the
                    // localized Mbps text. Otherwise no row 2042 is added.
                    if (wifiInfo.getLinkSpeed() > 0) {
                        newvalue = String.format("%d %s", wifiInfo.getLinkSpeed(), speedUnit);
                        addListItem(activity.getString(R.string.network_page_link_speed), newvalue, 2042, rownbr++);
                    }


                    // Frequency uses the same conditions as in refreshPage: Ice Cream Sandwich or
                    // later, no earlier NoSuchMethodError, and an actual call only from Lollipop.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH &&
                            !lastNetState.noWifiFreqMethod) {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                freq = wifiInfo.getFrequency();
                        } catch (NoSuchMethodError nsme) {
                            lastNetState.noWifiFreqMethod = true;
                            Log.e("wifiInfo.getFrequency", "NoSuchMethodError");
                        }

                        if (freq > 0) {
                            newvalue = String.format("%d %s", freq, freqUnit);
                            addListItem(activity.getString(R.string.network_page_frequency), newvalue, 2043, rownbr++);
                        }
                    }

                    // A negative network id adds no row. This row has ID 0 and is not refreshed.
                    if (wifiInfo.getNetworkId() >= 0) {
                        newvalue = String.format("%d", wifiInfo.getNetworkId());
                        addListItem(activity.getString(R.string.network_page_network_id), newvalue, 0, rownbr++);
                    }
                }


                // With Wi-Fi disabled, the same signal, speed, frequency and network id rows are
                // built. Here the frequency depends only on the Lollipop check, and refreshPage
                // leaves all these rows untouched while the state stays disabled.
                if (disabled) {
                    newvalue = getWiFiRSSI_Str(wifiInfo);
                    addListItem(activity.getString(R.string.network_page_signal_strength), newvalue, 2041, rownbr++);


                    if (wifiInfo.getLinkSpeed() > 0) {
                        newvalue = String.format("%d %s", wifiInfo.getLinkSpeed(), speedUnit);
                        addListItem(activity.getString(R.string.network_page_link_speed), newvalue, 2042, rownbr++);
                    }


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        freq = wifiInfo.getFrequency();
                        if (freq > 0) {
                            newvalue = String.format("%d %s", freq, freqUnit);
                            addListItem(activity.getString(R.string.network_page_frequency), newvalue, 2043, rownbr++);
                        }
                    }

                    if (wifiInfo.getNetworkId() >= 0) {
                        newvalue = String.format("%d", wifiInfo.getNetworkId());
                        addListItem(activity.getString(R.string.network_page_network_id), newvalue, 0, rownbr++);
                    }
                }
            }


            // Set when the DHCP block adds the Wi-Fi Direct row, so that the fallback at the end
            // does not add it a second time.
            boolean wifiDirectShown = false;
            DhcpInfo dhcpInfo = null;
            dhcpInfo = wMgr.getDhcpInfo(); //NOTE: android.permission.ACCESS_WIFI_STATE needed.
            if (dhcpInfo != null) {
                // Each DHCP field is an int, and only non-zero values are shown. A zero gateway,
                // netmask or DNS entry is omitted.
                if (dhcpInfo.gateway != 0) {
                    newvalue = SysInfo.ipv4AddressToStr(dhcpInfo.gateway);
                    addListItem(activity.getString(R.string.network_page_gateway), newvalue, ID_PRIVATE, rownbr++);
                }

                if (dhcpInfo.netmask != 0) {
                    newvalue = SysInfo.ipv4AddressToStr(dhcpInfo.netmask);
                    addListItem(activity.getString(R.string.network_page_netmask), newvalue, 0, rownbr++);
                }

                if (dhcpInfo.dns1 != 0) {
                    newvalue = SysInfo.ipv4AddressToStr(dhcpInfo.dns1);
                    addListItem(activity.getString(R.string.network_page_dns1), newvalue, ID_PRIVATE, rownbr++);
                }

                if (dhcpInfo.dns2 != 0) {
                    newvalue = SysInfo.ipv4AddressToStr(dhcpInfo.dns2);
                    addListItem(activity.getString(R.string.network_page_dns2), newvalue, ID_PRIVATE, rownbr++);
                }

                // The lease time in seconds is shown in the largest unit that divides it evenly.
                // For example, 86400 gives 24 hours, 3600 the singular hour text, 1800 gives 30
                // minutes, 60 the singular minute text and 90 stays 90 seconds. A lease of zero or
                // less adds no row and skips the band and Wi-Fi Direct rows inside this block.
                if (dhcpInfo.leaseDuration > 0) {
                    if (dhcpInfo.leaseDuration % 3600 == 0) {
                        if ((dhcpInfo.leaseDuration / 60 / 60) == 1)
                            newvalue = activity.getString(R.string.unit_1_hour);
                        else
                            newvalue = String.format("%d %s", dhcpInfo.leaseDuration / 60 / 60, activity.getString(R.string.unit_hours));
                    } else if (dhcpInfo.leaseDuration % 60 == 0) {
                        if ((dhcpInfo.leaseDuration / 60) == 1)
                            newvalue = activity.getString(R.string.unit_1_minute);
                        else
                            newvalue = String.format("%d %s", dhcpInfo.leaseDuration / 60, activity.getString(R.string.unit_minutes));
                    } else {
                        newvalue = String.format("%d %s", dhcpInfo.leaseDuration, activity.getString(R.string.unit_sec));
                    }
                    addListItem(activity.getString(R.string.network_page_dhcp_lease_duration), newvalue, 0, rownbr++);


                    // Band rows here need notSupported to be false and Ice Cream Sandwich or
                    // later. The 5 GHz row inside this block is added only below Lollipop.
                    if (!notSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            boolean support5Ghz = false;
                            // The adapter is asked only when freq is at least 5000 and none of the
                            // listed device checks match. Every other case reports supported, and
                            // a SecurityException from the query leaves the value unsupported.
                            if (freq >= 5000 &&
                                    !SysInfo.isAsusNexus7_2013() &&
                                    !SysInfo.isLGG3() &&
                                    !SysInfo.isOnePlusOne() &&
                                    !SysInfo.isSamsungGalaxyS5() &&
                                    !SysInfo.isSamsungGalaxyS6() &&
                                    !SysInfo.isSamsungGalaxyS6Edge()
                                    ) {
                                try {
                                    support5Ghz = wMgr.is5GHzBandSupported();
                                } catch (SecurityException se) {
                                    //left as not supported
                                }
                            } else
                                support5Ghz = true;
                            addListItem(activity.getString(R.string.network_page_5ghz_band),
                                    HelperClass.supportedToStr(activity, support5Ghz), 0, rownbr++);
                        }

                        // The Wi-Fi Direct row comes from the package feature flag, and
                        // wifiDirectShown records that it was added here.
                        PackageManager pm = activity.getPackageManager();
                        if (pm != null) {
                            addListItem(activity.getString(R.string.network_page_wifi_direct),
                                    HelperClass.supportedToStr(activity,
                                            pm.hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT)), 0, rownbr++);
                            wifiDirectShown = true;
                        }
                    }
                }
            }


            // From Lollipop on, the 5 GHz row comes from the adapter's own report.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Together with the pre-Lollipop branch above, at most one 5 GHz row is added,
                // since the two branches sit on opposite sides of the Lollipop check.
                addListItem(activity.getString(R.string.network_page_5ghz_band),
                        HelperClass.supportedToStr(activity, wMgr.is5GHzBandSupported()), 0, rownbr++);
            }

            // The Wi-Fi Direct row comes from the package feature flag and is added here whenever a
            // PackageManager is available and the DHCP block above has not added it.
            PackageManager pm = activity.getPackageManager();
            if (pm != null && !wifiDirectShown) {
                addListItem(activity.getString(R.string.network_page_wifi_direct),
                        HelperClass.supportedToStr(activity,
                                pm.hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT)), 0, rownbr++);
            }
        }
    }


    /**
     * Builds the rows with populatePage from a fresh read of device state, then lets the base
     * class compose the report, passing hidePrivate through.
     */
    @Override
    public String reportPage(boolean hidePrivate) {
        populatePage();
        return super.reportPage(hidePrivate);
    }
}
