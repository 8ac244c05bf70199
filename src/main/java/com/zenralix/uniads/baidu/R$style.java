/*
 * Maps four style names to integer resource identifiers: a dialog theme and styles for
 * notification text, title and progress bar.
 */
package com.zenralix.uniads.baidu;

public final class R$style {

    public static final int bd_activity_dialog_theme = 0x7f120455;

    public static final int bd_custom_notification_text = 0x7f120456;

    public static final int bd_custom_notification_title = 0x7f120457;

    public static final int bd_custom_progress_bar = 0x7f120458;
}
