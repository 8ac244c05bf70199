package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalritec.ui.widget.CommonTextView;

public abstract class BaseCommonTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView ;

    @NonNull
    public final CommonTextView actionUse ;

    @NonNull
    public final ImageView iconView ;

    @NonNull
    public final TextView textDesc ;


    @NonNull
    public final TextView titleView;

    /**
     * The field actionUse takes the second argument, the CommonTextView called summary. The
     * ImageView parameter named action is not stored; imgBg is kept as titleView.
     */
    public BaseCommonTextBinding(Object bindingComponent, View root, int localFieldCount
        , TextView textView, CommonTextView summary, ImageView action, ImageView imgCpuIcon, TextView imgBg
        , TextView textCpu
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = imgBg;
        this.textView = textView;
        this.actionUse = summary;
        this.iconView = imgCpuIcon;
        this.textDesc = textCpu;
    }

}
