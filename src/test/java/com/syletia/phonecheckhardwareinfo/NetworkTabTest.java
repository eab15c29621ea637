/*
 * Checks the Network tab of DeviceInfoActivity2 against telephony, subscription and Wi-Fi state
 * set on the Robolectric shadows before the activity is built. Each networkTab call builds a fresh
 * activity, taps tab 3 and flattens the rows to "field=value" strings, so the tests compare whole
 * rows by equality or by prefix.
 */
package com.syletia.phonecheckhardwareinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.syletia.phonecheckhardwareinfo.Info.InfoPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkTabTest {
    private Application app;
    private ShadowTelephonyManager tm;

    @Before
    public void setUp() {
        // READ_PHONE_STATE is granted before any activity is built, so the page can read the
        // telephony values.
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        tm = shadowOf(app.getSystemService(TelephonyManager.class));
    }

    /** Opens DeviceInfoActivity2, taps the Network tab; rows as "field=value". */
    private List<String> networkTab() {
        // A new activity per call means that state changed between two calls is read afresh.
        DeviceInfoActivity2 a = Robolectric.buildActivity(DeviceInfoActivity2.class).setup().get();
        List<String> rows = new ArrayList<>();
        for (InfoPage.ListItem li : DeviceInfoActivityTest.rows(a, 3)) {
            rows.add(li.field + "=" + li.value);
        }
        return rows;
    }

    private String s(int id) {
        return app.getString(id);
    }

    @Test
    public void oneSimShowsOperatorCountryAndTypeUnderTelephony() {
        tm.setSimState(TelephonyManager.SIM_STATE_READY);
        tm.setNetworkOperatorName("Op One");
        tm.setNetworkCountryIso("fr");
        tm.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        List<String> rows = networkTab();
        // With one SIM the telephony header is the first row and has no SIM suffix.
        assertEquals(s(R.string.network_page_telephony) + "=1.0", rows.get(0));
        assertTrue(rows.contains(s(R.string.network_page_network_operator_name) + "=Op One"));
        // The page shows the country name for the ISO code "fr", not the code itself.
        assertTrue(rows.contains(s(R.string.network_page_network_operator_country) + "=France"));
        assertTrue(rows.contains(s(R.string.network_page_network_type) + "=LTE"));
    }

    /** Two subscriptions on a phone reporting 6 slots: at most 4 sections, each slot read alone. */
    @Test
    public void eachSlotHasItsOwnSection() {
        // Six slots are reported, but exactly four headers are expected, SIM1 to SIM4.
        tm.setPhoneCount(6);
        tm.setNetworkOperatorName("Op Main");
        String[] ops = {"Op A", "Op B"};
        List<SubscriptionInfo> subs = new ArrayList<>();
        for (int slot = 0; slot < 2; slot++) {
            subs.add(SubscriptionInfoBuilder.newBuilder().setId(11 + slot).setSimSlotIndex(slot).buildSubscriptionInfo());
            TelephonyManager t = Shadow.newInstanceOf(TelephonyManager.class);
            shadowOf(t).setNetworkOperatorName(ops[slot]);
            // Each subscription id gets its own TelephonyManager, so slot 0 must show Op A and
            // slot 1 Op B, not the main manager's Op Main.
            tm.setTelephonyManagerForSubscriptionId(11 + slot, t);
        }
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(subs);
        List<String> rows = networkTab();
        String tel = s(R.string.network_page_telephony), name = s(R.string.network_page_network_operator_name);
        List<Integer> headers = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).startsWith(tel)) headers.add(i);
        assertEquals(4, headers.size());
        for (int k = 0; k < 4; k++) assertEquals(tel + " - SIM" + (k + 1) + "=1.0", rows.get(headers.get(k)));
        // The operator name row sits two rows below its header.
        assertEquals(name + "=Op A", rows.get(headers.get(0) + 2));
        assertEquals(name + "=Op B", rows.get(headers.get(1) + 2));
        // Slots 3 and 4 have no subscription, so no operator name row may appear from the third
        // header to the end.
        for (int i = headers.get(2); i < rows.size(); i++) assertFalse(rows.get(i).startsWith(name));
    }

    @Test
    public void wifiRowsFollowTheAdapterState() throws Exception {
        WifiManager wm = app.getSystemService(WifiManager.class);
        WifiInfo wi = ShadowWifiInfo.newInstance();
        shadowOf(wi).setSSID("HomeNet");
        shadowOf(wi).setInetAddress(InetAddress.getByName("192.168.7.230"));
        shadowOf(wi).setRssi(-60);
        shadowOf(wm).setConnectionInfo(wi);
        shadowOf(wm).setIs5GHzBandSupported(false);
        DhcpInfo d = new DhcpInfo();
        d.gateway = 192 | 168 << 8 | 7 << 16 | 254 << 24;
        d.netmask = 0x00FFFFFF;
        shadowOf(wm).setDhcpInfo(d);
        shadowOf(wm).setWifiState(WifiManager.WIFI_STATE_ENABLED);
        List<String> rows = networkTab();
        // The expected SSID comes from getSSID() itself, so it matches whatever form the shadow
        // returns.
        assertTrue(rows.contains(s(R.string.network_page_ssid) + "=" + wi.getSSID()));
        assertTrue(rows.contains(s(R.string.network_page_ipv4_address) + "=192.168.7.230"));
        assertTrue(rows.contains(s(R.string.network_page_gateway) + "=192.168.7.254"));
        assertTrue(rows.contains(s(R.string.network_page_netmask) + "=255.255.255.0"));
        assertTrue(rows.contains(s(R.string.network_page_5ghz_band) + "=" + s(R.string.value_not_supported)));
        int signal = 0;
        for (String r : rows) signal += r.startsWith(s(R.string.network_page_signal_strength) + "=") ? 1 : 0;
        // The signal strength row must appear exactly once.
        assertEquals(1, signal);

        // With Wi-Fi disabled the connection rows must be gone, even though the connection info is
        // still set.
        shadowOf(wm).setWifiState(WifiManager.WIFI_STATE_DISABLED);
        for (String r : networkTab()) {
            assertFalse(r.startsWith(s(R.string.network_page_ssid) + "="));
            assertFalse(r.startsWith(s(R.string.network_page_ipv4_address) + "="));
        }
    }
}
