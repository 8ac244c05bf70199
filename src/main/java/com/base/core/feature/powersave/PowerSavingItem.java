package com.base.core.feature.powersave;

/**
 * One step of the power saving, as the progress page shows it.
 */
public class PowerSavingItem {
    private final int iconRes;
    private final String content;

    public PowerSavingItem(int iconRes, String content) {
        this.iconRes = iconRes;
        this.content = content;
    }

    public int iconRes() {
        return iconRes;
    }

    public String content() {
        return content;
    }
}
