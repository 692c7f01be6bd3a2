/*
 * Package-private interface that only extends SrpUiComponent and declares nothing of its own.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.nativesrpui.api.SrpUiComponent;

interface SrpUiBridge extends SrpUiComponent {
}
