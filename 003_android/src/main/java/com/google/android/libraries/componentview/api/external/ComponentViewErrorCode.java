/*
 * Only a holder for the Error enum; the private constructor blocks instances.
 */
package com.google.android.libraries.componentview.api.external;

public final class ComponentViewErrorCode {
    private ComponentViewErrorCode() {
    }

    public enum Error {
        EMPTY_IMAGE_RESOURCE
    }
}
