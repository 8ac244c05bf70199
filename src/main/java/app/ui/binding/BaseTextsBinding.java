/*
 * Abstract data-binding base taking six TextViews. The first, textView1, is kept as textView, and
 * the third and sixth are kept under their parameter names. All six share one type, so argument
 * order alone decides which view lands in each field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTextsBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView ;

    @NonNull
    public final TextView textSubtitle ;

    @NonNull
    public final TextView battery_desc ;


    public BaseTextsBinding(Object bindingComponent, View root, int localFieldCount
        , TextView textView1, TextView batteryRootLayout, TextView textSubtitle, TextView textView2, TextView battery
        , TextView battery_desc
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView1;
        this.textSubtitle = textSubtitle;
        this.battery_desc = battery_desc;
    }

}
