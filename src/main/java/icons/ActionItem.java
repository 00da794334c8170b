/*
 * Holds a start panel entry's label, description and image, while subclasses supply perform, which
 * the panel calls with itself when the entry is chosen. Only the label can change after
 * construction, through setLabel.
 */
package icons;

import java.awt.Component;
import java.awt.Image;

/**
 * An entry of the start panel: a label, a description shown as its tool tip and an image; choosing
 * it runs {@link #perform(Component)}.
 */
abstract class ActionItem {
    /**
     * The only mutable field, so a shown entry can be renamed.
     */
    private String label;
    private final String description;
    private final Image image;

    protected ActionItem(String label, String description, Image image) {
        this.label = label;
        this.description = description;
        this.image = image;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public Image getImage() {
        return image;
    }

    /** Runs the entry; the component is the panel it was chosen in. */
    public abstract void perform(Component component);
}
