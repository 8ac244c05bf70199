package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.module.weather.RImageView;

public abstract class BaseWeatherBinding extends ViewDataBinding {

    @NonNull
    public final RImageView iconView ;

    @NonNull
    public final TextView titleView ;

    @NonNull
    public final TextView subtitleView ;

    @NonNull
    public final TextView descView ;


    /**
     * Each argument goes to one field, in order: iconView, titleView, subtitleView, descView.
     * Three share the TextView type, so a reordered call compiles but binds the wrong views.
     */
    public BaseWeatherBinding(Object bindingComponent, View root, int localFieldCount
        , RImageView appIcon, TextView textView, TextView textSubtitle, TextView textDes
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = appIcon;
        this.titleView = textView;
        this.subtitleView = textSubtitle;
        this.descView = textDes;
    }

}
