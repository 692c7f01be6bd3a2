/*
 * Package-private interface that only extends SrpRequestComponent and adds no members.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.nativesrpui.api.SrpRequestComponent;

interface SrpRequestBridge extends SrpRequestComponent {
}
