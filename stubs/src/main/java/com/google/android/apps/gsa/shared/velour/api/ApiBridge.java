// Stand-in for the host's bridge of plug-in APIs: it hands the API to the plug-in as it is, and
// keeps what it wrapped.
package com.google.android.apps.gsa.shared.velour.api;

import java.util.ArrayList;
import java.util.List;

public class ApiBridge {
    public final List<Object> wrapped = new ArrayList<>();

    public Object wrap(Object api) {
        wrapped.add(api);
        return api;
    }
}
