/*
 * Adapts CompartmentMenuItemBase to one CompartmentMenu. Check box creation, item action lookup
 * and submenu creation are each forwarded with unchanged arguments, so code written against the
 * base class builds its items through that menu.
 */
package icons;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * This class extends CompartmentMenuItemBase in order to call into CompartmentMenu.
 * 
 */
class CompartmentMenuItemFactory extends CompartmentMenuItemBase {
    CompartmentMenuItemFactory(CompartmentMenu compartmentMenu) {
        // The menu is fixed at construction and is the only state the three forwarding methods
        // use.
        this.compartmentMenu = compartmentMenu;
    }
    //
    // CompartmentMenuItemBase interface.
    //
    @Override
    protected JMenuItem createCheckBoxItem(String presentationOption, String action, String menuText,
        boolean selected) {
        return compartmentMenu.createCheckBoxItem(presentationOption, action, menuText, selected);
    }
    
    @Override
    protected ItemAction getItemAction(String action) {
        return compartmentMenu.getItemAction(action);
    }
    
    @Override
    public JMenu createSubMenu(String presentationOption, String action, String menuText) {
        return compartmentMenu.createSubMenu(presentationOption, action, menuText);
    }
    //
    // Fields.
    //
    final CompartmentMenu compartmentMenu;
}
