/*
 * Holds a title text, two edit fields and a hint text for a layout with two inputs. A subclass
 * supplies the views and this constructor stores them in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditBinding extends ViewDataBinding {

    @NonNull
    public final TextView hintText;
    @NonNull
    public final EditText inputFirst;
    @NonNull
    public final EditText inputSecond;
    @NonNull
    public final TextView titleText;

    /**
     * input1 and input2 become inputFirst and inputSecond in argument order.
     */
    public EditBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, EditText input1, EditText input2, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.inputFirst = input1;
        this.inputSecond = input2;
        this.hintText = hintText;
    }

}
