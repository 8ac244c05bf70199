/*
 * Abstract data binding base that keeps five of a layout's views as final fields and drops the
 * guideline passed to its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView equipDesc;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView equipName;

  @NonNull
  public final TextView infoIp;

  @NonNull
  public final TextView infoMac;

  public GuidelineTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, TextView leftText, Guideline guideline, TextView
      centerText, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The title becomes equipDesc. The left, center and right texts become equipName, infoIp and
    // infoMac, in that order.
    this.equipDesc = titleText;
    this.iconImage = iconImage;
    this.equipName = leftText;
    this.infoIp = centerText;
    this.infoMac = rightText;
  }
}
