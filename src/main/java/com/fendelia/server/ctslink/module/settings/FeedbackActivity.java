/*
 * Feedback screen on BaseActivity with an ExitViewModel and the activity_feedback binding.
 * initView sizes the back arrow, wires the back and send clicks to the static handlers, and
 * attaches text watchers to the content and contact fields. updateSendButton recomputes the send
 * button's enabled state from those two fields. onSendClick checks content, then contact, then
 * network connectivity, and only when all three pass does it schedule a FuncAnimListener on the
 * container after 500 ms.
 */
package com.fendelia.server.ctslink.module.settings;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.fendelia.server.ctslink.R;
import com.jalritec.ui.base.BaseActivity;

import app.common.exit.viewmodel.ExitViewModel;
import app.common.util.network.ExitAdHelper;
import app.feature.ui.page.main.settings.ContactsTextWatcher;
import app.feature.ui.page.main.settings.ContentTextWatcher;
import app.feature.ui.page.main.settings.FuncAnimListener;
import app.ui.base.view.databinding.ActivityFeedbackBinding;

public final class FeedbackActivity extends BaseActivity<ExitViewModel, ActivityFeedbackBinding> {
    public static final int defaultFlag;

    /* Enables the send button only when both content and contact are filled in. */
    public static final void updateSendButton(FeedbackActivity activity) {
        int contentLength;
        boolean enabled;
        // contentLength is only a 0/1 flag for whether the content text is non-empty; the actual
        // length is never kept.
        if (activity.getBinding().etContent.getText().toString().length() > 0) {
            contentLength = 1;
        } else {
            contentLength = 0;
        }
        if (contentLength == 0) {
            enabled = false;
        } else {
            // The contact field is read only once content is present, so empty content disables
            // the button whatever the contact field holds.
            enabled = activity.getBinding().etContacts.getText().toString().length() > 0;
        }
        activity.getBinding().btnSend.setEnabled(enabled);
    }

    public static final void onSendClick(FeedbackActivity activity, View view) {
        // The checks run in a fixed order and stop at the first failure, so with both fields empty
        // only the feedback_content_invalid text is reported.
        boolean isEmpty = TextUtils.isEmpty(activity.getBinding().etContent.getText());
        if (isEmpty) {
            ub2a.ub39.ub39.ub39.ub22.ହ(activity, activity.getResources().getText(R.string.feedback_content_invalid), 0).ହ.show();
        } else {
            if (TextUtils.isEmpty(activity.getBinding().etContacts.getText())) {
                ub2a.ub39.ub39.ub39.ub22.ହ(activity, activity.getResources().getText(R.string.feedback_contact_invalid), 0).ହ.show();
            } else if (!ExitAdHelper.isNetworkConnected(activity)) {
                ub2a.ub39.ub39.ub39.ub22.ହ(activity, activity.getResources().getText(R.string.network_disconnect_error), 0).ହ.show();
            } else {
                // On success nothing is sent here directly; a FuncAnimListener built with this
                // activity is posted to the container and runs after 500 ms.
                activity.getBinding().container.postDelayed(new FuncAnimListener(activity), 500L);
                return;
            }
        }
    }

    public static final void onBackClick(FeedbackActivity activity, View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public Class<ExitViewModel> getViewModelClass() {
        return ExitViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        int drawableSize = (int) getResources().getDimension(R.dimen.dp_24);
        Drawable drawable = ub24.ub22.ub22.ub39.ub39.ଢ(this, R.drawable.black_back);
        if (drawable != null) {
            // setCompoundDrawablesRelative uses the drawable's own bounds, so they are set to a
            // dp_24 square; a null drawable leaves the start slot empty.
            drawable.setBounds(0, 0, drawableSize, drawableSize);
        }
        getBinding().tvBack.setCompoundDrawablesRelative(drawable, null, null, null);
        getBinding().tvBack.setOnClickListener(view -> onBackClick(this, view));
        getBinding().btnSend.setOnClickListener(view -> onSendClick(this, view));
        getBinding().etContent.addTextChangedListener(new ContentTextWatcher(this));
        getBinding().etContacts.addTextChangedListener(new ContactsTextWatcher(this));
    }

    static {
        defaultFlag = 0;
    }
}
