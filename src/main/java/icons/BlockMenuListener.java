/*
 * Builds the block compartment display menu on demand. The first time the menu is selected,
 * menuSelected fills it with Show All and Hide All items, check boxes for constraints, standard
 * ports and flow ports, three-choice setting options for the other compartments, and a Wrap
 * Compartment Text submenu. Every item is created through the shared CompartmentMenu, whose
 * element is treated as a BlockElement. Each option or action object gets this listener so it can
 * reach that menu.
 */
package icons;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class BlockMenuListener implements MenuListener {
    BlockMenuListener(CompartmentMenu compartmentMenu) {
        this.compartmentMenu = compartmentMenu;
    }
    //
    // MenuListener interface.
    //
    public void menuSelected(MenuEvent e) {
        JMenu menu = (JMenu) e.getSource();
        // Removing this listener first means later selections of the same menu do not append a
        // second set of items.
        menu.removeMenuListener(this);
        // The value read here is passed as the presentation option to every item and setting
        // option created below.
        String key = PreferenceLookup.get("presentationOption", "blockDisplayOptions");
        Messages messages = Messages.getInstance();
        
        // The cast throws ClassCastException if the menu's element is not a BlockElement, and it
        // runs before any item is added.
        BlockElement element = (BlockElement) compartmentMenu.element;
        
        JMenuItem item;
        CompartmentOption compartmentOption;
        
        // Show All Compartments, Hide All Compartments.
        compartmentOption = new ShowAllBlockCompartmentsOption(this);
        addCompartmentOption(compartmentOption, menu, key, messages);
        
        compartmentOption = new HideAllBlockCompartmentsOption(this);
        addCompartmentOption(compartmentOption, menu, key, messages);
        
        menu.addSeparator();
        
        // Show Constraints.
        item = compartmentMenu.createCheckBoxItem("ShowBlockConstraints", key, messages.getText("Show Constraints"),
            element.getConstraints());
        // The check box starts from the element's current constraints value. Its handler is
        // attached to the item action found under the same key string used to create the item, so
        // the two strings must stay identical.
        menu.add(item);
        compartmentMenu.getItemAction("ShowBlockConstraints").addListener(new ShowBlockConstraintsAction(this));
        
        // Show Operations.
        compartmentMenu.addSettingOption(new ShowBlockOperationsOption(this), menu, key);
        
        // Show Flow Properties.
        compartmentMenu.addSettingOption(new ShowBlockFlowPropertiesOption(this), menu, key);
        
        // Show Participant Properties.
        compartmentMenu.addSettingOption(new BlockParticipantPropertiesOption(this), menu, key);
        
        // Show Standard Ports.
        item = compartmentMenu.createCheckBoxItem("ShowBlockStandardPorts", key, messages.getText("Show Standard Ports"),
            element.getStandardPorts());
        menu.add(item);
        compartmentMenu.getItemAction("ShowBlockStandardPorts").addListener(new ShowBlockStandardPortsAction(this));
        
        // Show Flow Ports.
        item = compartmentMenu.createCheckBoxItem("ShowBlockFlowPorts", key, messages.getText("Show Flow Ports"),
            element.getFlowPorts());
        menu.add(item);
        compartmentMenu.getItemAction("ShowBlockFlowPorts").addListener(new ShowBlockFlowPortsAction(this));
        
        // Show Parts.
        compartmentMenu.addSettingOption(new ShowBlockPartsOption(this), menu, key);

        // Show References
        compartmentMenu.addSettingOption(new ShowBlockReferencesOption(this), menu, key);

        // Show Values
        compartmentMenu.addSettingOption(new ShowBlockValuesOption(this), menu, key);

        // Show Properties
        compartmentMenu.addSettingOption(new ShowBlockPropertiesOption(this), menu, key);

        menu.addSeparator();
        
        // Wrap Compartment Text.
        JMenu subMenu = compartmentMenu.createSubMenu("blockWrapCompartmentText", null,
            messages.getText("Wrap Compartment Text"));
        menu.add(subMenu);
        
        // The submenu is added empty. Its listener fills it on first selection and reads the
        // element's wrap value at that moment.
        subMenu.addMenuListener(new WrapCompartmentTextMenuListener(this));
    }
    
    public void menuDeselected(MenuEvent e) {
    }
    
    public void menuCanceled(MenuEvent e) {
    }
    //
    // Other methods.
    //
    private void addCompartmentOption(CompartmentOption option, JMenu menu, String presentationOption,
        Messages messages) {
        // Creates a plain item for a Show All or Hide All option and binds a
        // CompartmentOptionAction to the item action under the option's key. The label is
        // translated here because those options return untranslated text.
        String key = option.getKey();
        
        JMenuItem item = compartmentMenu.createMenuItem(key, presentationOption,
            messages.getText(option.getLabel()));
        menu.add(item);
        
        ItemAction itemAction = compartmentMenu.getItemAction(key);
        itemAction.addListener(new CompartmentOptionAction(compartmentMenu, option));
    }
    //
    // Fields.
    //
    final CompartmentMenu compartmentMenu;
}
