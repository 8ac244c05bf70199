/*
 * Maps layout resource ids and root-view tags to binding objects for 119 layouts, answering the
 * data binding library through the DataBinderMapper methods. getDataBinder turns a resource id
 * into a local id from 1 to 119 through resourceIdToLocalId and requires a tag on the root view.
 * It then passes control, by groups of fifty, to one of three factory methods, which compare the
 * tag with one expected string and construct the binding. getLayoutId goes the other way, from a
 * tag string to a resource id, through LayoutIdLookup. The tables are static, filled when their
 * classes load, and only read by the methods here.
 */
package com.android.ctstar.wifimagic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.AboutBinding;
import app.ui.binding.AdAnimBinding;
import app.ui.binding.AdSettingBinding;
import app.ui.binding.AntiVirusBinding;
import app.ui.binding.AppItemBinding;
import app.ui.binding.AppPermissionBinding;
import app.ui.binding.BackListBinding;
import app.ui.binding.BatteryBinding;
import app.ui.binding.CallSettingsBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.CardProgressBinding;
import app.ui.binding.ChooseIconBinding;
import app.ui.binding.CleanAppBinding;
import app.ui.binding.CleanAppBinding2;
import app.ui.binding.CleanAppBinding3;
import app.ui.binding.CleanDialogBinding;
import app.ui.binding.CleanHeaderBinding;
import app.ui.binding.CleanListBinding;
import app.ui.binding.CleanPageBinding;
import app.ui.binding.CleanPermissionBinding;
import app.ui.binding.CompleteBinding;
import app.ui.binding.ComposeMessageBinding;
import app.ui.binding.ConfirmDialogBinding;
import app.ui.binding.ContentTitleBinding;
import app.ui.binding.DashboardBinding;
import app.ui.binding.DateTimeBinding;
import app.ui.binding.DefenceBinding;
import app.ui.binding.DescBinding;
import app.ui.binding.DescDialogBinding;
import app.ui.binding.DialogBinding;
import app.ui.binding.EquipItemBinding;
import app.ui.binding.ExitDescBinding;
import app.ui.binding.ExitDialogBinding;
import app.ui.binding.ExtDescBinding;
import app.ui.binding.FileGridCardBinding;
import app.ui.binding.FileItemBinding;
import app.ui.binding.FileItemBinding2;
import app.ui.binding.FileItemBinding3;
import app.ui.binding.FileListBinding;
import app.ui.binding.FileListItemBinding;
import app.ui.binding.FileManagerBinding;
import app.ui.binding.FilePathItemBinding;
import app.ui.binding.FileSizeBinding;
import app.ui.binding.FileStateBinding;
import app.ui.binding.FileVideoBinding;
import app.ui.binding.FrameBinding;
import app.ui.binding.FrameContainerBinding;
import app.ui.binding.FuncStepBinding;
import app.ui.binding.FunctionPageBinding;
import app.ui.binding.GrantDialogBinding;
import app.ui.binding.GridViewBinding;
import app.ui.binding.HomeFragmentBindingImpl;
import app.ui.binding.HomeSpeedBinding;
import app.ui.binding.IconDescBinding;
import app.ui.binding.IconTextBinding2;
import app.ui.binding.IconTitleBinding;
import app.ui.binding.IconTitleBinding2;
import app.ui.binding.ImageOnlyBinding;
import app.ui.binding.ItemChooseBinding;
import app.ui.binding.ItemFileBindingImpl;
import app.ui.binding.ItemIconDescBinding;
import app.ui.binding.ItemStateBinding;
import app.ui.binding.ItemTimeStatusBinding;
import app.ui.binding.LottiePopupBinding;
import app.ui.binding.MainPagerBinding;
import app.ui.binding.NetBoostBinding;
import app.ui.binding.NetDelayBinding;
import app.ui.binding.NetworkUsageBinding;
import app.ui.binding.NewsCardBinding;
import app.ui.binding.NewsDetailBinding;
import app.ui.binding.NewsItemBinding;
import app.ui.binding.NewsItemBinding2;
import app.ui.binding.NewsListBinding;
import app.ui.binding.NoNetBinding;
import app.ui.binding.NumberResultBinding;
import app.ui.binding.PauseDialogBinding;
import app.ui.binding.PolicyBinding;
import app.ui.binding.PolicyDialogBinding;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.binding.RecyclerSettingBinding;
import app.ui.binding.RepairBinding;
import app.ui.binding.ResultDescBinding;
import app.ui.binding.ResultStateBinding;
import app.ui.binding.RootLayoutBinding;
import app.ui.binding.RootLinearBinding;
import app.ui.binding.ScanProgressViewBinding;
import app.ui.binding.ScanResultBinding3;
import app.ui.binding.ScoreBinding;
import app.ui.binding.ServeGuideBinding;
import app.ui.binding.ShadowViewBinding;
import app.ui.binding.SimpleFrameBinding;
import app.ui.binding.SingleLinearBinding;
import app.ui.binding.SpeedResultBinding;
import app.ui.binding.SpeedTestBinding2;
import app.ui.binding.TitleContainerBinding;
import app.ui.binding.SplashBinding;
import app.ui.binding.SplashItemBinding;
import app.ui.binding.StopBinding;
import app.ui.binding.StopDialogBinding;
import app.ui.binding.TitleAnimBinding;
import app.ui.binding.TitleBarBinding;
import app.ui.binding.TitleBarBindingImpl;
import app.ui.binding.TitleContainerBindingImpl;
import app.ui.binding.TitleContentBinding;
import app.ui.binding.TitleHolderBinding;
import app.ui.binding.ToolbarLayoutBindingImpl;
import app.ui.binding.ToolbarScanBinding;
import app.ui.binding.TopAdBinding;
import app.ui.binding.UpSpeedBinding;
import app.ui.binding.VideoFilesBinding;
import app.ui.binding.VideoItemBinding;
import app.ui.binding.WeatherBackgroundBinding;
import app.ui.binding.WeatherBinding;
import app.ui.binding.WifiInfoBinding;
import app.ui.binding.WifiListItemBinding;
import app.ui.binding.WifiListPageBinding;
import app.ui.binding.WifiPasswordDialogBinding;
import app.ui.binding.WifiStatusBinding;
import app.ui.binding.ProgressItemBinding;

/**
 * Answers for this module's own layouts and, through collectDependencies, names other mappers for
 * the layouts it does not cover. A layout change has to be mirrored in three places: the local-id
 * table, the factory case for its group, and the tag table. If they disagree, lookups for that
 * layout return null, return 0 or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by layout resource id and valued by a dense local id from 1 to 119, which the switch
   * statements below use as case labels. Local ids start at 1 so that 0 can mean the layout is not
   * handled here, because SparseIntArray.get returns 0 for a missing key. The initial capacity
   * equals the number of entries put below.
   */
  public static final SparseIntArray resourceIdToLocalId = new SparseIntArray(119);

  
  static {
    // The local ids are written out explicitly and run consecutively from 1. The value, not the
    // position of the line, decides which factory builds the layout: ids 1 to 50 go to
    // createActivityAndDialogBinding, 51 to 100 to createFragmentAndItemBinding, and 101 to 119 to
    // createItemAndViewBinding. Renumbering an entry without moving its case to the matching
    // method breaks dispatch.
    resourceIdToLocalId.put(R.layout.lbesec_activity_accelerate_layout,1);
        resourceIdToLocalId.put(R.layout.lbesec_activity_anti_virus,2);
        resourceIdToLocalId.put(R.layout.lbesec_activity_app_exit_ad,3);
        resourceIdToLocalId.put(R.layout.lbesec_activity_ash_removal,4);
        resourceIdToLocalId.put(R.layout.lbesec_activity_complete,5);
        resourceIdToLocalId.put(R.layout.lbesec_activity_defense_main,6);
        resourceIdToLocalId.put(R.layout.lbesec_activity_duplicate_file,7);
        resourceIdToLocalId.put(R.layout.lbesec_activity_duplicate_preview_file,8);
        resourceIdToLocalId.put(R.layout.lbesec_activity_evaluate,9);
        resourceIdToLocalId.put(R.layout.lbesec_activity_feedback,10);
        resourceIdToLocalId.put(R.layout.lbesec_activity_flow_monitor,11);
        resourceIdToLocalId.put(R.layout.lbesec_activity_fm_image_video,12);
        resourceIdToLocalId.put(R.layout.lbesec_activity_fm_preview,13);
        resourceIdToLocalId.put(R.layout.lbesec_activity_func_page,14);
        resourceIdToLocalId.put(R.layout.lbesec_activity_garbage_clean,15);
        resourceIdToLocalId.put(R.layout.lbesec_activity_high_accelerate,16);
        resourceIdToLocalId.put(R.layout.lbesec_activity_main,17);
        resourceIdToLocalId.put(R.layout.lbesec_activity_net_speed,18);
        resourceIdToLocalId.put(R.layout.lbesec_activity_network_optimize,19);
        resourceIdToLocalId.put(R.layout.lbesec_activity_news_layout,20);
        resourceIdToLocalId.put(R.layout.lbesec_activity_phone_lighten_layout,21);
        resourceIdToLocalId.put(R.layout.lbesec_activity_power_save,22);
        resourceIdToLocalId.put(R.layout.lbesec_activity_privacy_policy,23);
        resourceIdToLocalId.put(R.layout.lbesec_activity_scan_result,24);
        resourceIdToLocalId.put(R.layout.lbesec_activity_settings,25);
        resourceIdToLocalId.put(R.layout.lbesec_activity_splash,26);
        resourceIdToLocalId.put(R.layout.lbesec_activity_tip,27);
        resourceIdToLocalId.put(R.layout.lbesec_activity_video,28);
        resourceIdToLocalId.put(R.layout.lbesec_activity_wifi_channel_optimizate,29);
        resourceIdToLocalId.put(R.layout.lbesec_activity_wifi_info,30);
        resourceIdToLocalId.put(R.layout.lbesec_activity_wifi_manager,31);
        resourceIdToLocalId.put(R.layout.lbesec_clean_expand_item_layout,32);
        resourceIdToLocalId.put(R.layout.lbesec_clean_item_layout,33);
        resourceIdToLocalId.put(R.layout.lbesec_dialog_common_alert,34);
        resourceIdToLocalId.put(R.layout.lbesec_dialog_confirm_stop,35);
        resourceIdToLocalId.put(R.layout.lbesec_dialog_defence_stop,36);
        resourceIdToLocalId.put(R.layout.lbesec_dialog_delete_confirm_layout,37);
        resourceIdToLocalId.put(R.layout.lbesec_dialog_flow_usage,38);
        resourceIdToLocalId.put(R.layout.lbesec_dialog_improve_safe,39);
        resourceIdToLocalId.put(R.layout.lbesec_dialog_improve_speed,40);
        resourceIdToLocalId.put(R.layout.lbesec_dialog_open_gps,41);
        resourceIdToLocalId.put(R.layout.lbesec_dialog_open_perm,42);
        resourceIdToLocalId.put(R.layout.lbesec_dialog_perm_repair,43);
        resourceIdToLocalId.put(R.layout.lbesec_dialog_permission_all,44);
        resourceIdToLocalId.put(R.layout.lbesec_dialog_policy_guide,45);
        resourceIdToLocalId.put(R.layout.lbesec_dialog_policy_guide_agree,46);
        resourceIdToLocalId.put(R.layout.lbesec_dialog_progress,47);
        resourceIdToLocalId.put(R.layout.lbesec_dialog_refuse_stop,48);
        resourceIdToLocalId.put(R.layout.lbesec_dialog_request_openwifi,49);
        // Local id 50 is the last of the first group: (50 - 1) / 50 = 0 in integer division, so
        // createActivityAndDialogBinding builds it.
        resourceIdToLocalId.put(R.layout.lbesec_dialog_select_time,50);
        // Local id 51 opens the second group: (51 - 1) / 50 = 1 routes it to
        // createFragmentAndItemBinding, so case 51 must live there.
        resourceIdToLocalId.put(R.layout.lbesec_dialog_storage_permission,51);
        resourceIdToLocalId.put(R.layout.lbesec_dialog_use_permission,52);
        resourceIdToLocalId.put(R.layout.lbesec_dialog_wifi_connect,53);
        resourceIdToLocalId.put(R.layout.lbesec_dialog_wifi_state,54);
        resourceIdToLocalId.put(R.layout.lbesec_fm_news,55);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_ad_setup,56);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_anti_virus_layout,57);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_clean_display,58);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_cp_hardware_acceleration,59);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_discover,60);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_evaluate_result,61);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_flow_usage,62);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_highly_acc_result,63);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_mine,64);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_net_opt_result,65);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_new_clean,66);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_new_clean_up,67);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_one_key_result,68);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_power_optimize,69);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_power_save,70);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_screen_locker_little,71);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_screen_locker_new,72);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_screen_locker_second,73);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_speed_info,74);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_splash,75);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_tab_clean,76);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_video_clean_inner,77);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_video_clean_layout,78);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_video_detail,79);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_virus_clean_layout,80);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_virus_result_layout,81);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_wifi_channel_result,82);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_wifi_speed,83);
        resourceIdToLocalId.put(R.layout.lbesec_fragment_wx_clean_layout,84);
        resourceIdToLocalId.put(R.layout.lbesec_item_ad_holder,85);
        resourceIdToLocalId.put(R.layout.lbesec_item_ad_layout,86);
        resourceIdToLocalId.put(R.layout.lbesec_item_anti_virus_result,87);
        resourceIdToLocalId.put(R.layout.lbesec_item_clean_expand_item_view,88);
        resourceIdToLocalId.put(R.layout.lbesec_item_clean_label,89);
        resourceIdToLocalId.put(R.layout.lbesec_item_complete_layout,90);
        resourceIdToLocalId.put(R.layout.lbesec_item_deep_clean,91);
        resourceIdToLocalId.put(R.layout.lbesec_item_dupliate_file_layout,92);
        resourceIdToLocalId.put(R.layout.lbesec_item_duplicate_content,93);
        resourceIdToLocalId.put(R.layout.lbesec_item_duplicate_top_layout,94);
        resourceIdToLocalId.put(R.layout.lbesec_item_floating_news_expansion_multi_pic_layout,95);
        resourceIdToLocalId.put(R.layout.lbesec_item_floating_news_expansion_normal_layout,96);
        resourceIdToLocalId.put(R.layout.lbesec_item_fm_clean_layout,97);
        resourceIdToLocalId.put(R.layout.lbesec_item_fm_file_preview,98);
        resourceIdToLocalId.put(R.layout.lbesec_item_fm_image_video,99);
        // Local id 100 is the last of the second group, since (100 - 1) / 50 = 1 in integer
        // division.
        resourceIdToLocalId.put(R.layout.lbesec_item_fm_other_file,100);
        // Local id 101 opens the third group: (101 - 1) / 50 = 2 sends it to
        // createItemAndViewBinding.
        resourceIdToLocalId.put(R.layout.lbesec_item_highly_accelerate,101);
        resourceIdToLocalId.put(R.layout.lbesec_item_home_label,102);
        resourceIdToLocalId.put(R.layout.lbesec_item_power_save,103);
        resourceIdToLocalId.put(R.layout.lbesec_item_scan_result,104);
        resourceIdToLocalId.put(R.layout.lbesec_item_wifi,105);
        resourceIdToLocalId.put(R.layout.lbesec_item_wifi_top_layout,106);
        resourceIdToLocalId.put(R.layout.lbesec_lock_time_item_layout,107);
        resourceIdToLocalId.put(R.layout.lbesec_new_guide_connected_layout,108);
        resourceIdToLocalId.put(R.layout.lbesec_new_guide_unconnect_layout,109);
        resourceIdToLocalId.put(R.layout.lbesec_outside_dialog_layout,110);
        resourceIdToLocalId.put(R.layout.lbesec_title_black_layout,111);
        resourceIdToLocalId.put(R.layout.lbesec_title_white_layout,112);
        resourceIdToLocalId.put(R.layout.lbesec_video_clean_item_layout,113);
        resourceIdToLocalId.put(R.layout.lbesec_video_detail_item_layout,114);
        resourceIdToLocalId.put(R.layout.lbesec_view_floating_news_collapse_layout,115);
        resourceIdToLocalId.put(R.layout.lbesec_view_floating_news_expansion_layout,116);
        resourceIdToLocalId.put(R.layout.lbesec_view_floating_weather_expansion_layout,117);
        resourceIdToLocalId.put(R.layout.lbesec_view_floating_weather_pack_up_layout,118);
        // Local id 119 is the highest. Since (119 - 1) / 50 = 2, no id in this table reaches a
        // group beyond 2, and the dispatch switch needs no further case. A layout appended here as
        // id 120 would still land in group 2 and would need its case in createItemAndViewBinding.
        resourceIdToLocalId.put(R.layout.lbesec_wx_clean_item_layout,119);
  }
  
  /**
   * Returns a fresh list on each call holding four mappers from library and module packages.
   * Layouts owned by those packages are resolved by their own mappers rather than by this class.
   * The list order is the order in which the mappers are added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each dependency is constructed anew on every call; this class keeps no cached instance of
    // them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torsavio.library.DataBinderMapperImpl());
    result.add(new com.jalritec.module_base.DataBinderMapperImpl());
    result.add(new com.jalritec.ui.DataBinderMapperImpl());
    // The caller receives the ArrayList itself. Because it is built per call, changing one
    // returned list does not affect later calls.
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. The resource id is first translated to a
   * local id, and ids absent from resourceIdToLocalId give null without touching the view. For a
   * known id the root must carry a tag, and the chosen factory either returns a new binding or
   * throws when the tag does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so an unknown layout id yields 0
    // here rather than an exception.
    int localizedLayoutId = resourceIdToLocalId.get(layoutId);
    // The table holds only 1 to 119, never 0 or a negative number, so this test amounts to asking
    // whether the layout belongs to this mapper.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views of other layouts
      // never need a tag.
      final Object tag = view.getTag();
      // A handled layout without a tag cannot be matched to its binding. This stops it with an
      // unchecked exception before any factory runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // local ids are handled in groups of 50, one factory method per group
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 covers local ids 1 to 50; for example, local id 17 gives (17 - 1) / 50 = 0.
        case  0: {
          // The tag already read above is passed along, so the factory does not call getTag again.
          return createActivityAndDialogBinding(component, view, localizedLayoutId, tag);
        }
        // Group 1 covers local ids 51 to 100; for example, local id 83 gives (83 - 1) / 50 = 1.
        case  1: {
          return createFragmentAndItemBinding(component, view, localizedLayoutId, tag);
        }
        // Group 2 covers local ids 101 to 119; for example, local id 119 gives (119 - 1) / 50 = 2.
        case  2: {
          return createItemAndViewBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids missing from the table. Every local id in the table falls in groups 0
    // to 2, and each factory returns or throws for every id of its group, so a handled layout does
    // not get here.
    return null;
  }

  /**
   * Maps a root tag string back to its layout resource id, the reverse of the tag check in the
   * factories. It returns 0 for not found, matching the 0 that stands for a miss in
   * resourceIdToLocalId.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is consulted; this also avoids loading
    // LayoutIdLookup for it.
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact string match, so the tag must include the layout/ prefix and the _0
    // suffix. For example, layout/lbesec_activity_main_0 returns R.layout.lbesec_activity_main.
    Integer tmpVal = LayoutIdLookup.layoutTagToResourceId.get(tag);
    // An absent tag gives a null Integer. Checking it before unboxing keeps the method from
    // throwing NullPointerException and returns 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds bindings for local ids 101 to 119, the third group. Like the other two factories, it
   * accepts exactly one tag per id, the layout name written as layout/<name>_0. Any other tag
   * makes it throw IllegalArgumentException naming the layout and the received tag. It is public,
   * so it can also be called directly, and then an id outside 101 to 119 returns null.
   */
  public final ViewDataBinding createItemAndViewBinding(DataBindingComponent component, View view,
       int localizedLayoutId, Object tag) {
    // The case labels are local ids, not resource ids, so a direct caller must pass the value
    // found in resourceIdToLocalId.
    switch(localizedLayoutId) {
      // Local id 101, the first of this group, is the value resourceIdToLocalId gives for
      // R.layout.lbesec_item_highly_accelerate.
      case  101: {
        // Calling equals on the string literal means a tag that is not a String, or that carries
        // another suffix such as _1, compares false. It then reaches the throw rather than causing
        // a ClassCastException.
        if ("layout/lbesec_item_highly_accelerate_0".equals(tag)) {
          return new ImageOnlyBinding(component, view);
        }
        // String concatenation puts the received tag into the message, so a non-String tag shows
        // its toString value.
        throw new IllegalArgumentException("The tag for lbesec_item_highly_accelerate is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/lbesec_item_home_label_0".equals(tag)) {
          return new IconTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_home_label is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/lbesec_item_power_save_0".equals(tag)) {
          return new ItemChooseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_power_save is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/lbesec_item_scan_result_0".equals(tag)) {
          return new EquipItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_scan_result is invalid. Received: " + tag);
      }
      // Each case builds its binding class from the same two arguments, passing the component and
      // the root view through unchanged.
      case  105: {
        if ("layout/lbesec_item_wifi_0".equals(tag)) {
          return new WifiListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_wifi is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/lbesec_item_wifi_top_layout_0".equals(tag)) {
          return new RootLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_wifi_top_layout is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/lbesec_lock_time_item_layout_0".equals(tag)) {
          return new ItemTimeStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_lock_time_item_layout is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/lbesec_new_guide_connected_layout_0".equals(tag)) {
          return new LottiePopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_new_guide_connected_layout is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/lbesec_new_guide_unconnect_layout_0".equals(tag)) {
          return new UpSpeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_new_guide_unconnect_layout is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/lbesec_outside_dialog_layout_0".equals(tag)) {
          return new TopAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_outside_dialog_layout is invalid. Received: " + tag);
      }
      // Ids 111 and 112 return two different classes, TitleBarBindingImpl and TitleBarBinding.
      // Code that casts the result must use the class for the layout it inflated.
      case  111: {
        if ("layout/lbesec_title_black_layout_0".equals(tag)) {
          return new TitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_title_black_layout is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/lbesec_title_white_layout_0".equals(tag)) {
          return new TitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_title_white_layout is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/lbesec_video_clean_item_layout_0".equals(tag)) {
          return new ChooseIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_video_clean_item_layout is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/lbesec_video_detail_item_layout_0".equals(tag)) {
          return new FileListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_video_detail_item_layout is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/lbesec_view_floating_news_collapse_layout_0".equals(tag)) {
          return new NewsItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_view_floating_news_collapse_layout is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/lbesec_view_floating_news_expansion_layout_0".equals(tag)) {
          return new NewsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_view_floating_news_expansion_layout is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/lbesec_view_floating_weather_expansion_layout_0".equals(tag)) {
          return new WeatherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_view_floating_weather_expansion_layout is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/lbesec_view_floating_weather_pack_up_layout_0".equals(tag)) {
          return new WeatherBackgroundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_view_floating_weather_pack_up_layout is invalid. Received: " + tag);
      }
      // Local id 119 is the last case in this method and the highest id in the mapper.
      case  119: {
        if ("layout/lbesec_wx_clean_item_layout_0".equals(tag)) {
          return new ItemFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_wx_clean_item_layout is invalid. Received: " + tag);
      }
    }
    // Reachable only when the method is called directly with an id that has no case here, such as
    // 100 or 120; getDataBinder sends only ids 101 to 119.
    return null;
  }

  /**
   * Builds bindings for local ids 51 to 100, the second group, which getDataBinder selects when
   * (id - 1) / 50 = 1. It follows the same tag rule as the other factories: one exact tag per id,
   * and an IllegalArgumentException for any other.
   */
  public final ViewDataBinding createFragmentAndItemBinding(DataBindingComponent component, View view,
       int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Grouping follows local-id order, not the kind of layout. Ids 51 to 54 here therefore carry
      // dialog layout names even though later ids in this method carry fragment and item names.
      case  51: {
        if ("layout/lbesec_dialog_storage_permission_0".equals(tag)) {
          return new CleanAppBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_storage_permission is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/lbesec_dialog_use_permission_0".equals(tag)) {
          return new CleanDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_use_permission is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/lbesec_dialog_wifi_connect_0".equals(tag)) {
          return new WifiPasswordDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_wifi_connect is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/lbesec_dialog_wifi_state_0".equals(tag)) {
          return new WifiStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_wifi_state is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/lbesec_fm_news_0".equals(tag)) {
          return new FrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fm_news is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/lbesec_fragment_ad_setup_0".equals(tag)) {
          return new AdSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_ad_setup is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/lbesec_fragment_anti_virus_layout_0".equals(tag)) {
          return new ProgressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_anti_virus_layout is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/lbesec_fragment_clean_display_0".equals(tag)) {
          return new FileSizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_clean_display is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/lbesec_fragment_cp_hardware_acceleration_0".equals(tag)) {
          return new ItemIconDescBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_cp_hardware_acceleration is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/lbesec_fragment_discover_0".equals(tag)) {
          return new NoNetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_discover is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/lbesec_fragment_evaluate_result_0".equals(tag)) {
          return new ScoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_evaluate_result is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/lbesec_fragment_flow_usage_0".equals(tag)) {
          return new NetworkUsageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_flow_usage is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/lbesec_fragment_highly_acc_result_0".equals(tag)) {
          return new ResultDescBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_highly_acc_result is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/lbesec_fragment_mine_0".equals(tag)) {
          return new AboutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_mine is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/lbesec_fragment_net_opt_result_0".equals(tag)) {
          return new ExtDescBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_net_opt_result is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/lbesec_fragment_new_clean_0".equals(tag)) {
          return new FileStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_new_clean is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/lbesec_fragment_new_clean_up_0".equals(tag)) {
          return new AdAnimBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_new_clean_up is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/lbesec_fragment_one_key_result_0".equals(tag)) {
          return new DescBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_one_key_result is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/lbesec_fragment_power_optimize_0".equals(tag)) {
          return new BatteryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_power_optimize is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/lbesec_fragment_power_save_0".equals(tag)) {
          return new CleanPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_power_save is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/lbesec_fragment_screen_locker_little_0".equals(tag)) {
          return new HomeSpeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_screen_locker_little is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/lbesec_fragment_screen_locker_new_0".equals(tag)) {
          return new DashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_screen_locker_new is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/lbesec_fragment_screen_locker_second_0".equals(tag)) {
          return new DateTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_screen_locker_second is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/lbesec_fragment_speed_info_0".equals(tag)) {
          return new NetDelayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_speed_info is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/lbesec_fragment_splash_0".equals(tag)) {
          return new TitleContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_splash is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/lbesec_fragment_tab_clean_0".equals(tag)) {
          return new CardProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_tab_clean is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/lbesec_fragment_video_clean_inner_0".equals(tag)) {
          return new NumberResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_video_clean_inner is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/lbesec_fragment_video_clean_layout_0".equals(tag)) {
          return new CleanListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_video_clean_layout is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/lbesec_fragment_video_detail_0".equals(tag)) {
          return new CleanHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_video_detail is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/lbesec_fragment_virus_clean_layout_0".equals(tag)) {
          return new ScanProgressViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_virus_clean_layout is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/lbesec_fragment_virus_result_layout_0".equals(tag)) {
          return new AntiVirusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_virus_result_layout is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/lbesec_fragment_wifi_channel_result_0".equals(tag)) {
          return new IconDescBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_wifi_channel_result is invalid. Received: " + tag);
      }
      // Case 83 is the id traced in the group-1 example in getDataBinder. It returns
      // HomeFragmentBindingImpl only for the exact tag layout/lbesec_fragment_wifi_speed_0.
      case  83: {
        if ("layout/lbesec_fragment_wifi_speed_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_wifi_speed is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/lbesec_fragment_wx_clean_layout_0".equals(tag)) {
          return new ScanResultBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_fragment_wx_clean_layout is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/lbesec_item_ad_holder_0".equals(tag)) {
          return new SimpleFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_ad_holder is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/lbesec_item_ad_layout_0".equals(tag)) {
          return new SingleLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_ad_layout is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/lbesec_item_anti_virus_result_0".equals(tag)) {
          return new IconTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_anti_virus_result is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/lbesec_item_clean_expand_item_view_0".equals(tag)) {
          return new ItemStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_clean_expand_item_view is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/lbesec_item_clean_label_0".equals(tag)) {
          return new TitleHolderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_clean_label is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/lbesec_item_complete_layout_0".equals(tag)) {
          return new IconTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_complete_layout is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/lbesec_item_deep_clean_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_deep_clean is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/lbesec_item_dupliate_file_layout_0".equals(tag)) {
          return new FileItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_dupliate_file_layout is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/lbesec_item_duplicate_content_0".equals(tag)) {
          return new FilePathItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_duplicate_content is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/lbesec_item_duplicate_top_layout_0".equals(tag)) {
          return new AppItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_duplicate_top_layout is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/lbesec_item_floating_news_expansion_multi_pic_layout_0".equals(tag)) {
          return new NewsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_floating_news_expansion_multi_pic_layout is invalid. Received: " + tag);
      }
      // The tags for cases 95 and 96 differ only in the middle of the layout name. The full-string
      // comparison keeps them apart, so a view tagged for one layout cannot be bound as the other.
      case  96: {
        if ("layout/lbesec_item_floating_news_expansion_normal_layout_0".equals(tag)) {
          return new NewsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_floating_news_expansion_normal_layout is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/lbesec_item_fm_clean_layout_0".equals(tag)) {
          return new FileGridCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_fm_clean_layout is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/lbesec_item_fm_file_preview_0".equals(tag)) {
          return new FileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_fm_file_preview is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/lbesec_item_fm_image_video_0".equals(tag)) {
          return new VideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_fm_image_video is invalid. Received: " + tag);
      }
      // Local id 100 is the last of this group; ids from 101 upward go to
      // createItemAndViewBinding.
      case  100: {
        if ("layout/lbesec_item_fm_other_file_0".equals(tag)) {
          return new FileItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_item_fm_other_file is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here, such as 50 or 101, which getDataBinder never sends
    // to this method.
    return null;
  }

  /**
   * Builds bindings for local ids 1 to 50, the first group, which getDataBinder chooses when (id -
   * 1) / 50 = 0. Tag checking and failure behavior match the other two factories.
   */
  public final ViewDataBinding createActivityAndDialogBinding(DataBindingComponent component, View view,
       int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 1 is the lowest case; 0 is never a case because it means the layout is not
      // handled.
      case  1: {
        if ("layout/lbesec_activity_accelerate_layout_0".equals(tag)) {
          return new CompleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_accelerate_layout is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/lbesec_activity_anti_virus_0".equals(tag)) {
          return new TitleContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_anti_virus is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/lbesec_activity_app_exit_ad_0".equals(tag)) {
          return new SplashItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_app_exit_ad is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/lbesec_activity_ash_removal_0".equals(tag)) {
          return new CallSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_ash_removal is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/lbesec_activity_complete_0".equals(tag)) {
          return new BackListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_complete is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/lbesec_activity_defense_main_0".equals(tag)) {
          return new DefenceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_defense_main is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/lbesec_activity_duplicate_file_0".equals(tag)) {
          return new FileVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_duplicate_file is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/lbesec_activity_duplicate_preview_file_0".equals(tag)) {
          return new FileListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_duplicate_preview_file is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/lbesec_activity_evaluate_0".equals(tag)) {
          return new SpeedResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_evaluate is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/lbesec_activity_feedback_0".equals(tag)) {
          return new ComposeMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_feedback is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/lbesec_activity_flow_monitor_0".equals(tag)) {
          return new TitleAnimBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_flow_monitor is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/lbesec_activity_fm_image_video_0".equals(tag)) {
          return new VideoFilesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_fm_image_video is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/lbesec_activity_fm_preview_0".equals(tag)) {
          return new FileManagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_fm_preview is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/lbesec_activity_func_page_0".equals(tag)) {
          return new FunctionPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_func_page is invalid. Received: " + tag);
      }
      // Ids 2 and 15 construct TitleContainerBinding and TitleContainerBindingImpl respectively,
      // which are two separate classes. The type of the result therefore depends on which layout
      // was inflated.
      case  15: {
        if ("layout/lbesec_activity_garbage_clean_0".equals(tag)) {
          return new TitleContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_garbage_clean is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/lbesec_activity_high_accelerate_0".equals(tag)) {
          return new CleanAppBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_high_accelerate is invalid. Received: " + tag);
      }
      // Worked trace: R.layout.lbesec_activity_main maps to local id 17, and (17 - 1) / 50 = 0
      // selects this method. With the tag layout/lbesec_activity_main_0 this case returns a
      // MainPagerBinding; any other tag throws.
      case  17: {
        if ("layout/lbesec_activity_main_0".equals(tag)) {
          return new MainPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_main is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/lbesec_activity_net_speed_0".equals(tag)) {
          return new SpeedTestBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_net_speed is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/lbesec_activity_network_optimize_0".equals(tag)) {
          return new NetBoostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_network_optimize is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/lbesec_activity_news_layout_0".equals(tag)) {
          return new NewsDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_news_layout is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/lbesec_activity_phone_lighten_layout_0".equals(tag)) {
          return new RecyclerPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_phone_lighten_layout is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/lbesec_activity_power_save_0".equals(tag)) {
          return new ToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_power_save is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/lbesec_activity_privacy_policy_0".equals(tag)) {
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_privacy_policy is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/lbesec_activity_scan_result_0".equals(tag)) {
          return new ToolbarScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_scan_result is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/lbesec_activity_settings_0".equals(tag)) {
          return new FrameContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_settings is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/lbesec_activity_splash_0".equals(tag)) {
          return new SplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_splash is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/lbesec_activity_tip_0".equals(tag)) {
          return new FuncStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_tip is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/lbesec_activity_video_0".equals(tag)) {
          return new RootLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_video is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/lbesec_activity_wifi_channel_optimizate_0".equals(tag)) {
          return new ContentTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_wifi_channel_optimizate is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/lbesec_activity_wifi_info_0".equals(tag)) {
          return new WifiInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_wifi_info is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/lbesec_activity_wifi_manager_0".equals(tag)) {
          return new WifiListPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_activity_wifi_manager is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/lbesec_clean_expand_item_layout_0".equals(tag)) {
          return new GridViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_clean_expand_item_layout is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/lbesec_clean_item_layout_0".equals(tag)) {
          return new ResultStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_clean_item_layout is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/lbesec_dialog_common_alert_0".equals(tag)) {
          return new ExitDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_common_alert is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/lbesec_dialog_confirm_stop_0".equals(tag)) {
          return new PauseDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_confirm_stop is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/lbesec_dialog_defence_stop_0".equals(tag)) {
          return new ExitDescBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_defence_stop is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/lbesec_dialog_delete_confirm_layout_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_delete_confirm_layout is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/lbesec_dialog_flow_usage_0".equals(tag)) {
          return new StopDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_flow_usage is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/lbesec_dialog_improve_safe_0".equals(tag)) {
          return new GrantDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_improve_safe is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/lbesec_dialog_improve_speed_0".equals(tag)) {
          return new CleanPermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_improve_speed is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/lbesec_dialog_open_gps_0".equals(tag)) {
          return new CleanAppBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_open_gps is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/lbesec_dialog_open_perm_0".equals(tag)) {
          return new AppPermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_open_perm is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/lbesec_dialog_perm_repair_0".equals(tag)) {
          return new RepairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_perm_repair is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/lbesec_dialog_permission_all_0".equals(tag)) {
          return new ServeGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_permission_all is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/lbesec_dialog_policy_guide_0".equals(tag)) {
          return new PolicyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_policy_guide is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/lbesec_dialog_policy_guide_agree_0".equals(tag)) {
          return new PolicyDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_policy_guide_agree is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/lbesec_dialog_progress_0".equals(tag)) {
          return new ShadowViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_progress is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/lbesec_dialog_refuse_stop_0".equals(tag)) {
          return new StopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_refuse_stop is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/lbesec_dialog_request_openwifi_0".equals(tag)) {
          return new DescDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_request_openwifi is invalid. Received: " + tag);
      }
      // Local id 50 is the last case of this group; id 51 belongs to createFragmentAndItemBinding.
      case  50: {
        if ("layout/lbesec_dialog_select_time_0".equals(tag)) {
          return new RecyclerSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for lbesec_dialog_select_time is invalid. Received: " + tag);
      }
    }
    // Reached only for ids with no case here, such as 0 or 51, which getDataBinder never passes to
    // this method.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views. It returns null for a null or
   * empty array and for layout ids missing from the table. For a handled id it requires the first
   * view to be tagged and then returns null, so no layout of this mapper is built from several
   * roots here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The empty check comes first so that reading views[0] below cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: an unknown resource id gives 0 and skips to
    // the final null.
    int localizedLayoutId = resourceIdToLocalId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      // A missing tag on the first view throws even though no case would use the tag afterwards.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every handled local id leaves the switch unmatched and falls through
      // to the null below.
      switch(localizedLayoutId) {
      }
    }
    // Also the result for unknown layout ids, as in the single-view method.
    return null;
  }

  /**
   * Translates a binding-variable id to its name through BrIdNames. Ids other than 0, 1 and 2 give
   * null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.brIdToName.get(localId);
  }

  /**
   * Holds the names of the binding-variable ids known to this module. Java loads it once, when
   * convertBrIdToString first reads brIdToName.
   */
  public static class BrIdNames {
    /**
     * Capacity 3 matches the three entries put below.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<>(3);

    static {
      // Id 0 carries the name _all, and the named variables start at 1.
      brIdToName.put(0, "_all");
      // Ids 1 and 2 carry the names select and selectAll; converting any id outside 0 to 2 gives
      // null.
      brIdToName.put(1, "select");
      brIdToName.put(2, "selectAll");
    }

  }

  /**
   * Reverse table for getLayoutId, from root tag string to layout resource id. Java initializes
   * the nested class when its field is first read, which happens on the first non-null tag passed
   * to getLayoutId.
   */
  public static class LayoutIdLookup {
    /**
     * Keys use the same layout/<name>_0 form that the factories test for, so a tag a factory
     * accepts can be resolved here to the resource id of that factory's layout.
     */
    public static final HashMap<String, Integer> layoutTagToResourceId = new HashMap<String, Integer>(119);

    static {
      // Worked example: the tag layout/lbesec_activity_accelerate_layout_0 returns
      // R.layout.lbesec_activity_accelerate_layout. resourceIdToLocalId maps that to local id 1,
      // whose case accepts the same tag and builds a CompleteBinding.
      layoutTagToResourceId.put("layout/lbesec_activity_accelerate_layout_0", R.layout.lbesec_activity_accelerate_layout);
      layoutTagToResourceId.put("layout/lbesec_activity_anti_virus_0", R.layout.lbesec_activity_anti_virus);
      layoutTagToResourceId.put("layout/lbesec_activity_app_exit_ad_0", R.layout.lbesec_activity_app_exit_ad);
      layoutTagToResourceId.put("layout/lbesec_activity_ash_removal_0", R.layout.lbesec_activity_ash_removal);
      layoutTagToResourceId.put("layout/lbesec_activity_complete_0", R.layout.lbesec_activity_complete);
      layoutTagToResourceId.put("layout/lbesec_activity_defense_main_0", R.layout.lbesec_activity_defense_main);
      layoutTagToResourceId.put("layout/lbesec_activity_duplicate_file_0", R.layout.lbesec_activity_duplicate_file);
      layoutTagToResourceId.put("layout/lbesec_activity_duplicate_preview_file_0", R.layout.lbesec_activity_duplicate_preview_file);
      layoutTagToResourceId.put("layout/lbesec_activity_evaluate_0", R.layout.lbesec_activity_evaluate);
      layoutTagToResourceId.put("layout/lbesec_activity_feedback_0", R.layout.lbesec_activity_feedback);
      layoutTagToResourceId.put("layout/lbesec_activity_flow_monitor_0", R.layout.lbesec_activity_flow_monitor);
      layoutTagToResourceId.put("layout/lbesec_activity_fm_image_video_0", R.layout.lbesec_activity_fm_image_video);
      layoutTagToResourceId.put("layout/lbesec_activity_fm_preview_0", R.layout.lbesec_activity_fm_preview);
      layoutTagToResourceId.put("layout/lbesec_activity_func_page_0", R.layout.lbesec_activity_func_page);
      layoutTagToResourceId.put("layout/lbesec_activity_garbage_clean_0", R.layout.lbesec_activity_garbage_clean);
      layoutTagToResourceId.put("layout/lbesec_activity_high_accelerate_0", R.layout.lbesec_activity_high_accelerate);
      // The tag layout/lbesec_activity_main_0 resolves to R.layout.lbesec_activity_main, closing
      // the loop with the local-id-17 trace in createActivityAndDialogBinding.
      layoutTagToResourceId.put("layout/lbesec_activity_main_0", R.layout.lbesec_activity_main);
      layoutTagToResourceId.put("layout/lbesec_activity_net_speed_0", R.layout.lbesec_activity_net_speed);
      layoutTagToResourceId.put("layout/lbesec_activity_network_optimize_0", R.layout.lbesec_activity_network_optimize);
      layoutTagToResourceId.put("layout/lbesec_activity_news_layout_0", R.layout.lbesec_activity_news_layout);
      layoutTagToResourceId.put("layout/lbesec_activity_phone_lighten_layout_0", R.layout.lbesec_activity_phone_lighten_layout);
      layoutTagToResourceId.put("layout/lbesec_activity_power_save_0", R.layout.lbesec_activity_power_save);
      layoutTagToResourceId.put("layout/lbesec_activity_privacy_policy_0", R.layout.lbesec_activity_privacy_policy);
      layoutTagToResourceId.put("layout/lbesec_activity_scan_result_0", R.layout.lbesec_activity_scan_result);
      layoutTagToResourceId.put("layout/lbesec_activity_settings_0", R.layout.lbesec_activity_settings);
      layoutTagToResourceId.put("layout/lbesec_activity_splash_0", R.layout.lbesec_activity_splash);
      layoutTagToResourceId.put("layout/lbesec_activity_tip_0", R.layout.lbesec_activity_tip);
      layoutTagToResourceId.put("layout/lbesec_activity_video_0", R.layout.lbesec_activity_video);
      layoutTagToResourceId.put("layout/lbesec_activity_wifi_channel_optimizate_0", R.layout.lbesec_activity_wifi_channel_optimizate);
      layoutTagToResourceId.put("layout/lbesec_activity_wifi_info_0", R.layout.lbesec_activity_wifi_info);
      layoutTagToResourceId.put("layout/lbesec_activity_wifi_manager_0", R.layout.lbesec_activity_wifi_manager);
      layoutTagToResourceId.put("layout/lbesec_clean_expand_item_layout_0", R.layout.lbesec_clean_expand_item_layout);
      layoutTagToResourceId.put("layout/lbesec_clean_item_layout_0", R.layout.lbesec_clean_item_layout);
      layoutTagToResourceId.put("layout/lbesec_dialog_common_alert_0", R.layout.lbesec_dialog_common_alert);
      layoutTagToResourceId.put("layout/lbesec_dialog_confirm_stop_0", R.layout.lbesec_dialog_confirm_stop);
      layoutTagToResourceId.put("layout/lbesec_dialog_defence_stop_0", R.layout.lbesec_dialog_defence_stop);
      layoutTagToResourceId.put("layout/lbesec_dialog_delete_confirm_layout_0", R.layout.lbesec_dialog_delete_confirm_layout);
      layoutTagToResourceId.put("layout/lbesec_dialog_flow_usage_0", R.layout.lbesec_dialog_flow_usage);
      layoutTagToResourceId.put("layout/lbesec_dialog_improve_safe_0", R.layout.lbesec_dialog_improve_safe);
      layoutTagToResourceId.put("layout/lbesec_dialog_improve_speed_0", R.layout.lbesec_dialog_improve_speed);
      layoutTagToResourceId.put("layout/lbesec_dialog_open_gps_0", R.layout.lbesec_dialog_open_gps);
      layoutTagToResourceId.put("layout/lbesec_dialog_open_perm_0", R.layout.lbesec_dialog_open_perm);
      layoutTagToResourceId.put("layout/lbesec_dialog_perm_repair_0", R.layout.lbesec_dialog_perm_repair);
      layoutTagToResourceId.put("layout/lbesec_dialog_permission_all_0", R.layout.lbesec_dialog_permission_all);
      layoutTagToResourceId.put("layout/lbesec_dialog_policy_guide_0", R.layout.lbesec_dialog_policy_guide);
      layoutTagToResourceId.put("layout/lbesec_dialog_policy_guide_agree_0", R.layout.lbesec_dialog_policy_guide_agree);
      layoutTagToResourceId.put("layout/lbesec_dialog_progress_0", R.layout.lbesec_dialog_progress);
      layoutTagToResourceId.put("layout/lbesec_dialog_refuse_stop_0", R.layout.lbesec_dialog_refuse_stop);
      layoutTagToResourceId.put("layout/lbesec_dialog_request_openwifi_0", R.layout.lbesec_dialog_request_openwifi);
      layoutTagToResourceId.put("layout/lbesec_dialog_select_time_0", R.layout.lbesec_dialog_select_time);
      layoutTagToResourceId.put("layout/lbesec_dialog_storage_permission_0", R.layout.lbesec_dialog_storage_permission);
      layoutTagToResourceId.put("layout/lbesec_dialog_use_permission_0", R.layout.lbesec_dialog_use_permission);
      layoutTagToResourceId.put("layout/lbesec_dialog_wifi_connect_0", R.layout.lbesec_dialog_wifi_connect);
      layoutTagToResourceId.put("layout/lbesec_dialog_wifi_state_0", R.layout.lbesec_dialog_wifi_state);
      layoutTagToResourceId.put("layout/lbesec_fm_news_0", R.layout.lbesec_fm_news);
      layoutTagToResourceId.put("layout/lbesec_fragment_ad_setup_0", R.layout.lbesec_fragment_ad_setup);
      layoutTagToResourceId.put("layout/lbesec_fragment_anti_virus_layout_0", R.layout.lbesec_fragment_anti_virus_layout);
      layoutTagToResourceId.put("layout/lbesec_fragment_clean_display_0", R.layout.lbesec_fragment_clean_display);
      layoutTagToResourceId.put("layout/lbesec_fragment_cp_hardware_acceleration_0", R.layout.lbesec_fragment_cp_hardware_acceleration);
      layoutTagToResourceId.put("layout/lbesec_fragment_discover_0", R.layout.lbesec_fragment_discover);
      layoutTagToResourceId.put("layout/lbesec_fragment_evaluate_result_0", R.layout.lbesec_fragment_evaluate_result);
      layoutTagToResourceId.put("layout/lbesec_fragment_flow_usage_0", R.layout.lbesec_fragment_flow_usage);
      layoutTagToResourceId.put("layout/lbesec_fragment_highly_acc_result_0", R.layout.lbesec_fragment_highly_acc_result);
      layoutTagToResourceId.put("layout/lbesec_fragment_mine_0", R.layout.lbesec_fragment_mine);
      layoutTagToResourceId.put("layout/lbesec_fragment_net_opt_result_0", R.layout.lbesec_fragment_net_opt_result);
      layoutTagToResourceId.put("layout/lbesec_fragment_new_clean_0", R.layout.lbesec_fragment_new_clean);
      layoutTagToResourceId.put("layout/lbesec_fragment_new_clean_up_0", R.layout.lbesec_fragment_new_clean_up);
      layoutTagToResourceId.put("layout/lbesec_fragment_one_key_result_0", R.layout.lbesec_fragment_one_key_result);
      layoutTagToResourceId.put("layout/lbesec_fragment_power_optimize_0", R.layout.lbesec_fragment_power_optimize);
      layoutTagToResourceId.put("layout/lbesec_fragment_power_save_0", R.layout.lbesec_fragment_power_save);
      layoutTagToResourceId.put("layout/lbesec_fragment_screen_locker_little_0", R.layout.lbesec_fragment_screen_locker_little);
      layoutTagToResourceId.put("layout/lbesec_fragment_screen_locker_new_0", R.layout.lbesec_fragment_screen_locker_new);
      layoutTagToResourceId.put("layout/lbesec_fragment_screen_locker_second_0", R.layout.lbesec_fragment_screen_locker_second);
      layoutTagToResourceId.put("layout/lbesec_fragment_speed_info_0", R.layout.lbesec_fragment_speed_info);
      layoutTagToResourceId.put("layout/lbesec_fragment_splash_0", R.layout.lbesec_fragment_splash);
      layoutTagToResourceId.put("layout/lbesec_fragment_tab_clean_0", R.layout.lbesec_fragment_tab_clean);
      layoutTagToResourceId.put("layout/lbesec_fragment_video_clean_inner_0", R.layout.lbesec_fragment_video_clean_inner);
      layoutTagToResourceId.put("layout/lbesec_fragment_video_clean_layout_0", R.layout.lbesec_fragment_video_clean_layout);
      layoutTagToResourceId.put("layout/lbesec_fragment_video_detail_0", R.layout.lbesec_fragment_video_detail);
      layoutTagToResourceId.put("layout/lbesec_fragment_virus_clean_layout_0", R.layout.lbesec_fragment_virus_clean_layout);
      layoutTagToResourceId.put("layout/lbesec_fragment_virus_result_layout_0", R.layout.lbesec_fragment_virus_result_layout);
      layoutTagToResourceId.put("layout/lbesec_fragment_wifi_channel_result_0", R.layout.lbesec_fragment_wifi_channel_result);
      layoutTagToResourceId.put("layout/lbesec_fragment_wifi_speed_0", R.layout.lbesec_fragment_wifi_speed);
      layoutTagToResourceId.put("layout/lbesec_fragment_wx_clean_layout_0", R.layout.lbesec_fragment_wx_clean_layout);
      layoutTagToResourceId.put("layout/lbesec_item_ad_holder_0", R.layout.lbesec_item_ad_holder);
      layoutTagToResourceId.put("layout/lbesec_item_ad_layout_0", R.layout.lbesec_item_ad_layout);
      layoutTagToResourceId.put("layout/lbesec_item_anti_virus_result_0", R.layout.lbesec_item_anti_virus_result);
      layoutTagToResourceId.put("layout/lbesec_item_clean_expand_item_view_0", R.layout.lbesec_item_clean_expand_item_view);
      layoutTagToResourceId.put("layout/lbesec_item_clean_label_0", R.layout.lbesec_item_clean_label);
      layoutTagToResourceId.put("layout/lbesec_item_complete_layout_0", R.layout.lbesec_item_complete_layout);
      layoutTagToResourceId.put("layout/lbesec_item_deep_clean_0", R.layout.lbesec_item_deep_clean);
      layoutTagToResourceId.put("layout/lbesec_item_dupliate_file_layout_0", R.layout.lbesec_item_dupliate_file_layout);
      layoutTagToResourceId.put("layout/lbesec_item_duplicate_content_0", R.layout.lbesec_item_duplicate_content);
      layoutTagToResourceId.put("layout/lbesec_item_duplicate_top_layout_0", R.layout.lbesec_item_duplicate_top_layout);
      layoutTagToResourceId.put("layout/lbesec_item_floating_news_expansion_multi_pic_layout_0", R.layout.lbesec_item_floating_news_expansion_multi_pic_layout);
      layoutTagToResourceId.put("layout/lbesec_item_floating_news_expansion_normal_layout_0", R.layout.lbesec_item_floating_news_expansion_normal_layout);
      layoutTagToResourceId.put("layout/lbesec_item_fm_clean_layout_0", R.layout.lbesec_item_fm_clean_layout);
      layoutTagToResourceId.put("layout/lbesec_item_fm_file_preview_0", R.layout.lbesec_item_fm_file_preview);
      layoutTagToResourceId.put("layout/lbesec_item_fm_image_video_0", R.layout.lbesec_item_fm_image_video);
      layoutTagToResourceId.put("layout/lbesec_item_fm_other_file_0", R.layout.lbesec_item_fm_other_file);
      // This table carries no local id, so the grouping by fifty does not apply here. Only the tag
      // string and the resource id on each line must agree, and a HashMap keeps no order, so the
      // position of a line has no effect.
      layoutTagToResourceId.put("layout/lbesec_item_highly_accelerate_0", R.layout.lbesec_item_highly_accelerate);
      layoutTagToResourceId.put("layout/lbesec_item_home_label_0", R.layout.lbesec_item_home_label);
      layoutTagToResourceId.put("layout/lbesec_item_power_save_0", R.layout.lbesec_item_power_save);
      layoutTagToResourceId.put("layout/lbesec_item_scan_result_0", R.layout.lbesec_item_scan_result);
      layoutTagToResourceId.put("layout/lbesec_item_wifi_0", R.layout.lbesec_item_wifi);
      layoutTagToResourceId.put("layout/lbesec_item_wifi_top_layout_0", R.layout.lbesec_item_wifi_top_layout);
      layoutTagToResourceId.put("layout/lbesec_lock_time_item_layout_0", R.layout.lbesec_lock_time_item_layout);
      layoutTagToResourceId.put("layout/lbesec_new_guide_connected_layout_0", R.layout.lbesec_new_guide_connected_layout);
      layoutTagToResourceId.put("layout/lbesec_new_guide_unconnect_layout_0", R.layout.lbesec_new_guide_unconnect_layout);
      layoutTagToResourceId.put("layout/lbesec_outside_dialog_layout_0", R.layout.lbesec_outside_dialog_layout);
      layoutTagToResourceId.put("layout/lbesec_title_black_layout_0", R.layout.lbesec_title_black_layout);
      layoutTagToResourceId.put("layout/lbesec_title_white_layout_0", R.layout.lbesec_title_white_layout);
      layoutTagToResourceId.put("layout/lbesec_video_clean_item_layout_0", R.layout.lbesec_video_clean_item_layout);
      layoutTagToResourceId.put("layout/lbesec_video_detail_item_layout_0", R.layout.lbesec_video_detail_item_layout);
      layoutTagToResourceId.put("layout/lbesec_view_floating_news_collapse_layout_0", R.layout.lbesec_view_floating_news_collapse_layout);
      layoutTagToResourceId.put("layout/lbesec_view_floating_news_expansion_layout_0", R.layout.lbesec_view_floating_news_expansion_layout);
      layoutTagToResourceId.put("layout/lbesec_view_floating_weather_expansion_layout_0", R.layout.lbesec_view_floating_weather_expansion_layout);
      layoutTagToResourceId.put("layout/lbesec_view_floating_weather_pack_up_layout_0", R.layout.lbesec_view_floating_weather_pack_up_layout);
      // If an entry here is removed or misspelled, getLayoutId returns 0 for that tag, while
      // getDataBinder still handles the layout by its resource id.
      layoutTagToResourceId.put("layout/lbesec_wx_clean_item_layout_0", R.layout.lbesec_wx_clean_item_layout);
    }
  }
}
