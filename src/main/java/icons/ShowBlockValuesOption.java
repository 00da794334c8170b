/*
 * Describes the block values compartment setting: menu keys for it and for each of its three
 * choices, a translated label, a title and a preference name. It reads and writes the element's
 * values state as an int, with yes as 1, yes with inherited as 2 and no as 3.
 */
package icons;

class ShowBlockValuesOption implements CompartmentSetting {
    final BlockMenuListener blockMenuListener;

    ShowBlockValuesOption(BlockMenuListener blockMenuListener) {
        this.blockMenuListener = blockMenuListener;
    }

    //
    // CompartmentSetting interface.
    //
    public String getKey() {
        return "ShowBlockValues";
    }
    
    public String getLabel() {
        return Messages.getInstance().getText("Show Values");
    }
    
    public String getTitle() {
        return "Show Block Values";
    }
    
    public String getPreferenceName() {
        return "showBlockValues";
    }
    
    public void setValue(BlockElement element, int valuesState) {
        // This is the same int property that getValue below reads.
        element.setValues(valuesState);
    }
    
    public int getValue(BlockElement element) {
        return element.getValues();
    }
    
    public String getYesKey() {
        return "ShowBlockValuesYes";
    }
    
    public int getYesValue() {
        return 1;
    }
    
    public int getNoValue() {
        return 3;
    }
    
    public String getYesWithInheritedKey() {
        return "ShowBlockValuesYesWithInherited";
    }
    
    public int getYesWithInheritedValue() {
        return 2;
    }
    
    public String getNoKey() {
        return "ShowBlockValuesNo";
    }
}
