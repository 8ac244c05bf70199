/*
 * Abstract base binding that exposes ten views of a weather card to subclasses: two image views, a
 * content and a footer layout, and six TextViews. The constructor forwards the component, root and
 * field count to ViewDataBinding. It then fills each field from one constructor argument.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WeatherInfoBinding extends ViewDataBinding  {

    @NonNull
    public final com.fendelia.server.ctslink.module.weather.RImageView weatherIcon;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final com.fendelia.server.ctslink.widget.XConstraintLayout contentLayout;
    @NonNull
    public final com.fendelia.server.ctslink.widget.XLinearLayout tvAppMark;
    @NonNull
    public final android.widget.TextView tvHealth;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvSmile;
    @NonNull
    public final android.widget.TextView tvTemperature;
    @NonNull
    public final android.widget.TextView tvUmbrella;
    @NonNull
    public final android.widget.TextView tvWeatherStateDes;

    public WeatherInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fendelia.server.ctslink.module.weather.RImageView weatherIcon, android.widget.ImageView icon, com.fendelia.server.ctslink.widget.XConstraintLayout contentLayout, com.fendelia.server.ctslink.widget.XLinearLayout footerLayout, android.widget.TextView TextView, android.widget.TextView maxMinTv, android.widget.TextView weatherDescrip, android.widget.TextView weatherHumidity, android.widget.TextView weatherWind, android.widget.TextView weatherPressure, android.widget.TextView weatherVisibility) {
        super(_bindingComponent, _root, _localFieldCount);
        this.weatherIcon = weatherIcon;
        this.iconView = icon;
        this.contentLayout = contentLayout;
        // tvAppMark holds the footerLayout argument, and iconView holds the argument named icon.
        this.tvAppMark = footerLayout;
        // The argument named TextView fills tvHealth; maxMinTv is not stored, and
        // tvLocation takes weatherDescrip.
        this.tvHealth = TextView;
        this.tvLocation = weatherDescrip;
        // From here field and argument names differ: tvSmile takes weatherHumidity, tvTemperature
        // takes weatherWind, tvUmbrella takes weatherPressure and tvWeatherStateDes takes
        // weatherVisibility.
        this.tvSmile = weatherHumidity;
        this.tvTemperature = weatherWind;
        this.tvUmbrella = weatherPressure;
        this.tvWeatherStateDes = weatherVisibility;
    }
}
