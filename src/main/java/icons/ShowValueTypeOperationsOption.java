/*
 * Describes the value type operations setting for the value type menu: a base key with three
 * choice keys, a translated label, a title and a preference name. It also gives access to the
 * element's value type operations state, which is kept apart from the block operations state. The
 * choices are 1 for yes, 2 for yes with inherited and 3 for no.
 */
package icons;

class ShowValueTypeOperationsOption implements CompartmentSetting {
    final ValueTypeMenuListener valueTypeMenuListener;

    ShowValueTypeOperationsOption(ValueTypeMenuListener valueTypeMenuListener) {
        this.valueTypeMenuListener = valueTypeMenuListener;
    }

    //
    // CompartmentSetting interface.
    //
    public String getKey() {
        return "ShowValueTypeOperations";
    }
    
    public String getLabel() {
        return Messages.getInstance().getText("Show Operations");
    }
    
    public String getTitle() {
        return "Show Value Type Operations";
    }
    
    public String getPreferenceName() {
        return "showValueTypeOperations";
    }
    
    public void setValue(BlockElement element, int operationsState) {
        // Uses setValueTypeOperations rather than setOperations, so the block operations state is
        // left alone.
        element.setValueTypeOperations(operationsState);
    }
    
    public int getValue(BlockElement element) {
        return element.getValueTypeOperations();
    }
    
    public String getYesKey() {
        return "ShowValueTypeOperationsYes";
    }
    
    public int getYesValue() {
        return 1;
    }
    
    public int getNoValue() {
        return 3;
    }
    
    public String getYesWithInheritedKey() {
        return "ShowValueTypeOperationsYesWithInherited";
    }
    
    public int getYesWithInheritedValue() {
        return 2;
    }
    
    public String getNoKey() {
        return "ShowValueTypeOperationsNo";
    }
}
