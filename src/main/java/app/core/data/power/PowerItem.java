package app.core.data.power;

/**
 * An app that runs in the background and draws power; switched on, it is stopped by the saving.
 */
public class PowerItem {
    private final String packageName;
    private final String title;
    private final String iconUrl;
    private boolean switchOn = true;

    public PowerItem(String packageName, String title, String iconUrl) {
        this.packageName = packageName;
        this.title = title;
        this.iconUrl = iconUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String title() {
        return title;
    }

    /** The app's icon as an android.resource URI. */
    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isSwitchOn() {
        return switchOn;
    }

    public void setSwitchOn(boolean switchOn) {
        this.switchOn = switchOn;
    }
}
