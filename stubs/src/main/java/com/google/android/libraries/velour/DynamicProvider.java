// Stand-in for the host's dynamic provider: a plug-in's content provider, to which the host's
// provider shell hands the calls it gets.
package com.google.android.libraries.velour;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

public abstract class DynamicProvider {
    public abstract String getType(Uri uri);

    public abstract ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException;
}
