// Stand-in for the host's shared source of random numbers.
package com.google.android.apps.gsa.shared.util;

import java.util.Random;

public enum Randoms {
    INSTANCE;

    public final Random random = new Random();
}
