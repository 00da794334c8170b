/*
 * Decorates another NodeFilter. Getting and setting names go straight to the wrapped filter. When
 * the wrapped filter rejects a ModelParent, accepts searches that parent's children recursively
 * instead.
 */
package icons;

import java.util.Iterator;

class FilteringTreeModel implements NodeFilter {
    final NodeFilter model;
    final ObjectTreePanel owner;

    public FilteringTreeModel(ObjectTreePanel owner, NodeFilter model) {
        this.owner = owner;
        this.model = model;
    }

    public String[] getNames() {
        return model.getNames();
    }

    public void setNames(String[] names) {
        model.setNames(names);
    }

    // A parent is accepted when it or any of its descendants is accepted.
    public boolean accepts(Object value) {
        boolean accepted = model.accepts(value);

        if (!accepted && value instanceof ModelParent) {
            Iterator children = ((ModelParent) value).childIterator();

            if (children != null) {
                while (!accepted && children.hasNext()) {
                    // Each child must be a ModelElement or the cast throws. The loop stops at the
                    // first accepted descendant, so a deep match ends the search early.
                    accepted = accepts((ModelElement) children.next());
                }
            }
        }

        return accepted;
    }
}
