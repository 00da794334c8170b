/*
 * Fills the "Add to Glossary" submenu the first time it is selected. It adds items for up to eight
 * of the most recently appended root elements, newest first, followed by a separator and a "Select
 * Parent Model..." entry.
 */
package icons;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class ParentModelMenuListener implements MenuListener {
    String termName;
    final GlossaryManager manager;

    public ParentModelMenuListener(GlossaryManager manager, String termName) {
        this.manager = manager;
        this.termName = termName;
    }
    public void menuSelected(MenuEvent e) {
        JMenu menu = (JMenu)e.getSource();
        // The listener removes itself first, so later selections do not add the items a second
        // time.
        menu.removeMenuListener(this);
        ModelRepository root = this.manager.project.getRepository();
        ModelElement2[] parents = root.getRootElements();
        int last = parents.length;
        ParentModelItemListener listener = new ParentModelItemListener(this);
        final int max = 8;
        int first = 0;
        // Example: with 10 roots, first becomes 2, so indices 9 down to 2 are listed.
        if (last > max) { first = (last - max); }
        for (int i = last-1; i >= first; i--) {
            menu.add(new ParentModelMenuItem(this.manager, listener, parents[i]));
        }
        menu.addSeparator();
        JMenuItem menuItem = new JMenuItem(Messages.getInstance().get("Select Parent Model..."));
        menu.add(menuItem);
        menuItem.addActionListener(new SelectParentModelListener(this));
    }
    public void menuDeselected(MenuEvent e) {
    }
    public void menuCanceled(MenuEvent e) {
    }
}
