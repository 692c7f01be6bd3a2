// Stand-in for the host's punt action: an action the device hands off, with its message and intent.
package com.google.android.apps.gsa.search.shared.actions;

import android.content.Intent;

public class PuntAction extends VoiceAction {
    public boolean showOnClockwork;
    public int messageResId;
    public CharSequence message;
    public int descriptionResId;
    public Intent intent;
}
