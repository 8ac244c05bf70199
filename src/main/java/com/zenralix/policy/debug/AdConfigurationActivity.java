package com.zenralix.policy.debug;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.policy.manager.PolicyManagerImpl;
import app.policy.prefs.PolicyManager;

/**
 * The debug notification's screen: shows the policy in use (its version and when it came).
 */
public class AdConfigurationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PolicyManagerImpl manager = (PolicyManagerImpl) PolicyManager.getInstance();
        TextView view = new TextView(this);
        view.setText("policy " + manager.getLastUpdate() + " @ " + new java.util.Date(manager.getPolicyUpdateTime()));
        setContentView(view);
    }
}
