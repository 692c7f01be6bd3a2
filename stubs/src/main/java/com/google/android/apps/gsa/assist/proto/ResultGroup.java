// Stand-in for the host's analysis result message: the entries of one line.
package com.google.android.apps.gsa.assist.proto;

public class ResultGroup {
    public ResultEntry[] entries = new ResultEntry[0];
}
