// Stand-in for the host's analysis result message: the lines of one confidence.
package com.google.android.apps.gsa.assist.proto;

public class ResultColumn {
    public ResultGroup[] groups = new ResultGroup[0];
}
