/*
 * Collects a feedback message (inputSecond) and a contact (inputFirst). The titleText view acts as
 * the send button and is enabled only while both fields hold text. On click, checkInputValid
 * re-checks both fields and network availability, then FeedbackApi.send receives the content and
 * the contact. After a 500 ms delay, a success toast appears and the screen closes. hintText
 * serves as the back control and carries a sized back icon. The static ...Of methods simply
 * forward to the matching instance methods.
 */
package com.fendelia.server.ctslink.module.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import com.fendelia.server.ctslink.R;
import com.jalritec.ui.base.BaseActivity;

import app.tracking.helper.TrackHelper;
import app.ui.binding.EditBinding;
import app.base.vm.BaseViewModel;
import app.network.NetworkChecker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 *     desc   : 意見反饋界面
 */

public final class WifiFeedbackActivity extends BaseActivity<BaseViewModel, EditBinding> {
    public static final Companion Companion = new Companion(null);

    /**
     * Static forwarders with no logic of their own; each just calls the instance method on the
     * given activity.
     */
    public static final void updateSendButtonStateOf(WifiFeedbackActivity activity) {
        activity.updateSendButtonState();
    }

    public static final void showResultAndExitOf(WifiFeedbackActivity activity) {
        activity.showResultAndExit();
    }

    public static final boolean checkInputValidOf(WifiFeedbackActivity activity) {
        return activity.checkInputValid();
    }

    @Override
    public int getLayoutId() {
        return R.layout.lbesec_activity_feedback;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void setupViews() {
        setupBackIcon();
        getBinding().hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        getBinding().titleText.setOnClickListener(new View.OnClickListener() {
            // The button's enabled state reflects only whether text is present, so the click
            // repeats the checks and adds the network test before sending.
            @Override
            public void onClick(View v) {
                if (!checkInputValid()) {
                    return;
                }
                // Content is passed first and contact second, the reverse of the field names'
                // order.
                FeedbackApi.send(getBinding().inputSecond.getText().toString(), getBinding().inputFirst.getText().toString());
                showResultAndExit();
            }
        });
        // The send button's initial enabled state comes from the layout until the first text
        // change fires a watcher.
        bindTextWatchers();
    }

    public final void bindTextWatchers() {
        TextView contentInput = getBinding().inputSecond;
        Intrinsics.checkNotNullExpressionValue(contentInput, "binding.etContent");
        // Both watchers act only in afterTextChanged, so the button state is recomputed once per
        // edit of either field.
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSendButtonState();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        });
        TextView contactsInput = getBinding().inputFirst;
        Intrinsics.checkNotNullExpressionValue(contactsInput, "binding.etContacts");
        contactsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSendButtonState();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        });
    }

    public final void showResultAndExit() {
        // The delay is posted on the root view. The isFinishing check skips the event, the toast
        // and the back press if the activity began closing during those 500 ms.
        getBinding().getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    TrackHelper.logEvent("event_setting_feedback_confirm_click");
                    Toast.makeText(WifiFeedbackActivity.this, R.string.feedback_result_success, Toast.LENGTH_LONG).show();
                    onBackPressed();
                }
            }
        }, 500);
    }

    public final void updateSendButtonState() {
        EditText editText = getBinding().inputSecond;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.etContent");
        // Length is checked without trimming, so a single space counts as filled. Content "a" with
        // an empty contact disables the button; content " " with contact "x" enables it.
        boolean bothFilled = true;
        if (editText.getText().toString().length() > 0) {
            EditText editText2 = getBinding().inputFirst;
            Intrinsics.checkNotNullExpressionValue(editText2, "binding.etContacts");
            if (editText2.getText().toString().length() <= 0) {
                bothFilled = false;
            }
        } else {
            bothFilled = false;
        }
        TextView textView = getBinding().titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.btnSend");
        textView.setEnabled(bothFilled);
    }

    /**
     * Checks run in a fixed order: content, then contact, then network. The first failure shows
     * its own toast and returns false, so each call shows at most one toast.
     */
    public final boolean checkInputValid() {
        EditText editText = getBinding().inputSecond;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.etContent");
        if (TextUtils.isEmpty(editText.getText())) {
            Toast.makeText(this, R.string.feedback_content_invalid, Toast.LENGTH_SHORT).show();
            return false;
        }
        EditText editText2 = getBinding().inputFirst;
        Intrinsics.checkNotNullExpressionValue(editText2, "binding.etContacts");
        if (TextUtils.isEmpty(editText2.getText())) {
            Toast.makeText(this, R.string.feedback_contact_invalid, Toast.LENGTH_SHORT).show();
            return false;
        } else if (NetworkChecker.isNetworkAvailable(this)) {
            return true;
        } else {
            Toast.makeText(this, R.string.network_disconnect_error, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public final void setupBackIcon() {
        // getDimension returns pixels as a float and the cast truncates. For example, 24 dp at
        // density 2.625 gives 63.0, which becomes 63.
        int iconSize = (int) getResources().getDimension(R.dimen.dp_24);
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_back_black);
        if (drawable != null) {
            // setCompoundDrawablesRelative uses the drawable's existing bounds, so they must be
            // set first. A null drawable leaves the start slot empty.
            drawable.setBounds(0, 0, iconSize, iconSize);
        }
        getBinding().hintText.setCompoundDrawablesRelative(drawable, null, null, null);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "cxt");
            Intent intent = new Intent(context, WifiFeedbackActivity.class);
            // With CLEAR_TOP, an existing instance in the task has the activities above it cleared
            // rather than being stacked again.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }


    }
}
