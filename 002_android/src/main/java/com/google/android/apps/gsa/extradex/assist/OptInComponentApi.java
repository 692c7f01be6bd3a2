/*
 * Contract for getting a fully wired opt-in activity from a component.
 */
package com.google.android.apps.gsa.extradex.assist;

public interface OptInComponentApi {
    ScreenAssistOptInActivity getActivity();
}
