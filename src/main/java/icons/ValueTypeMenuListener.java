/*
 * Builds the value type display menu on first selection. It removes itself as listener and reads
 * the presentation option from preferences. It then adds Show All and Hide All items bound to
 * ValueTypeOptionAction, a separator, and setting options for operations and properties. It works
 * through the shared CompartmentMenu as the block menu listener does, but with value type keys and
 * actions.
 */
package icons;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class ValueTypeMenuListener implements MenuListener {
    ValueTypeMenuListener(CompartmentMenu compartmentMenu) {
        this.compartmentMenu = compartmentMenu;
    }
    //
    // Other methods.
    //
    private void addCompartmentOption(CompartmentOption option, JMenu menu, String presentationOption,
        Messages messages) {
        // Differs from the block version only in binding a ValueTypeOptionAction. The label is
        // translated here because the options return plain text.
        String key = option.getKey();
        
        JMenuItem item = compartmentMenu.createMenuItem(key, presentationOption,
            messages.getText(option.getLabel()));
        menu.add(item);
        
        ItemAction itemAction = compartmentMenu.getItemAction(key);
        itemAction.addListener(new ValueTypeOptionAction(compartmentMenu, option));
    }
    //
    // MenuListener interface.
    //
    public void menuSelected(MenuEvent e) {
        JMenu menu = (JMenu) e.getSource();
        // Removing the listener first keeps later selections from adding the items again.
        menu.removeMenuListener(this);
        // The presentation option comes from valueTypeDisplayOptions, not from the block display
        // options.
        String key = PreferenceLookup.get("presentationOption", "valueTypeDisplayOptions");
        Messages messages = Messages.getInstance();
        
        BlockElement element = (BlockElement) compartmentMenu.element;
        
        CompartmentOption compartmentOption;
        
        // Show All Compartments, Hide All Compartments.
        compartmentOption = new ShowAllValueTypeCompartmentsOption(this);
        addCompartmentOption(compartmentOption, menu, key, messages);
        
        compartmentOption = new HideAllValueTypeCompartmentsOption(this);
        addCompartmentOption(compartmentOption, menu, key, messages);
        
        menu.addSeparator();
        
        // Show Operations.
        compartmentMenu.addSettingOption(new ShowValueTypeOperationsOption(this), menu, key);
        
        // Show Properties.
        compartmentMenu.addSettingOption(new ShowValueTypePropertiesOption(this), menu, key);
    }
    
    public void menuDeselected(MenuEvent e) {
    }
    
    public void menuCanceled(MenuEvent e) {
    }
    //
    // Fields.
    //
    final CompartmentMenu compartmentMenu;
}
