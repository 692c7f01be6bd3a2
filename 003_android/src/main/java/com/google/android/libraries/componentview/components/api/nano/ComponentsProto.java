/*
 * Plain node and log types for a component tree. A Component keeps its extensions in a HashMap, so
 * setting an extension again replaces its value. getExtension returns null for an extension never
 * set, and setExtension returns the node so calls can be chained.
 */
package com.google.android.libraries.componentview.components.api.nano;

import com.google.protobuf.nano.Extension;

import java.util.HashMap;
import java.util.Map;

public final class ComponentsProto {
    private ComponentsProto() {
    }

    /**
     * One node of the tree. Its arguments are extensions, keyed by the extension of their message;
     * its children are nodes.
     */
    public static final class Component {
        public LogInfo logInfo;
        /**
         * Defaults to empty, not null, so code can loop over children without a null check.
         */
        public Component[] children = new Component[0];
        private final Map<Extension, Object> extensions = new HashMap<>();

        public boolean hasExtension(Extension extension) {
            return extensions.containsKey(extension);
        }

        public Object getExtension(Extension extension) {
            return extensions.get(extension);
        }

        public Component setExtension(Extension extension, Object value) {
            extensions.put(extension, value);
            return this;
        }
    }

    public static final class LogInfo {
        public int sourceId;
        public String sourceDetails = "";
    }
}
