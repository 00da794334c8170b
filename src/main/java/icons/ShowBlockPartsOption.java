/*
 * Describes the block parts compartment setting: menu keys for the setting and its three choices,
 * a translated label, a title and a preference name. It also gets and sets the element's parts
 * state, with yes as 1, yes with inherited as 2 and no as 3.
 */
package icons;

class ShowBlockPartsOption implements CompartmentSetting {
    final BlockMenuListener blockMenuListener;

    ShowBlockPartsOption(BlockMenuListener blockMenuListener) {
        this.blockMenuListener = blockMenuListener;
    }

    //
    // CompartmentSetting interface.
    //
    public String getKey() {
        return "ShowBlockParts";
    }
    
    public String getLabel() {
        return Messages.getInstance().getText("Show Parts");
    }
    
    public String getTitle() {
        return "Show Block Parts";
    }
    
    public String getPreferenceName() {
        return "showBlockParts";
    }
    
    public void setValue(BlockElement element, int partsState) {
        element.setParts(partsState);
    }
    
    public int getValue(BlockElement element) {
        return element.getParts();
    }
    
    public String getYesKey() {
        return "ShowBlockPartsYes";
    }
    
    public int getYesValue() {
        return 1;
    }
    
    public int getNoValue() {
        return 3;
    }
    
    public String getYesWithInheritedKey() {
        return "ShowBlockPartsYesWithInherited";
    }
    
    /**
     * The yes with inherited value, 2, sits between the yes and no values rather than after them.
     */
    public int getYesWithInheritedValue() {
        return 2;
    }
    
    public String getNoKey() {
        return "ShowBlockPartsNo";
    }
}
