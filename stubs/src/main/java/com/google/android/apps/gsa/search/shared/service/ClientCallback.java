// Stand-in for the host's callback interface of a search-service client.
package com.google.android.apps.gsa.search.shared.service;

public interface ClientCallback {
}
