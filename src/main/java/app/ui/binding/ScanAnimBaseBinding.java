/*
 * Base binding for a scan animation screen that stores the views it receives in public final
 * fields and passes only the component, root and field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Keeps the animation, the two texts, the back icon and the stop button,
 * and animView is stored as defenceAnim.
 */
public abstract class ScanAnimBaseBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final LottieAnimationView defenceAnim;
    @NonNull
    public final TextView funcDesc;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final Button closeBtn;

    public ScanAnimBaseBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animView, Button button, TextView titleText, TextView messageText, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        // Argument names differ from field names: button becomes closeBtn, titleText becomes
        // funcDesc and iconView becomes backBtn.
        this.closeBtn = button;
        this.defenceAnim = animView;
        this.funcDesc = titleText;
        this.messageText = messageText;
        this.backBtn = iconView;
    }
}
