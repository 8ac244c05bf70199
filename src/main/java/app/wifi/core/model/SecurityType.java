package app.wifi.core.model;

import android.net.NetworkInfo.DetailedState;
import android.net.wifi.ScanResult;

import com.fendelia.server.ctslink.R;
import com.jalritec.module_base.ModuleBaseApp;

/**
 * A WiFi network the device sees: what its scan result says (name, address, signal, security),
 * and the state of the device's connection to it, which the owner of the WiFi list keeps up to
 * date.
 */
public final class SecurityType {
    public static final int SECURITY_NONE = 0;
    public static final int SECURITY_WEP = 1;
    public static final int SECURITY_PSK = 2;
    public static final int SECURITY_EAP = 3;

    private final String ssid;
    private final String bssid;
    private final String capabilities;
    private final int rssi;
    private DetailedState detailedState;
    private boolean saved;
    private String errorMessage = "";
    private String ip = "";

    public SecurityType(ScanResult scanResult) {
        ssid = scanResult.SSID == null ? "" : scanResult.SSID;
        bssid = scanResult.BSSID == null ? "" : scanResult.BSSID;
        capabilities = scanResult.capabilities == null ? "" : scanResult.capabilities;
        rssi = scanResult.level;
    }

    public String name() {
        return ssid;
    }

    /**
     * The SSID as WifiInfo and WifiConfiguration write it, in double quotes.
     */
    public String getSsidKey() {
        return "\"" + ssid + "\"";
    }

    public String getBssid() {
        return bssid;
    }

    /**
     * The signal's RSSI in dBm.
     */
    public int level() {
        return rssi;
    }

    public int getSecurityType() {
        if (capabilities.contains("WEP")) {
            return SECURITY_WEP;
        }
        if (capabilities.contains("PSK") || capabilities.contains("SAE")) {
            return SECURITY_PSK;
        }
        if (capabilities.contains("EAP")) {
            return SECURITY_EAP;
        }
        return SECURITY_NONE;
    }

    public boolean isSecured() {
        return getSecurityType() != SECURITY_NONE;
    }

    /**
     * The encryption's name ("WEP", "WPA", "WPA2", "WPA3", "802.1x"), or "" for an open network.
     */
    public String getEncryption() {
        if (capabilities.contains("WEP")) {
            return "WEP";
        }
        if (capabilities.contains("SAE")) {
            return "WPA3";
        }
        if (capabilities.contains("PSK")) {
            return capabilities.contains("WPA2") || capabilities.contains("RSN") ? "WPA2" : "WPA";
        }
        if (capabilities.contains("EAP")) {
            return "802.1x";
        }
        return "";
    }

    public DetailedState getDetailedState() {
        return detailedState;
    }

    public void setDetailedState(DetailedState detailedState) {
        this.detailedState = detailedState;
    }

    public boolean isConnected() {
        return detailedState == DetailedState.CONNECTED;
    }

    /**
     * What the connection is doing while it is being made, or "" otherwise.
     */
    public String getStatusText() {
        int text;
        if (detailedState == DetailedState.CONNECTING) {
            text = R.string.wifi_status_connecting;
        } else if (detailedState == DetailedState.AUTHENTICATING) {
            text = R.string.wifi_status_authenticating;
        } else if (detailedState == DetailedState.OBTAINING_IPADDR) {
            text = R.string.wifi_status_obtaining_ip;
        } else {
            return "";
        }
        return ModuleBaseApp.Companion.getContext().getString(text);
    }

    /**
     * The connection's progress when there is one, else the encryption.
     */
    public String getDescription() {
        String status = getStatusText();
        return status.isEmpty() ? getEncryption() : status;
    }

    /**
     * Whether the device keeps a configuration for this network.
     */
    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    /**
     * Whether the device joined this network before: the platform does not tell apps, so never.
     */
    public boolean isPreviouslyConnected() {
        return false;
    }

    /**
     * Why the last connection failed (e.g. "密码错误"), or "".
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * The device's address on this network while connected, or "".
     */
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
