/*
 * Describes the value type properties setting for the value type menu: a base key with three
 * choice keys, a translated label, a title and a preference name. It also gives access to the
 * element's value type properties state, which is kept apart from the block properties state. The
 * choices are 1 for yes, 2 for yes with inherited and 3 for no.
 */
package icons;

class ShowValueTypePropertiesOption implements CompartmentSetting {
    final ValueTypeMenuListener valueTypeMenuListener;

    ShowValueTypePropertiesOption(ValueTypeMenuListener valueTypeMenuListener) {
        this.valueTypeMenuListener = valueTypeMenuListener;
    }

    //
    // CompartmentSetting interface.
    //
    public String getKey() {
        return "ShowValueTypeProperties";
    }
    
    public String getLabel() {
        return Messages.getInstance().getText("Show Properties");
    }
    
    public String getTitle() {
        return "Show Value Type Properties";
    }
    
    public String getPreferenceName() {
        return "showValueTypeProperties";
    }
    
    public void setValue(BlockElement element, int propertiesState) {
        // Uses setValueTypeProperties rather than setProperties, so the block properties state is
        // left alone.
        element.setValueTypeProperties(propertiesState);
    }
    
    public int getValue(BlockElement element) {
        return element.getValueTypeProperties();
    }
    
    public String getYesKey() {
        return "ShowValueTypePropertiesYes";
    }
    
    public int getYesValue() {
        return 1;
    }
    
    public int getNoValue() {
        return 3;
    }
    
    public String getYesWithInheritedKey() {
        return "ShowValueTypePropertiesYesWithInherited";
    }
    
    public int getYesWithInheritedValue() {
        return 2;
    }
    
    public String getNoKey() {
        return "ShowValueTypePropertiesNo";
    }
}
