/*
 * Abstract binding base with five text views, four images and two Lottie animations as public
 * final fields; its constructor takes fifteen views, keeps eleven and assigns each by argument
 * position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public abstract class WeatherCardBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView delayVal;
    @NonNull
    public final TextView downloadVal;
    @NonNull
    public final ImageView ivWeatherIcon;
    @NonNull
    public final ImageView loadingDelay;
    @NonNull
    public final ImageView loadingDownload;
    @NonNull
    public final ImageView loadingUpload;
    @NonNull
    public final LottieAnimationView progressAnim;
    @NonNull
    public final TextView tvLow;
    @NonNull
    public final TextView startTesting;
    @NonNull
    public final LottieAnimationView testingAnim;
    @NonNull
    public final TextView uploadVal;

    /**
     * Field names do not follow argument names: _temperature becomes delayVal, _background, _mask
     * and _badge become the three loading images, _high becomes startTesting and _update becomes
     * uploadVal, while _all, _extra and _note are not kept.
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
        this.delayVal = _temperature;
        // downloadVal takes the third view argument, passing over _label.
        this.downloadVal = _description;
        this.ivWeatherIcon = _weatherIcon;
        this.loadingDelay = _background;
        this.loadingDownload = _mask;
        this.loadingUpload = _badge;
        this.progressAnim = _lottieWeather;
        this.tvLow = _low;
        this.startTesting = _high;
        this.testingAnim = _lottieRain;
        this.uploadVal = _update;
    }
}
