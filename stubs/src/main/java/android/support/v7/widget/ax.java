// Stand-in for the support library's RecyclerView.State (obfuscated name).
package android.support.v7.widget;

public class ax {
}
