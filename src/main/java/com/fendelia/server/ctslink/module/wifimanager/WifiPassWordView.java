/*
 * A password field built from an inflated layout that holds an EditText and an eye icon; it starts
 * masked, showing the hidden-icon drawable. The mode field is the shared state. onClick reads it
 * to switch between masked and visible input, changing the icon and the mode together. setTextMode
 * and setMode only record a mode; setTextMode also updates the icon, and neither changes the input
 * type. Callers read the entered text through getText.
 */
package com.fendelia.server.ctslink.module.wifimanager;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendelia.server.ctslink.R;

import kotlin.jvm.internal.Intrinsics;

public final class WifiPassWordView extends LinearLayout implements View.OnClickListener {
    public final EditText editText;
    /**
     * The default PASSWORD matches the masked input type and hidden icon set in the constructor,
     * so the three stay in step.
     */
    public Mode mode = WifiPassWordView.Mode.PASSWORD;
    public final ImageView showPasswordIcon;

    public final EditText getEditText() {
        return this.editText;
    }

    public WifiPassWordView(Context context, AttributeSet attr) {
        super(context, attr);

        LayoutInflater.from(context).inflate(R.layout.lbesec_view_wifi_password, this, true);
        this.editText = findViewById(R.id.et_view);
        View showView = findViewById(R.id.iv_show);
        // A layout without iv_show fails here, at construction, rather than later.
        Intrinsics.checkNotNullExpressionValue(showView, "findViewById(R.id.iv_show)");
        this.showPasswordIcon = (ImageView) showView;
        this.showPasswordIcon.setImageResource(R.drawable.ic_password_hidden);
        this.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        this.showPasswordIcon.setOnClickListener(this);
    }

    public final Mode getMode() {
        return this.mode;
    }

    public final void setMode(Mode mode) {
        Intrinsics.checkNotNullParameter(mode, "<set-?>");
        this.mode = mode;
    }

    public final String getText() {
        EditText input = this.editText;
        Intrinsics.checkNotNull(input);
        return input.getText().toString();
    }

    public final void setEditTextHint(String hint) {
        EditText input = this.editText;
        if (input != null) {
            input.setHint(hint);
        }
    }

    /**
     * Makes the icon visible and picks its drawable for TEXT or PASSWORD; for LOADING the drawable
     * stays as it was. The input type is left as it is, whatever the mode.
     */
    public final void setTextMode(Mode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.mode = mode;
        this.showPasswordIcon.setVisibility(View.VISIBLE);
        if (mode == WifiPassWordView.Mode.TEXT) {
            this.showPasswordIcon.setImageResource(R.drawable.ic_password_shown);
        } else if (mode == WifiPassWordView.Mode.PASSWORD) {
            this.showPasswordIcon.setImageResource(R.drawable.ic_password_hidden);
        } else {
            WifiPassWordView.Mode loadingMode = WifiPassWordView.Mode.LOADING;
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Only taps on the eye icon are handled; in LOADING mode neither branch runs, so a tap
        // does nothing.
        if (v.getId() == R.id.iv_show) {

            if (this.mode == WifiPassWordView.Mode.PASSWORD) {
                EditText input = this.editText;
                Intrinsics.checkNotNull(input);
                input.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                EditText target = this.editText;
                // Changing the input type can move the cursor, so it is put back at the end: for a
                // 6-character entry the selection becomes 6.
                target.setSelection(target.getText().length());
                this.showPasswordIcon.setImageResource(R.drawable.ic_password_shown);
                this.mode = WifiPassWordView.Mode.TEXT;
            } else if (this.mode == WifiPassWordView.Mode.TEXT) {
                EditText input = this.editText;
                Intrinsics.checkNotNull(input);
                input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                EditText target = this.editText;
                target.setSelection(target.getText().length());
                this.showPasswordIcon.setImageResource(R.drawable.ic_password_hidden);
                this.mode = WifiPassWordView.Mode.PASSWORD;
            }
        }
    }

    public enum Mode {
        PASSWORD,
        TEXT,
        LOADING
    }
}
