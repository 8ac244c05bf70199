/*
 * A dialog that inflates its layout in createView and keeps the binding. It exposes one hook, for
 * the button. The button gets no default handler, so until setPrimaryListener is called it reacts
 * to nothing, and closing is left to BaseDialog.
 */
package app.lockscreen.permission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;

import app.base.dialog.BaseDialog;
import app.ui.binding.ButtonBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OpenGpsDialog extends BaseDialog {
    /**
     * Null until createView assigns it.
     */
    public ButtonBinding binding;

    public OpenGpsDialog(Context mContext) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // Clears the base container's background so only the inflated layout draws one.
        FrameLayout frameLayout = this.getBinding().container;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "mBinding.container");
        frameLayout.setBackground(null);
    }

    /**
     * Must run after createView, since binding is read here; an earlier call throws. A second call
     * replaces the first listener.
     */
    public final void setPrimaryListener(final View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.button.setOnClickListener(listener);
    }

    @Override
    public View createView(ViewGroup parent) {
        Intrinsics.checkNotNull(parent);
        ViewDataBinding inflated = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.lbesec_dialog_open_gps,
                parent, false);
        Intrinsics.checkNotNullExpressionValue(inflated,
                "DataBindingUtil.inflate(\u2026_open_gps, parent, false)");
        // The cast cannot yield null because inflated was checked non-null just above, so the check
        // below always passes.
        binding = (ButtonBinding) inflated;
        ButtonBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
