// Stand-in for the host's service environment: the service's context.
package com.google.android.apps.gsa.search.core.service;

import android.content.Context;

public interface ServiceEnvironment {
    Context getContext();
}
