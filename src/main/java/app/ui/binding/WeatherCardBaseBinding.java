/*
 * Abstract base binding holding a ConstraintLayout Group, three RImageViews and three TextViews,
 * which a subclass passes in from its mapped slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class WeatherCardBaseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * A constraint Group applies its visibility to all views it references, so changing mGroup's
     * visibility affects those views together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mGroup;
    @NonNull
    public final com.fendelia.server.ctslink.module.weather.RImageView mImageFirst;
    @NonNull
    public final com.fendelia.server.ctslink.module.weather.RImageView mImageSecond;
    @NonNull
    public final com.fendelia.server.ctslink.module.weather.RImageView mImageThird;
    @NonNull
    public final android.widget.TextView mTextFirst;
    @NonNull
    public final android.widget.TextView mTextSecond;
    @NonNull
    public final android.widget.TextView mTextThird;

    public WeatherCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group Group
        , com.fendelia.server.ctslink.module.weather.RImageView ImageFirst
        , com.fendelia.server.ctslink.module.weather.RImageView ImageSecond
        , com.fendelia.server.ctslink.module.weather.RImageView ImageThird
        , android.widget.TextView TextFirst
        , android.widget.TextView TextSecond
        , android.widget.TextView TextThird
        ) {
        // Arguments are stored by position: the Group, then the images first to third, then the
        // texts first to third. A subclass must pass its cast slots in that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.mGroup = Group;
        this.mImageFirst = ImageFirst;
        this.mImageSecond = ImageSecond;
        this.mImageThird = ImageThird;
        this.mTextFirst = TextFirst;
        this.mTextSecond = TextSecond;
        this.mTextThird = TextThird;
    }
}
