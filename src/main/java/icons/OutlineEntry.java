/*
 * Holds an outline entry's display text and target id, both fixed at construction.
 */
package icons;

/**
 * One entry of a report outline or figure index: the text shown and the id of the diagram or
 * element it leads to.
 */
public class OutlineEntry {
    private final String text;
    private final String targetId;

    public OutlineEntry(String text, String targetId) {
        this.text = text;
        this.targetId = targetId;
    }

    public String getText() {
        return text;
    }

    public String getTargetId() {
        return targetId;
    }

    @Override
    public String toString() {
        // Returning the text lets lists and combo boxes show the entry without a renderer.
        return text;
    }
}
