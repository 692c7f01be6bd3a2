// Stand-in for the host's audio log store: one folder of log files per type and name, under the
// app's files.
package com.google.android.apps.gsa.speech.audio;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AudioLogStore {
    private final File root;

    public AudioLogStore(Context context, AudioLogType type) {
        this.root = new File(context.getFilesDir(), "audio_logs/" + type.name().toLowerCase(Locale.US));
    }

    public File getLogDir(String name) {
        return new File(root, name);
    }

    public List<File> getLogFiles(String name) {
        File[] files = getLogDir(name).listFiles();
        List<File> list = new ArrayList<>(files == null ? Arrays.asList() : Arrays.asList(files));
        list.sort(null);
        return list;
    }
}
