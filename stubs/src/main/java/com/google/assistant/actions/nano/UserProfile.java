// Stand-in for the actions protocol's user profile.
package com.google.assistant.actions.nano;

public class UserProfile {
}
