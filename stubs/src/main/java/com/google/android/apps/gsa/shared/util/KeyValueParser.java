// Stand-in for the host's parser of "k=v&k=v" strings; null or empty gives no pairs.
package com.google.android.apps.gsa.shared.util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KeyValueParser {
    private KeyValueParser() {
    }

    public static Map<String, String> parse(char pairSeparator, char keyValueSeparator, String text) {
        Map<String, String> pairs = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return pairs;
        }
        for (String pair : text.split(java.util.regex.Pattern.quote(String.valueOf(pairSeparator)))) {
            int split = pair.indexOf(keyValueSeparator);
            if (split > 0) {
                pairs.put(pair.substring(0, split), pair.substring(split + 1));
            }
        }
        return pairs;
    }
}
