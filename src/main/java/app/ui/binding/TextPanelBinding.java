/*
 * Abstract data-binding base that keeps a CommonTextView and a plain TextView of its layout as
 * public final fields, both assigned once in the constructor after ViewDataBinding has been
 * initialized.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalritec.ui.widget.CommonTextView;

public abstract class TextPanelBinding extends ViewDataBinding {

  @NonNull
  public final CommonTextView commonText;

  @NonNull
  public final TextView textView5;

  public TextPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTextView commonText, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonText = commonText;
    this.textView5 = textView5;
  }
}
