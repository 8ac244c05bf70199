/*
 * Base binding for a weather card that keeps an RImageView, an icon, a constraint Group, the card
 * layout and a temperature label as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.module.weather.RImageView;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public abstract class WeatherCardBinding extends ViewDataBinding {

    @NonNull
    public final RImageView weatherImage;
    @NonNull
    public final ImageView weatherIcon;
    /**
     * A ConstraintLayout Group is not drawn itself; it lets callers act on its referenced views
     * together, for example by setting visibility on all of them at once.
     */
    @NonNull
    public final Group packUpContentLayout;
    @NonNull
    public final XConstraintLayout weatherLayout;
    @NonNull
    public final TextView tvTemperature;

    /**
     * Parameter names differ from the fields: weatherGroup is stored as packUpContentLayout and
     * weatherText as tvTemperature, so subclasses must pass the views in this positional order.
     */
    public WeatherCardBinding(Object bindingComponent, View root, int localFieldCount
            , RImageView weatherImage
            , ImageView weatherIcon
            , Group weatherGroup
            , XConstraintLayout weatherLayout
            , TextView weatherText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.weatherImage = weatherImage;
        this.weatherIcon = weatherIcon;
        this.packUpContentLayout = weatherGroup;
        this.weatherLayout = weatherLayout;
        this.tvTemperature = weatherText;
    }
}
