/*
 * Base activity that inflates a subclass's data-binding layout, lets the window draw behind a
 * transparent status bar, sets the layout as content and then calls setupViews, by which point
 * binding is ready to use.
 */
package com.fendelia.server.ctslink.module.outside;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.utils.system.SystemInfo2;

public abstract class BaseBindingActivity<T extends ViewDataBinding> extends AppCompatActivity {
    public static void applyFullscreenStyle(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // setStatusBarColor exists only from API 21.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    public T binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so getLayoutId must name a data-binding layout; the root gets
        // its layout params only at setContentView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutId(), null, false);
        applyFullscreenStyle(this);
        SystemInfo2.Companion.setLightStatusBar(this, true);
        // The root has its margin params only once it is the content view.
        setContentView(binding.getRoot());
        SystemInfo2.Companion.applyStatusBarMargin(binding.getRoot());
        // Called last, so subclasses can use binding and its views.
        setupViews();
    }

    public abstract void setupViews();

    public abstract int getLayoutId();
}
