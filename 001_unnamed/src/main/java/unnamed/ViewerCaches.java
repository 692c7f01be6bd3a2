/*
 * Holds static lookup maps keyed by integer id, and the next id to hand out.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ViewerCaches {
    static final Map<Integer, ImageSource> metadataCache = new HashMap();
    static final Map<Integer, List<ImageItem>> metadataListCache = new HashMap();
    /**
     * Counter for new ids; unsynchronized static state.
     */
    static int nextId = 0;
}
