/*
 * Ordered list of an owner's views; add clamps the index to 0..size, so -1 puts the view first and
 * any index past the end appends it rather than throwing.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the views that renderers create and remove, in order.
 */
public class RenderOwner {
    private final List<RenderedView> views = new ArrayList<RenderedView>();

    public void add(int index, RenderedView view) {
        views.add(Math.max(0, Math.min(index, views.size())), view);
    }

    public void remove(RenderedView view) {
        views.remove(view);
    }

    public List<RenderedView> getViews() {
        // Read-only for callers, yet it reflects later adds and removes.
        return Collections.unmodifiableList(views);
    }
}
