/*
 * Abstract data-binding base that keeps four views of a layout as public final fields: an
 * ExpandableListView, a CommonButton and two TextViews. Each is assigned once in the constructor,
 * after ViewDataBinding is set up, and callers read the fields directly because nothing here
 * reassigns them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalritec.ui.widget.CommonButton;

public abstract class ExpandableListBinding extends ViewDataBinding {

  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final CommonButton button;

  @NonNull
  public final TextView titleView, subtitleView;

  public ExpandableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView expandableList, CommonButton button, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableList = expandableList;
    this.button = button;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
