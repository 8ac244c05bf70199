/*
 * Base binding for a row of three text labels; the constructor keeps the three TextViews, in the
 * order given, as firstText, secondText and thirdText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class TextRowBinding extends ViewDataBinding {


    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;


    /**
     * The six views are positional: the animation view and the two linear layouts come first, and
     * the three TextViews after them fill the exposed fields.
     */
    public TextRowBinding(Object bindingComponent, View root, int localFieldCount
            , LottieAnimationView animView
            , XLinearLayout first
            , XLinearLayout second
            , TextView tvKey
            , TextView tvKey1
            , TextView tvKey2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = tvKey;
        this.secondText = tvKey1;
        this.thirdText = tvKey2;
    }
}
