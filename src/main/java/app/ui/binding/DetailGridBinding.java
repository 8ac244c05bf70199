/*
 * Abstract data binding base that exposes a detail grid of an icon, row containers and a
 * description text view for each row, all final and set once. The constructor takes every view of
 * the layout in one long argument list and keeps a chosen subset, so callers reach rows and texts
 * only through these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class DetailGridBinding extends ViewDataBinding {
  @NonNull
  public final XLinearLayout itemOne;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final XLinearLayout llWifiInfoEncrypt;

  @NonNull
  public final XLinearLayout llWifiInfoFrequency;

  @NonNull
  public final XLinearLayout llWifiInfoIp;

  @NonNull
  public final XLinearLayout llWifiInfoMac;

  @NonNull
  public final XLinearLayout llWifiInfoSignal;

  @NonNull
  public final XLinearLayout llWifiInfoSpeed;

  @NonNull
  public final XLinearLayout itemEight;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView tvWifiInfoEncryptExt;

  @NonNull
  public final TextView tvWifiInfoFrequencyExt;

  @NonNull
  public final TextView tvWifiInfoIpExt;

  @NonNull
  public final TextView tvWifiInfoMacExt;

  @NonNull
  public final TextView tvWifiInfoSignalExt;

  @NonNull
  public final TextView tvWifiInfoSpeedExt;

  @NonNull
  public final TextView tvWifiName;

  /**
   * itemOne holds layoutOne, and the six ll_wifi_info_* fields and itemEight hold layoutFour
   * through layoutTen.
   * gridLayout, layoutTwo and layoutThree are dropped. The text fields keep only the desc views,
   * descOne to descEight, and drop every label view, so each textN is a description view.
   */
  public DetailGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XLinearLayout layoutOne, XConstraintLayout gridLayout, ImageView iconImage, XLinearLayout
      layoutTwo, XLinearLayout layoutThree, XLinearLayout layoutFour, XLinearLayout layoutFive,
      XLinearLayout layoutSix, XLinearLayout layoutSeven, XLinearLayout layoutEight, XLinearLayout
      layoutNine, XLinearLayout layoutTen, TextView descOneText, TextView labelOneText, TextView
      labelTwoText, TextView descTwoText, TextView labelThreeText, TextView descThreeText, TextView
      labelFourText, TextView descFourText, TextView labelFiveText, TextView descFiveText, TextView
      labelSixText, TextView descSixText, TextView labelSevenText, TextView descSevenText, TextView
      descEightText) {
    // The superclass must be initialized first. The assignments after it only copy references, so
    // a caller's argument order decides which view lands in which field.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOne = layoutOne;
    this.iconImage = iconImage;
    // Rows layoutFour to layoutNine map one to one onto the six wifi info rows, so
    // llWifiInfoEncrypt gets layoutFour and llWifiInfoSpeed gets layoutNine.
    this.llWifiInfoEncrypt = layoutFour;
    this.llWifiInfoFrequency = layoutFive;
    this.llWifiInfoIp = layoutSix;
    this.llWifiInfoMac = layoutSeven;
    this.llWifiInfoSignal = layoutEight;
    this.llWifiInfoSpeed = layoutNine;
    this.itemEight = layoutTen;
    // Texts are taken in the same order as the rows. descOneText goes to textOne, which pairs by
    // order with itemOne. descTwoText through descSevenText go to the encrypt, frequency, ip, mac,
    // signal and speed Ext fields, and descEightText goes to tvWifiName. For example,
    // tvWifiInfoIpExt receives descFourText.
    this.textOne = descOneText;
    this.tvWifiInfoEncryptExt = descTwoText;
    this.tvWifiInfoFrequencyExt = descThreeText;
    this.tvWifiInfoIpExt = descFourText;
    this.tvWifiInfoMacExt = descFiveText;
    this.tvWifiInfoSignalExt = descSixText;
    this.tvWifiInfoSpeedExt = descSevenText;
    this.tvWifiName = descEightText;
  }
}
