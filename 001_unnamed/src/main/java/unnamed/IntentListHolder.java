/*
 * Pairs an Intent with a list of ReceiverRecord entries, and turns a CreatorFactory into a
 * Parcelable.Creator.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import java.util.ArrayList;

public final class IntentListHolder {
    public final Intent intent;
    public final ArrayList<ReceiverRecord> items;

    public static <T> Parcelable.Creator<T> createCreator(CreatorFactory<T> f) {
        // API level 13 and above uses ParcelableCreatorAdapter; older levels use ParcelCreator.
        if (Build.VERSION.SDK_INT >= 13) {
            return new ParcelableCreatorAdapter<>(f);
        }
        return new ParcelCreator<>(f);
    }

    public IntentListHolder(Intent intent, ArrayList<ReceiverRecord> list) {
        this.intent = intent;
        this.items = list;
    }
}
