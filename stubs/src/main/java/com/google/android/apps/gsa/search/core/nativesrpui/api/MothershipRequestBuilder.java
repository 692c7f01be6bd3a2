// Stand-in for the host's interface of the search request builder.
package com.google.android.apps.gsa.search.core.nativesrpui.api;

public interface MothershipRequestBuilder {
}
