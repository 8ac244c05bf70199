/*
 * Maps raw resource names to integer IDs, which are passed to Android's raw resource access to
 * open the bundled files, for example as an input stream.
 */
package com.jalritec.module_wifi_monitor;

/**
 * Values share the 0x7f10 prefix, marking one resource type within the app package, and rise by
 * one per entry. Like any inlined constant, each ID must be regenerated together with the code
 * that uses it.
 */
public final class R$raw {
  public static final int ksad_detail_center_like_anim_new_ui = 0x7f100002;
  
  public static final int ksad_detail_comment_like_anim_2 = 0x7f100003;
  
  public static final int ksad_detail_comment_unlike_anim_2 = 0x7f100004;
  
  public static final int ksad_detail_guider_slide_left = 0x7f100005;
  
  public static final int ksad_detail_guider_slide_up_new = 0x7f100006;
  
  public static final int ksad_detail_loading_amin_bottom = 0x7f100007;
  
  public static final int ksad_detail_loading_amin_new = 0x7f100008;
  
  public static final int ksad_detail_right_button_like_anim_2 = 0x7f100009;
  
  public static final int ksad_detail_right_button_unlike_anim_2 = 0x7f10000a;
  
  public static final int ksad_live_author_icon = 0x7f10000b;
  
  public static final int ksad_live_home_entry_icon = 0x7f10000c;
  
  public static final int ksad_page_loading_light_anim = 0x7f10000d;
  
  public static final int kwaiplayer_fragment_shader = 0x7f10000e;
  
  public static final int kwaiplayer_vertex_shader = 0x7f10000f;
}
