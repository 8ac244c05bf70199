/*
 * Data-binding holder for the clock screen's two text views and two layouts. Each field is final
 * and assigned once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class ClockScreenBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDate;
    @NonNull
    public final XLinearLayout llAdLogo;
    @NonNull
    public final XLinearLayout llDate;
    @NonNull
    public final TextView tvTime;

    /**
     * The boost arguments become llAdLogo and tvDate, the clean arguments llDate and tvTime.
     */
    public ClockScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, XLinearLayout boostLayout, XLinearLayout cleanLayout, TextView boostValue, TextView cleanValue) {
        // The base ViewDataBinding is built from the component, root and field count before the
        // view fields are set.
        super(_bindingComponent, _root, _localFieldCount);

        this.llAdLogo = boostLayout;
        this.llDate = cleanLayout;
        this.tvDate = boostValue;
        this.tvTime = cleanValue;
    }

}
