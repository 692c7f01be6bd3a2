// Stand-in for the host's activity that runs a plug-in's DynamicActivity: the host sets
// dynamicActivity before the activity is created, and each lifecycle call is handed on. When the
// activity is recreated (a configuration change), it asks the host's factory for a new one.
package com.google.android.libraries.velour.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.function.Supplier;

public class ProxyActivity extends Activity {
    public DynamicActivity dynamicActivity;
    /** How the host makes the dynamic activity of a recreated activity. */
    public static Supplier<DynamicActivity> factory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dynamicActivity == null) {
            dynamicActivity = factory.get();
        }
        dynamicActivity.attach(this);
        dynamicActivity.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        dynamicActivity.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dynamicActivity.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        dynamicActivity.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        dynamicActivity.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dynamicActivity.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        dynamicActivity.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        dynamicActivity.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        dynamicActivity.onStart();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        dynamicActivity.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return dynamicActivity.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        dynamicActivity.onWindowFocusChanged(hasFocus);
    }
}
