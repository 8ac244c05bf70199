/*
 * Abstract base binding for a file list screen. It keeps an icon, three linear layouts, a
 * RecyclerView and four text views, and it declares a @Bindable checked flag that concrete
 * subclasses set through setChecked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class FileListBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final XLinearLayout firstLayout;

  @NonNull
  public final XLinearLayout secondLayout;

  @NonNull
  public final XLinearLayout thirdLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final TextView timeView;

  /**
   * Bindable state meant to be written through setChecked.
   */
  @Bindable
  public boolean checked;

  /**
   * Fields are filled by position, not by the parameter's meaning: thirdLayout takes
   * linearLayout1, and subtitleView, sizeView and timeView take textView2, textView3 and
   * textView4, so a subclass must pass views in exactly this order.
   */
  public FileListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView imageView, XLinearLayout list, XLinearLayout linearLayout,
      XLinearLayout xLinearLayout, XLinearLayout linearLayout1, RecyclerView recyclerView,
      TextView textView, TextView textView2, TextView textView3, TextView textView4,
      XConstraintLayout xConstraintLayout, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = imageView;
    this.firstLayout = list;
    this.secondLayout = linearLayout;
    this.thirdLayout = linearLayout1;
    this.recyclerView = recyclerView;
    this.subtitleView = textView2;
    this.sizeView = textView3;
    this.timeView = textView4;
  }

  /**
   * Abstract, so each concrete binding defines how a new checked value is applied.
   */
  public abstract void setChecked(boolean checked);
}
