package com.google.android.apps.gsa.extradex.backgroundretry;

/**
 * Holds one factory instance that every binding made from this module shares.
 */
public final class UpdaterModule {
    final a.b.b.a.a_2 factory = new a.b.b.a.a_2();
}
