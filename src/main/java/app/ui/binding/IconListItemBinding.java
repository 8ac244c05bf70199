/*
 * Abstract data-binding base that keeps one ImageView and four TextViews of a list item as public
 * final fields. Each is assigned once in the constructor, after ViewDataBinding is initialized,
 * and callers read the fields directly because nothing here changes them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconListItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleView, contentView, timeView, promptView;

  public IconListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView icon, ImageView avdFrom, TextView titleView, TextView contentView, TextView timeView, TextView promptView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
    this.contentView = contentView;
    this.timeView = timeView;
    this.promptView = promptView;
  }
}
