/*
 * A dialog that cannot be cancelled. createView inflates the layout, sets the root to 0.8 alpha
 * and then calls initView. Callers supply the description text and a click listener for the
 * commonText view, and both calls require createView to have run first. No view gets a default
 * close handler here.
 */
package app.lockscreen.permission;

import com.fendelia.server.ctslink.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.dialog.BaseDialog;
import app.ui.binding.TextPanelBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PresenceStopDialog extends BaseDialog {
    /**
     * Null until createView assigns it.
     */
    public TextPanelBinding binding;

    public PresenceStopDialog(Context mContext) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        FrameLayout frameLayout = this.getBinding().container;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "mBinding.container");
        frameLayout.setBackground(null);
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    /**
     * Overwrites whatever text the layout placed in that view. Throws if called before createView.
     */
    public final void setDescription(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView textView = binding.textView5;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.textDesc");
        textView.setText(text);
    }

    /**
     * commonText is the only click target wired here, so closing depends on what this listener
     * does.
     */
    public final void setPrimaryListener(final View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.commonText.setOnClickListener(listener);
    }

    @Override
    public View createView(ViewGroup parent) {
        Intrinsics.checkNotNull(parent);
        ViewDataBinding inflated = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.lbesec_dialog_defence_stop,
                parent, false);
        Intrinsics.checkNotNullExpressionValue(inflated,
                "DataBindingUtil.inflate(\u2026ence_stop, parent, false)");
        binding = (TextPanelBinding) inflated;

        TextPanelBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // The alpha applies to the root and every child drawn inside it, making the whole panel 80
        // percent opaque.
        root.setAlpha(0.8F);
        initView();

        // Fetches the same root object again after initView, and that root is what gets returned.
        TextPanelBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        root = binding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
