/*
 * Shows one fragment, chosen by the intent's "module" extra and given its "PackageName" extra,
 * inside a full-screen window that lets touches outside its content reach the windows behind it.
 * onCreate sets the window flags and layout, widens the window, and adds the fragment unless one
 * was restored into the container; an unknown module finishes the activity. Companion.newIntent
 * builds the matching intent.
 */
package com.fendelia.server.ctslink.module.outside;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fendelia.server.ctslink.R;

import app.clean.viewmodel.AdResultFragment;
import app.clean.viewmodel.WifiSpeedFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WifiOutsideDialogActivity extends AppCompatActivity {
   public static final Companion companion = new Companion(null);

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Skip all setup if the activity is already closing.
      if (this.isFinishing()) {
         return;
      }

      // NOT_TOUCH_MODAL passes touches outside this window to the windows behind it;
      // WATCH_OUTSIDE_TOUCH still reports them here as ACTION_OUTSIDE.
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
      this.setContentView(R.layout.lbesec_activity_outside_dialog);
      this.expandWindow();
      // After recreation the fragment manager restores the fragment, so adding another would stack
      // a duplicate.
      if (this.getSupportFragmentManager().findFragmentById(R.id.container) == null) {
         this.showFragment();
      }
   }

   public final void showFragment() {
      Fragment fragment = this.createFragment();
      if (fragment != null) {
         // commitAllowingStateLoss lets the add go through even after state has been saved, at the
         // cost of the add not being kept in that saved state.
         this.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
      } else {
         this.finish();
      }
   }

   public final void expandWindow() {
      WindowManager.LayoutParams params = new WindowManager.LayoutParams();
      params.copyFrom(this.getWindow().getAttributes());
      params.width = WindowManager.LayoutParams.MATCH_PARENT;
      params.height = WindowManager.LayoutParams.MATCH_PARENT;
      this.getWindow().setAttributes(params);
      this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
   }

   public final Fragment createFragment() {
      // A missing extra defaults to 1, which has no case and so leads to finish(); modules 2 and 4
      // share one factory that receives the type.
      int type = this.getIntent().getIntExtra("module", 1);
      String pkgName = this.getIntent().getStringExtra("PackageName");
      switch(type) {
      case 2:
         return AdResultFragment.factory.newFragment(type, pkgName);
      case 3:
         return WifiSpeedFragment.companion.newInstance(pkgName);
      case 4:
         return AdResultFragment.factory.newFragment(type, pkgName);
      default:
         return null;
      }
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * Kotlin default-argument bridge: with mask bit 4 set, the pkgName argument is replaced by
       * an empty string.
       */
      public static Intent newIntent$default(Companion companion, Context context, int module, String pkgName, int mask, Object handler) {
         return companion.newIntent(context, module, (mask & 4) != 0 ? "" : pkgName);
      }

      public final Intent newIntent(Context context, int module, String pkgName) {
         Intent intent = new Intent(context, WifiOutsideDialogActivity.class);
         intent.putExtra("module", module);
         intent.putExtra("PackageName", pkgName);
         // NEW_TASK is needed when starting from a non-Activity context.
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         return intent;
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
