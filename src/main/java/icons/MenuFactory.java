/*
 * Builds menu items in a static helper that cannot be instantiated. The label is looked up once,
 * when the item is made, so later message changes do not relabel an existing item.
 */
package icons;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/** Makes popup menu items: the label is translated, the listener runs when the item is chosen. */
public final class MenuFactory {

    private MenuFactory() {
    }

    public static JMenuItem create(String labelKey, ActionListener listener) {
        JMenuItem item = new JMenuItem(Messages.getInstance().getString(labelKey));
        item.addActionListener(listener);
        return item;
    }
}
