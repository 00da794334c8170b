/*
 * Holds one row of a nested element listing: a fixed label, model element, id, description and
 * depth, plus a mutable visited flag, a sort key and extra labels that merged duplicate rows
 * contribute.
 */
package icons;

import com.vp.plugin.model.IModelElement;

import java.util.ArrayList;
import java.util.Collection;

class ElementRow {
    private final String label;
    private final IModelElement element;
    private final String id;
    private final String description;
    private final int depth;
    private boolean visited;
    private String sortKey;
    private Collection extraLines;

    public ElementRow(String label, IModelElement element, String id, String description, int depth) {
        super();
        this.label = label;
        this.element = element;
        this.id = id;
        this.description = description;
        this.depth = depth;
    }

    /**
     * Returns null rather than an empty array when no extra line was ever accepted; otherwise it
     * returns a new array in insertion order.
     */
    public String[] getExtraLines() {
        return this.extraLines == null ? null : (String[]) this.extraLines.toArray(new String[this.extraLines.size()]);
    }

    /**
     * A line equal to the row's own label is dropped, so merging a duplicate row never repeats the
     * label; the label must be non-null because equals is called on it, and the list is only
     * created when the first line is accepted.
     */
    public void addExtraLine(String line) {
        if (!label.equals(line)) {
            if (this.extraLines == null) {
                this.extraLines = new ArrayList();
            }
            this.extraLines.add(line);
        }

    }

    public String getLabel() {
        return this.label;
    }

    public IModelElement getElement() {
        return this.element;
    }

    public String getId() {
        return this.id;
    }

    public String getDescription() {
        return this.description;
    }

    public int getDepth() {
        return this.depth;
    }

    public boolean isVisited() {
        return this.visited;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    public String getSortKey() {
        return this.sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }
}
