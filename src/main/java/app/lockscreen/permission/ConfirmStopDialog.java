/*
 * A confirmation dialog built on BaseDialog. It inflates its own layout in createView, keeps the
 * resulting binding, and reports show and click events to TrackHelper. The continue button logs an
 * event and then closes the dialog through onClose. The title text logs a different event and then
 * runs a listener supplied by the caller. The source string is read when the dialog is shown and
 * attached to the show event, so setSource has to come before onShow for its value to be reported.
 */
package app.lockscreen.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;

import app.base.dialog.BaseDialog;
import app.tracking.helper.TrackHelper;
import app.ui.binding.ButtonTextBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmStopDialog extends BaseDialog {
    /**
     * Null until createView assigns it. Every method here that reads it throws the
     * uninitialized-property exception if it is called before then.
     */
    public ButtonTextBinding binding;
    /**
     * Starts as the empty string, so a show event logged without a prior setSource carries an
     * empty source value.
     */
    public String source;

    public ConfirmStopDialog(Context mContext) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // Clears the background of the base dialog's container, so only the inflated layout draws
        // one.
        FrameLayout frameLayout = this.getBinding().container;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "mBinding.container");
        frameLayout.setBackground(null);
        this.source = "";
    }

    public final void setSource(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.source = value;
    }

    /**
     * Must run after createView, because binding is read here and calling earlier throws. Each
     * call replaces the title text's previous click listener.
     */
    public final void setConfirmListener(final View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        ButtonTextBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Logged before the caller's listener runs, so the event is recorded even if that
                // listener throws.
                TrackHelper.logEvent("event_return_break_close_click");
                // This path does not close the dialog itself.
                listener.onClick(it);
            }
        });
    }

    @Override
    public View createView(ViewGroup parent) {
        Intrinsics.checkNotNull(parent);
        ViewDataBinding inflated = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.lbesec_dialog_confirm_stop,
                parent, false);
        Intrinsics.checkNotNullExpressionValue(inflated,
                "DataBindingUtil.inflate(\u2026firm_stop, parent, false)");
        binding = (ButtonTextBinding) inflated;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The close behaviour is wired here, so the continue button works without any listener
        // from the caller.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                TrackHelper.logEvent("event_return_break_continue_click");
                onClose();
            }
        });
        ButtonTextBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onClose() {
        super.onClose();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        // Reads source at show time, so a setSource made after showing only affects later shows.
        TrackHelper.INSTANCE.trackEvent(
                "event_return_break_show", "source", this.source);
    }
}
