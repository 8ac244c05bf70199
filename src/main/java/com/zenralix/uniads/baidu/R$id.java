/*
 * Maps eight view names to fixed integer identifiers, so the notification container, title, text,
 * status, icon, action button and progress bar can be referred to by constant.
 */
package com.zenralix.uniads.baidu;

public final class R$id {

    public static final int btn_action = 0x7f0900b5;

    public static final int content_layout = 0x7f090113;

    public static final int content_status = 0x7f090115;

    public static final int content_text = 0x7f090116;

    public static final int left_icon = 0x7f0904f9;

    public static final int notification_container = 0x7f0905af;

    public static final int notification_title = 0x7f0905b2;

    public static final int progress_bar = 0x7f0907a2;
}
