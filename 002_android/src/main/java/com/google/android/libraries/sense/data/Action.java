/*
 * Action describes a launchable action as a parcelable value: type, priority, confidence, label,
 * an optional Intent, extras, flags and package and data strings. Equality and hashing use only a
 * few of these fields. Priority 0 is treated as 1. When an Intent is present, they also use the
 * package resolved from its component or package (falling back to the stored packageName) and its
 * action, with SEARCH counted as VIEW. Confidence, annotation, extras, enabled and the data fields
 * play no part. writeToParcel and fromParcel share one fixed field order.
 */
package com.google.android.libraries.sense.data;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Action implements Parcelable {
    private final int type;
    private final Annotation annotation;
    private final float confidence;
    private final int priority;
    private final String label;
    private final Intent intent;
    private final Bundle extras;
    private final boolean autoLaunch;
    private final boolean enabled;
    private final String packageName;
    private final String dataUri;
    private final String dataType;

    public Action(int type, Annotation annotation, int priority, float confidence, String label, Intent intent, Bundle extras, boolean autoLaunch, boolean enabled, String packageName, String dataUri, String dataType) {
        this.type = type;
        this.annotation = annotation;
        this.confidence = confidence;
        this.priority = priority;
        this.label = label;
        // The Intent is copied before FLAG_ACTIVITY_NEW_TASK is added, so the caller's Intent is
        // left unchanged and the stored copy always carries that flag.
        this.intent = intent == null ? null : new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.extras = extras;
        this.autoLaunch = autoLaunch;
        this.enabled = enabled;
        this.packageName = packageName;
        this.dataUri = dataUri;
        this.dataType = dataType;
    }

    @Override
    public int hashCode() {
        // Built from the same resolved values equals compares, so equal actions hash alike;
        // autoLaunch is left out, which is allowed because hashing fewer fields cannot split equal
        // objects. Example: type 2, priority 0, no Intent, null label gives (2*31+1)*31+0 = 1953.
        int result = this.type;
        result = result * 31 + this.resolvePriority();
        if (this.intent != null) {
            String packageName = this.resolvePackageName();
            String action = this.resolveAction();
            result = result * 31 + (packageName != null ? packageName.hashCode() : 0);
            result = result * 31 + (action != null ? action.hashCode() : 0);
        }

        result = result * 31 + (this.label != null ? this.label.hashCode() : 0);
        return result;
    }

    /**
     * The component's package overrides Intent.getPackage(). If both are null or empty, or there
     * is no Intent, the packageName field is returned instead.
     */
    private final String resolvePackageName() {
        String packageName;
        if (this.intent != null) {
            packageName = this.intent.getPackage();
            ComponentName resolved = this.intent.getComponent();
            if (resolved != null) {
                packageName = resolved.getPackageName();
            }

            if (!TextUtils.isEmpty(packageName)) {
                return packageName;
            }
        }

        return this.packageName;
    }

    private final String resolveAction() {
        String action = null;
        if (this.intent != null) {
            action = this.intent.getAction();
            // Reporting SEARCH as VIEW makes a search action and a view action on the same package
            // compare equal and hash alike.
            if ("android.intent.action.SEARCH".equals(action)) {
                return "android.intent.action.VIEW";
            }
        }

        return action;
    }

    private final int resolvePriority() {
        // Only equality and hashing use this. writeToParcel still writes the raw field, so a 0
        // survives a round trip.
        return this.priority == 0 ? 1 : this.priority;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal;
        if (this != o) {
            if (o instanceof Action) {
                matched:
                {
                    Action that = (Action) o;
                    if (this.type == that.type) {
                        if (this.resolvePriority() == that.resolvePriority()) {
                            if (this.intent == null && that.intent == null) {
                                if (TextUtils.equals(this.label, that.label)) {
                                    break matched;
                                }
                            } else {
                                if (this.intent != null && that.intent != null) {
                                    if (this.autoLaunch != that.autoLaunch) {
                                        return false;
                                    }

                                    if (TextUtils.equals(this.resolvePackageName(), that.resolvePackageName()) && TextUtils.equals(this.resolveAction(), that.resolveAction()) && TextUtils.equals(this.label, that.label)) {
                                        break matched;
                                    }

                                    return false;
                                }

                                return false;
                            }
                        }
                    }

                    equal = false;
                    return equal;
                }
            } else {
                equal = false;
                return equal;
            }
        }

        equal = true;
        return equal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // fromParcel reads in exactly this order, so a change here needs the same change there;
        // booleans travel as ints 1 and 0.
        dest.writeInt(this.type);
        dest.writeInt(this.priority);
        dest.writeInt(this.autoLaunch ? 1 : 0);
        dest.writeInt(this.enabled ? 1 : 0);
        dest.writeFloat(this.confidence);
        dest.writeString(this.packageName);
        dest.writeString(this.dataUri);
        dest.writeString(this.dataType);
        dest.writeString(this.label);
        // The written Intent is the stored copy that already has FLAG_ACTIVITY_NEW_TASK; the
        // constructor adds it again on read, which leaves the flags unchanged.
        dest.writeParcelable(this.intent, 0);
        dest.writeBundle(this.extras);
        dest.writeParcelable(this.annotation, 0);
    }

    static Action fromParcel(Parcel in) {
        int type = in.readInt();
        int priority = in.readInt();
        boolean autoLaunch = in.readInt() != 0;
        boolean enabled = in.readInt() != 0;
        float confidence = in.readFloat();
        String packageName = in.readString();
        String dataUri = in.readString();
        String dataType = in.readString();
        String label = in.readString();
        // Class loaders are passed so the Intent and the Annotation can be instantiated when read
        // back.
        Intent intent = (Intent) in.readParcelable(Intent.class.getClassLoader());
        Bundle extras = in.readBundle();
        Annotation annotation = (Annotation) in.readParcelable(Annotation.class.getClassLoader());
        return new Action(type, annotation, priority, confidence, label, intent, extras, autoLaunch, enabled, packageName, dataUri, dataType);
    }


    public static final Creator CREATOR = new ActionCreator();

}
