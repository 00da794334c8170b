/*
 * Describes the block operations compartment setting for the menu: a base key with Yes,
 * YesWithInherited and No variants, a translated label, a title, the preference name, and access
 * to the element's operations state. The choices are numbered 1 for yes, 2 for yes with inherited
 * and 3 for no.
 */
package icons;

class ShowBlockOperationsOption implements CompartmentSetting {
    final BlockMenuListener blockMenuListener;

    ShowBlockOperationsOption(BlockMenuListener blockMenuListener) {
        this.blockMenuListener = blockMenuListener;
    }

    //
    // CompartmentSetting interface.
    //
    public String getKey() {
        return "ShowBlockOperations";
    }
    
    public String getLabel() {
        return Messages.getInstance().getText("Show Operations");
    }
    
    public String getTitle() {
        return "Show Block Operations";
    }
    
    public String getPreferenceName() {
        return "showBlockOperations";
    }
    
    public void setValue(BlockElement element, int operationsState) {
        // Any int is passed through; the three values below are the only ones this class itself
        // produces.
        element.setOperations(operationsState);
    }
    
    public int getValue(BlockElement element) {
        return element.getOperations();
    }
    
    public String getYesKey() {
        return "ShowBlockOperationsYes";
    }
    
    public int getYesValue() {
        return 1;
    }
    
    public int getNoValue() {
        return 3;
    }
    
    public String getYesWithInheritedKey() {
        return "ShowBlockOperationsYesWithInherited";
    }
    
    public int getYesWithInheritedValue() {
        return 2;
    }
    
    public String getNoKey() {
        return "ShowBlockOperationsNo";
    }
}
