/*
 * Gathers the views to lay out again and hands them out once. The LinkedHashSet keeps the order of
 * first marking and drops repeated marks, so a view marked twice is still laid out only once.
 */
package icons;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Collects the views a render pass must lay out again.
 */
public class RenderLayout {
    private final Set<RenderedView> dirty = new LinkedHashSet<RenderedView>();

    public void markDirty(RenderedView view) {
        if (view != null) {
            dirty.add(view);
        }
    }

    /** Marks every view of the pass dirty. */
    public void markDirtyAll(RenderPass pass) {
        for (int i = 0; i < pass.getViewCount(); i++) {
            markDirty(pass.getViewAt(i));
        }
    }

    /** The dirty views in the order they were marked; the set is emptied. */
    public List<RenderedView> takeDirty() {
        // Copied before the set is cleared, so the returned list is unaffected by the reset and by
        // later marks.
        List<RenderedView> views = new ArrayList<RenderedView>(dirty);
        dirty.clear();
        return views;
    }
}
