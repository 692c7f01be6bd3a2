// Stand-in for the speech protocol's user info, an extension of the request. (Field numbers are not
// known here; nothing writes these messages.)
package com.google.speech.proto.nano;

import com.google.protobuf.nano.Extension;

public class S3UserInfo {
    public static final Extension s3UserInfoExtension = Extension.createMessageTyped(11, S3UserInfo.class, 0L);
}
