/*
 * Maps three drawable names to fixed integer resource identifiers, so code can use the names
 * instead of raw numbers.
 */
package com.zenralix.uniads.baidu;

public final class R$drawable {

    public static final int bd_bg_square_round_corner_blue = 0x7f080058;

    public static final int bd_progress_bar_horizontal_blue = 0x7f080059;

    public static final int ic_stat_bd_notif_download = 0x7f080122;
}
