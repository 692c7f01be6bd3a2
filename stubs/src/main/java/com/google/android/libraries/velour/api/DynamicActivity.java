// Stand-in for the host's dynamic activity: a plug-in's activity that runs inside a real Activity
// of the host (ProxyActivity), which hands it its lifecycle; its calls go to that Activity.
package com.google.android.libraries.velour.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class DynamicActivity {
    private Activity activity;

    void attach(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    public Intent getIntent() {
        return activity.getIntent();
    }

    public void setIntent(Intent intent) {
        activity.setIntent(intent);
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    public void finish() {
        activity.finish();
    }

    public void overridePendingTransition(int enterAnim, int exitAnim) {
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    public void setContentView(int layoutResId) {
        activity.setContentView(layoutResId);
    }

    public View findViewById(int id) {
        return activity.findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onBackPressed() {
        finish();
    }
}
