/*
 * Dynamic activity that launches the Intent stored in its own launch Intent under
 * "intent_to_start", then finishes when it is resumed again. The intent_started flag decides
 * between launching and finishing on each resume. That flag is kept across instance-state restores
 * and cleared by every new Intent. With no stored Intent, the activity finishes at once.
 */
package com.google.android.apps.gsa.extradex.assist;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.gsa.search.shared.logging.EventLogger;
import com.google.android.libraries.velour.api.DynamicActivity;

public class BackStackActivity extends DynamicActivity{

    EventLogger eventLogger;
    private boolean finishing = false;
    private boolean intentStarted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventLogger = new EventLogger(getContext());

        if (savedInstanceState != null) {
            intentStarted = savedInstanceState.getBoolean("intent_started", false);
        }
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        setIntent(newIntent);
        // A new Intent means a new target, so the next resume launches it instead of finishing.
        intentStarted = false;
    }

    @Override
    public void onResume() {
        // Cleared on every resume so that onStop logs only after a resume that chose to finish.
        finishing = false;
        super.onResume();
        if (intentStarted) {
            finishing = true;
            finish();
            // Zero animation resources make the closing transition instant.
            overridePendingTransition(0, 0);
        } else {
            Intent storedIntent;
            Intent intent = getIntent();
            if (intent != null) {
                storedIntent = (Intent) intent.getParcelableExtra("intent_to_start");
            } else {
                storedIntent = null;
            }
            if (storedIntent != null) {
                startActivity(storedIntent);
                // Set after starting the target, so the resume that follows on return finishes
                // this activity instead of launching again.
                intentStarted = true;
            } else {
                finish();
            }
        }
    }

    @Override
    public void onStop() {
        if (finishing) {
            // Logs only for stops after the finish chosen in onResume, not after the finish for a
            // missing stored Intent.
            eventLogger.log(2, true, null);
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        out.putBoolean("intent_started", intentStarted);
    }
}
