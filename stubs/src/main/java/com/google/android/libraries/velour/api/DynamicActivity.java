// Stand-in for the velour plug-in activity: the host's proxy Activity is attached to it and drives
// its lifecycle; it reaches the window, resources and intent through that Activity.
// Its views, action bar and configuration changes are those of that Activity.
package com.google.android.libraries.velour.api;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public class DynamicActivity {
    private Activity hostActivity;

    /** Called by the host before onCreate. */
    public void attach(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onBackPressed() {
        finish();
    }

    public void onStart() {
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    public ActionBar getActionBar() {
        return hostActivity.getActionBar();
    }

    public void setContentView(View view) {
        hostActivity.setContentView(view);
    }

    public boolean isChangingConfigurations() {
        return hostActivity.isChangingConfigurations();
    }

    public Context getContext() {
        return hostActivity;
    }

    public Context getApplicationContext() {
        return hostActivity.getApplicationContext();
    }

    public Resources getResources() {
        return hostActivity.getResources();
    }

    public Window getWindow() {
        return hostActivity.getWindow();
    }

    public Intent getIntent() {
        return hostActivity.getIntent();
    }

    public void setContentView(int layoutId) {
        hostActivity.setContentView(layoutId);
    }

    public View findViewById(int id) {
        return hostActivity.findViewById(id);
    }

    public void setIntent(Intent intent) {
        hostActivity.setIntent(intent);
    }

    public void startActivity(Intent intent) {
        hostActivity.startActivity(intent);
    }

    public void finish() {
        hostActivity.finish();
    }

    public void overridePendingTransition(int enterAnim, int exitAnim) {
        hostActivity.overridePendingTransition(enterAnim, exitAnim);
    }
}
