// Stand-in for the host's query renderer: prepares a renderer to start; keeps those prepared.
package com.google.android.apps.gsa.async.query;

import com.google.android.apps.gsa.async.render.Renderer;

import java.util.ArrayList;
import java.util.List;

public class QueryRenderer {
    public final List<Renderer> prepared = new ArrayList<>();

    public Renderer prepare(Renderer renderer) {
        prepared.add(renderer);
        return renderer;
    }
}
