package com.google.android.apps.gsa.extradex.nativesrp.activity;

import com.google.android.apps.gsa.search.shared.service.ClientCallback;

/**
 * The page's delegate, bound both as SrpDelegate and as the service's ClientCallback.
 */
public class SrpComponentDelegate implements SrpDelegate, ClientCallback {
}
