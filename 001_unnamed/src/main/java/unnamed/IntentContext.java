package unnamed;

import com.google.android.libraries.velour.api.ActivityIntentStarter;

/**
 * The host's intent starter with the host's package name.
 */
final class IntentContext {
  final ActivityIntentStarter intentStarter;
  final String hostPackageName;

  IntentContext(ActivityIntentStarter intentStarter, String hostPackageName) {
    this.intentStarter = intentStarter;
    this.hostPackageName = hostPackageName;
  }
}
