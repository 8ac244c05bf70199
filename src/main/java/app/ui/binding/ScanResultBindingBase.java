/*
 * Abstract base for a scan result layout that stores four text views, two icons and a list in
 * final fields; the constructor forwards the binding component, root and field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.widget.XConstraintLayout;

public abstract class ScanResultBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView fourthText;

    public ScanResultBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView subtitle, TextView summary, ImageView firstIcon, ImageView secondIcon, ImageView icon, TextView action, RecyclerView list, TextView title, XConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);

        // Fields are named by position, not by role: subtitle becomes firstText, summary
        // secondText, action thirdText and title fourthText, so callers must pass views in the
        // parameter order.
        this.firstText = subtitle;
        this.secondText = summary;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdText = action;
        this.list = list;
        this.fourthText = title;
    }
}
