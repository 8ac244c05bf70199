package com.jalritec.module_base.network;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.jalritec.module_base.ModuleBaseApp;

import app.module.core.model.UserPolicy;

/**
 * The connected WiFi as last read (SSID, BSSID, station id), and the user policy that the WiFi
 * side follows.
 */
public final class WifiInfoManager {
    public static final WifiInfoManager instance = new WifiInfoManager();

    public String ssid = "";
    public String bssid = "";
    public String stationId = "";
    public UserPolicy userPolicy;

    public static WifiInfoManager getInstance() {
        return instance;
    }

    public WifiInfoManager getManager() {
        return this;
    }

    public void setUserPolicy(UserPolicy userPolicy) {
        this.userPolicy = userPolicy;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public String getStationId() {
        return stationId;
    }

    /**
     * Reads the connected WiFi again. The station id is this device's address on it.
     */
    public void refresh() {
        try {
            WifiManager manager = (WifiManager) ModuleBaseApp.Companion.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = manager.getConnectionInfo();
            if (info != null) {
                ssid = info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
                bssid = info.getBSSID() == null ? "" : info.getBSSID();
                stationId = info.getMacAddress() == null ? "" : info.getMacAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The name of the WiFi connected now, read again.
     */
    public String currentSsid() {
        refresh();
        return ssid;
    }
}
