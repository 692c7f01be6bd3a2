// Stand-in for the host's activity that runs a plug-in's DynamicActivity: the host sets
// dynamicActivity before the activity is created, and each lifecycle call is handed on.
package com.google.android.libraries.velour.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ProxyActivity extends Activity {
    public DynamicActivity dynamicActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
}
