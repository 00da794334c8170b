/*
 * Menu item for one extension action. Its text is the extension node's name, and it records
 * whether the item came from the linked, secondary list.
 */
package icons;

import javax.swing.JMenuItem;

public class SelectionSource extends JMenuItem {
    private final Action2 extension;
    private final boolean fromSecondary;

    public SelectionSource(Action2 extension, boolean fromSecondary) {
        this.extension = extension;
        this.fromSecondary = fromSecondary;
        setText(extension.getNode().getName());
    }

    public Action2 getExtension() {
        return this.extension;
    }

    public boolean isFromSecondary() {
        return this.fromSecondary;
    }
}
