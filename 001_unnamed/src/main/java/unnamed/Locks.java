package unnamed;

/**
 * Guards the lazy creation of shared message instances.
 */
final class Locks {
  static final Object initLock = new Object();
}
