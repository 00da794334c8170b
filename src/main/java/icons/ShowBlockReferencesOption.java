/*
 * Describes the block references compartment setting: menu keys for the setting and its yes, yes
 * with inherited and no choices, a translated label, a title and a preference name. It also gives
 * access to the element's references state, where the choices are 1, 2 and 3 in that order.
 */
package icons;

class ShowBlockReferencesOption implements CompartmentSetting {
    final BlockMenuListener blockMenuListener;

    ShowBlockReferencesOption(BlockMenuListener blockMenuListener) {
        this.blockMenuListener = blockMenuListener;
    }

    //
    // CompartmentSetting interface.
    //
    public String getKey() {
        return "ShowBlockReferences";
    }
    
    public String getLabel() {
        return Messages.getInstance().getText("Show References");
    }
    
    public String getTitle() {
        return "Show Block References";
    }
    
    public String getPreferenceName() {
        return "showBlockReferences";
    }
    
    public void setValue(BlockElement element, int referencesState) {
        // The state reaches the element unchanged; no range check is made here on the int.
        element.setReferences(referencesState);
    }
    
    public int getValue(BlockElement element) {
        return element.getReferences();
    }
    
    public String getYesKey() {
        return "ShowBlockReferencesYes";
    }
    
    public int getYesValue() {
        return 1;
    }
    
    public int getNoValue() {
        return 3;
    }
    
    public String getYesWithInheritedKey() {
        return "ShowBlockReferencesYesWithInherited";
    }
    
    public int getYesWithInheritedValue() {
        return 2;
    }
    
    public String getNoKey() {
        return "ShowBlockReferencesNo";
    }
}
