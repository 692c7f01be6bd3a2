// Stand-in for the host's entry point of plug-ins that add JavaScript objects to its web view.
package com.google.android.apps.gsa.search.core.webview.api;

public interface JavascriptEntryPoint {
    JavascriptObject createObject(String objectName, JavascriptObjectApi api);

    /** An object the host adds to its web view with addJavascriptInterface. */
    class JavascriptObject {
    }

    class NoSuchObjectException extends RuntimeException {
        public NoSuchObjectException(String objectName) {
            super("No JavaScript object " + objectName);
        }
    }
}
