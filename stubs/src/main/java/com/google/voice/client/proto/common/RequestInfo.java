// Stand-in for the voice client's request info message: the request id and the server it goes to.
package com.google.voice.client.proto.common;

public class RequestInfo {
    public String requestId;
    public String serverUrl;
}
