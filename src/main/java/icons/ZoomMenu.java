/*
 * Builds a "Zoom" submenu holding items for zoom in, zoom out, zoom 100% and zoom to region, each
 * added only when its View preference key is enabled. The added items are kept in an array so that
 * each isEnabled query copies every action's enabled state onto its item.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class ZoomMenu extends JMenu {

    private JMenuItem[] items = null;

    public ZoomMenu() {
        super(Messages.getInstance().getString("Zoom"));
        setIcon(IconLoader.getIcon("icons/toolbar/empty.gif"));
        // Preferences are read once here; later changes do not alter this menu's items.
        MenuPreferences menuPrefs = MenuPreferences.getInstance(true);
        ArrayList menuItems = new ArrayList();
        if (menuPrefs.isEnabled("Menu/View/Zoom In")) {
            menuItems.add(new JMenuItem(new ZoomInAction2()));
        }
        if (menuPrefs.isEnabled("Menu/View/Zoom Out")) {
            menuItems.add(new JMenuItem(new ZoomOutAction2()));
        }
        if (menuPrefs.isEnabled("Menu/View/Zoom 100% (Actual Size)")) {
            menuItems.add(new JMenuItem(new Zoom100Action2()));
        }

        if (menuPrefs.isEnabled("Menu/View/Zoom to Region")) {
            menuItems.add(new JMenuItem(new ZoomToRegionAction2()));
        }

        // Copies the list into an array and adds each item; a null element would become a
        // separator, but each element added above is a new item.
        Collection menuItemCollection = new ArrayList();
        int menuItemsSize = menuItems.size();
        JMenuItem[] menuItemArray = new JMenuItem[menuItemsSize];
        menuItems.toArray(menuItemArray);

        for (int i = 0; i < menuItemsSize; i++) {
            JMenuItem menuItem = menuItemArray[i];
            if (menuItem != null) {
                menuItemCollection.add(menuItem);
                add(menuItem);
            } else {
                addSeparator();
            }
        }

        // items keeps only the real menu items, in menu order, for isEnabled.
        items = new JMenuItem[menuItemCollection.size()];
        menuItemCollection.toArray(items);
    }

    @Override
    public boolean isEnabled() {
        // Each call refreshes every item from its action before returning the menu's own state;
        // with all four keys off the loop does nothing.
        int size = items == null ? 0 : items.length;
        for (int i = 0; i < size; i++) {
            items[i].setEnabled(items[i].getAction().isEnabled());
        }
        return super.isEnabled();
    }

}
