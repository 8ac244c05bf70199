package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

/**
 * Abstract base for the weather card. It takes fifteen views in parameter order and keeps eleven
 * of them as fields.
 */
public abstract class WeatherCardBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView tvTemperature;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final ImageView ivWeatherIcon;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivMask;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final LottieAnimationView lottieWeather;
    @NonNull
    public final TextView tvLow;
    @NonNull
    public final TextView tvHigh;
    @NonNull
    public final LottieAnimationView lottieRain;
    @NonNull
    public final TextView tvUpdateTime;

    /**
     * _label, _all, _extra and _note are accepted but not stored. Removing any of them shifts the
     * positions that every subclass call relies on. Same-typed neighbours would then compile but
     * bind the wrong view.
     */
    public WeatherCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView _temperature
        , TextView _label
        , TextView _description
        , ImageView _weatherIcon
        , XConstraintLayout _all
        , ImageView _background
        , ImageView _mask
        , ImageView _badge
        , TextView _extra
        , LottieAnimationView _lottieWeather
        , TextView _low
        , TextView _high
        , LottieAnimationView _lottieRain
        , TextView _note
        , TextView _update
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTemperature = _temperature;
        // tvDescription takes the third view argument, passing over _label.
        this.tvDescription = _description;
        this.ivWeatherIcon = _weatherIcon;
        this.ivBackground = _background;
        this.ivMask = _mask;
        this.ivBadge = _badge;
        this.lottieWeather = _lottieWeather;
        this.tvLow = _low;
        this.tvHigh = _high;
        this.lottieRain = _lottieRain;
        this.tvUpdateTime = _update;
    }
}
