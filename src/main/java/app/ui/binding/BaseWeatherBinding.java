package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.module.weather.RImageView;

public abstract class BaseWeatherBinding extends ViewDataBinding {

    @NonNull
    public final RImageView appIcon ;

    @NonNull
    public final TextView textView ;

    @NonNull
    public final TextView textSubtitle ;

    @NonNull
    public final TextView textDes ;


    /**
     * Each argument goes to the field of the same name. Three share the TextView type, so a
     * reordered call compiles but binds the wrong views.
     */
    public BaseWeatherBinding(Object bindingComponent, View root, int localFieldCount
        , RImageView appIcon, TextView textView, TextView textSubtitle, TextView textDes
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appIcon = appIcon;
        this.textView = textView;
        this.textSubtitle = textSubtitle;
        this.textDes = textDes;
    }

}
