/*
 * Declares an empty public class with no members.
 */
package com.google.android.apps.gsa.extradex.backgroundretry.fetch;

public class SearchResultCacheTasks {
}
