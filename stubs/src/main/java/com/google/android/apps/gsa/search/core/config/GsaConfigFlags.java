// Stand-in for the host's config flags: values by id, unset ones false or 0.
package com.google.android.apps.gsa.search.core.config;

import java.util.HashMap;
import java.util.Map;

public class GsaConfigFlags {
    private final Map<Integer, Object> values = new HashMap<>();

    public GsaConfigFlags set(int id, Object value) {
        values.put(id, value);
        return this;
    }

    public boolean getBoolean(int id) {
        return Boolean.TRUE.equals(values.get(id));
    }

    public String getString(int id) {
        return (String) values.get(id);
    }

    public String[] getStringArray(int id) {
        Object value = values.get(id);
        return value == null ? new String[0] : (String[]) value;
    }

    public int getInteger(int id) {
        Object value = values.get(id);
        return value == null ? 0 : ((Number) value).intValue();
    }
}
