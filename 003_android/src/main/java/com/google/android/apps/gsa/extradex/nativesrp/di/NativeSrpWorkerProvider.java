/*
 * Gives callers access to a NativeSrpWorker through getWorker.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

public interface NativeSrpWorkerProvider {
    public NativeSrpWorker getWorker();
}
