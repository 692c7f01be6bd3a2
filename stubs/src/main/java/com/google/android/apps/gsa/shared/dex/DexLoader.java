// Stand-in for the host's loader of extra dex files: the UI tools dex is on this machine; it keeps
// the descriptors asked for.
package com.google.android.apps.gsa.shared.dex;

import com.google.android.apps.gsa.shared.ui.UiTools;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public class DexLoader {
    public final List<Object> loaded = new ArrayList<>();

    public ListenableFuture loadDex(Object descriptor) {
        loaded.add(descriptor);
        if (UiTools.DEX_DESCRIPTOR.equals(descriptor)) {
            return Futures.immediateFuture(new UiTools());
        }
        return Futures.immediateFailedFuture(new ClassNotFoundException(String.valueOf(descriptor)));
    }
}
