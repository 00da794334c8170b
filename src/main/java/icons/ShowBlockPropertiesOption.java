/*
 * Describes the block properties compartment setting for the menu: the setting key, three choice
 * keys, a translated label, a title and a preference name. It also reads and writes the element's
 * properties state; yes maps to 1, yes with inherited to 2 and no to 3.
 */
package icons;

class ShowBlockPropertiesOption implements CompartmentSetting {
    final BlockMenuListener blockMenuListener;

    ShowBlockPropertiesOption(BlockMenuListener blockMenuListener) {
        this.blockMenuListener = blockMenuListener;
    }

    //
    // CompartmentSetting interface.
    //
    public String getKey() {
        return "ShowBlockProperties";
    }
    
    public String getLabel() {
        return Messages.getInstance().getText("Show Properties");
    }
    
    public String getTitle() {
        return "Show Block Properties";
    }
    
    public String getPreferenceName() {
        return "showBlockProperties";
    }
    
    public void setValue(BlockElement element, int propertiesState) {
        // This setter differs from setValueTypeProperties, which the value type properties option
        // uses, although both labels read Show Properties.
        element.setProperties(propertiesState);
    }
    
    public int getValue(BlockElement element) {
        return element.getProperties();
    }
    
    public String getYesKey() {
        return "ShowBlockPropertiesYes";
    }
    
    public int getYesValue() {
        return 1;
    }
    
    public int getNoValue() {
        return 3;
    }
    
    public String getYesWithInheritedKey() {
        return "ShowBlockPropertiesYesWithInherited";
    }
    
    public int getYesWithInheritedValue() {
        return 2;
    }
    
    public String getNoKey() {
        return "ShowBlockPropertiesNo";
    }
}
