/*
 * Fixes a context and a new-item flag at construction. Subclasses supply only getLabel.
 */
package icons;

/**
 * An entry of a documentation panel's list of choices: the documented thing it stands for, and
 * whether that is a new one (not stored yet). A list shows the entry by its label.
 */
abstract class DocumentOptionItem {

    private final DocumentContext context;

    private final boolean newItem;

    DocumentOptionItem(DocumentContext context, boolean newItem) {
        this.context = context;
        this.newItem = newItem;
    }

    public DocumentContext getContext() {
        return context;
    }

    /** Whether the entry stands for a documented thing that is new (not stored yet). */
    public boolean isNew() {
        return newItem;
    }

    /** The text the list shows for the entry. */
    public abstract String getLabel();

    @Override
    public String toString() {
        // JList and JComboBox default renderers display toString, so this makes them show the
        // label.
        return getLabel();
    }
}
