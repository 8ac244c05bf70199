/*
 * Abstract base binding for a file preview screen. It keeps three image views, two linear layouts,
 * three text views and a FileViewPager, and it declares a @Bindable selected flag that subclasses
 * update through setSelected.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.module.filemanager.FileViewPager;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class FilePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final XLinearLayout secondLayout;

  @NonNull
  public final XLinearLayout firstLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvHadChoose;

  @NonNull
  public final FileViewPager viewPager;

  @NonNull
  public final TextView selectTitle;

  /**
   * Bindable state meant to be written through setSelected.
   */
  @Bindable
  public boolean selected;

  /**
   * Views are assigned by position: the second argument becomes secondImageView and the third
   * becomes thirdImageView, the layout named list becomes firstLayout, and the text views fill
   * selectTitle, tvHadChoose and tvTitle in that order.
   */
  public FilePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView imageView4, ImageView imageView2,
      XConstraintLayout xConstraintLayout, XLinearLayout linearLayout, XLinearLayout list,
      XLinearLayout linearLayout1, TextView textView, TextView textView2, TextView textView3,
      FileViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImageView = imageView;
    this.secondImageView = imageView4;
    this.thirdImageView = imageView2;
    this.firstLayout = list;
    this.secondLayout = linearLayout1;
    this.selectTitle = textView;
    this.tvHadChoose = textView2;
    this.tvTitle = textView3;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so each concrete binding decides how a new selected value is applied.
   */
  public abstract void setSelected(boolean selected);
}
