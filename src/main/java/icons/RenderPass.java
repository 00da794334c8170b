/*
 * Working copy of an owner's view list for one pass: the constructor copies the given list, so
 * inserts during the pass leave the caller's list alone, and a null list starts the pass empty.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * One pass of bringing the views of an owner in line with their models: the views of the owner in
 * order, as the renderers of the pass create, update and remove them.
 */
public class RenderPass {

    private final List<RenderedView> views = new ArrayList<RenderedView>();

    public RenderPass(List<RenderedView> views) {
        if (views != null) {
            this.views.addAll(views);
        }
    }

    public int getViewCount() {
        return views.size();
    }

    public RenderedView getViewAt(int index) {
        return views.get(index);
    }

    /** Puts a view created in the pass at its place. */
    public void insertView(int index, RenderedView view) {
        // Clamped like RenderOwner.add, so an index past the end appends and a negative one puts
        // the view first.
        views.add(Math.max(0, Math.min(index, views.size())), view);
    }
}
