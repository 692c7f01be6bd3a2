// Stand-in for the host's analysis result message: the whole answer.
package com.google.android.apps.gsa.assist.proto;

public class ResultSet {
    public ResultColumn[] columns = new ResultColumn[0];
}
