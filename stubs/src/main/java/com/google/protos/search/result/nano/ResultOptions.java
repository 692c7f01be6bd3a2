// Stand-in for the search result options message: its fields as set.
package com.google.protos.search.result.nano;

public class ResultOptions {
    public boolean enabled;
    public int bitField0;
}
