/*
 * A dialog shown as a welcome or permission prompt. createView inflates the layout, calls
 * initView, and then fills the message with the app name. setPrimaryListener attaches the caller's
 * listener to the action button once the binding exists. Each time the dialog is shown, a tracking
 * event is logged after the base onShow.
 */
package app.lockscreen.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;

import app.base.dialog.BaseDialog;
import app.tracking.helper.TrackHelper;
import app.ui.binding.ButtonPanelBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeDialog extends BaseDialog {
    /**
     * Null until createView assigns it. setPrimaryListener throws if it is called earlier.
     */
    public ButtonPanelBinding2 binding;

    public WelcomeDialog(Context mContext) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        FrameLayout frameLayout = this.getBinding().container;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "mBinding.container");
        frameLayout.setBackground(null);
    }

    /**
     * Attaches the caller's listener to the action button, replacing any previous one.
     */
    public final void setPrimaryListener(final View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.btnAction.setOnClickListener(listener);
    }

    @Override
    public View createView(ViewGroup parent) {
        Intrinsics.checkNotNull(parent);
        ViewDataBinding inflated = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.lbesec_dialog_permission_all,
                parent, false);
        Intrinsics.checkNotNullExpressionValue(inflated,
                "DataBindingUtil.inflate(\u2026ssion_all, parent, false)");
        binding = (ButtonPanelBinding2) inflated;
        // Called before the message text is filled in below.
        initView();
        ButtonPanelBinding2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView textView = binding.tvMessage;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvAppName");
        // Formats the welcome_use string with the app name, both read from the context's
        // resources.
        textView.setText(getContext().getResources().getString(R.string.welcome_use,
                getContext().getResources().getString(R.string.app_name)));
        ButtonPanelBinding2 binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        View root = binding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        // Logged after the base onShow on every show, not only the first.
        TrackHelper.logEvent("authority_dialog_show");
    }
}
