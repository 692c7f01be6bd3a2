/*
 * Callback for destruction of its owner.
 */
package unnamed;

interface DestroyListener {
    void onDestroy();
}
