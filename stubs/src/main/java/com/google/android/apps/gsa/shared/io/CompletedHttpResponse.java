// Stand-in for the host's finished HTTP response: status and the whole body.
package com.google.android.apps.gsa.shared.io;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class CompletedHttpResponse {
    public final int status;
    private final Body body;

    public CompletedHttpResponse(int status, byte[] body) {
        this.status = status;
        this.body = new Body(body);
    }

    public Body getBody() {
        return body;
    }

    public static final class Body {
        private byte[] contents;

        Body(byte[] contents) {
            this.contents = contents;
        }

        /** Hands the body over once; a second take fails. */
        public synchronized ByteBuffer takeContents() throws IOException {
            if (contents == null) {
                throw new IOException("body already taken");
            }
            ByteBuffer buffer = ByteBuffer.wrap(contents);
            contents = null;
            return buffer;
        }
    }
}
