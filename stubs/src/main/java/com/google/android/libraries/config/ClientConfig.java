// Stand-in for the config library's client config: named settings.
package com.google.android.libraries.config;

import java.util.HashMap;
import java.util.Map;

public class ClientConfig {
    public final Map<String, Object> values = new HashMap<>();
}
