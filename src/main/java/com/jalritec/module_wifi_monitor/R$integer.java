/*
 * Holds integer resource identifiers as compile-time constants, so code can pass a name such as
 * show_password_duration to the Android resource APIs instead of a raw number. Each value is an
 * ID, not the integer itself; the actual number is read at run time from the resource tables.
 */
package com.jalritec.module_wifi_monitor;

/**
 * All values share the 0x7f0a prefix, so they belong to one resource type of the app package.
 * Since the fields are static final ints, Java inlines them into calling code at compile time, so
 * an ID changed here does not reach callers until they are recompiled.
 */
public final class R$integer {
  public static final int abc_config_activityDefaultDur = 0x7f0a0000;
  
  public static final int abc_config_activityShortDur = 0x7f0a0001;
  
  public static final int app_bar_elevation_anim_duration = 0x7f0a0002;
  
  public static final int bottom_sheet_slide_duration = 0x7f0a0003;
  
  public static final int cancel_button_image_alpha = 0x7f0a0004;
  
  public static final int config_tooltipAnimTime = 0x7f0a0005;
  
  public static final int design_snackbar_text_max_lines = 0x7f0a0009;
  
  public static final int design_tab_indicator_anim_duration_ms = 0x7f0a000a;
  
  public static final int google_play_services_version = 0x7f0a000b;
  
  public static final int hide_password_duration = 0x7f0a000c;
  
  public static final int ksad_app_bar_elevation_anim_duration = 0x7f0a000d;
  
  public static final int mtrl_badge_max_character_count = 0x7f0a0015;
  
  public static final int mtrl_btn_anim_delay_ms = 0x7f0a0016;
  
  public static final int mtrl_btn_anim_duration_ms = 0x7f0a0017;
  
  public static final int mtrl_calendar_header_orientation = 0x7f0a0018;
  
  public static final int mtrl_calendar_selection_text_lines = 0x7f0a0019;
  
  public static final int mtrl_calendar_year_selector_span = 0x7f0a001a;
  
  public static final int mtrl_card_anim_delay_ms = 0x7f0a001b;
  
  public static final int mtrl_card_anim_duration_ms = 0x7f0a001c;
  
  public static final int mtrl_chip_anim_duration = 0x7f0a001d;
  
  public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0a001e;
  
  public static final int show_password_duration = 0x7f0a001f;
  
  public static final int status_bar_notification_info_maxnum = 0x7f0a0020;
  
  public static final int tt_video_progress_max = 0x7f0a0021;
}
