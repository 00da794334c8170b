/*
 * Describes a block's flow properties compartment setting for the menu's setting option: the menu
 * key, one key for each choice, a translated label, a title and a preference name. It also reads
 * and writes the element's flow properties state. Yes is 1, yes with inherited is 2 and no is 3.
 */
package icons;

class ShowBlockFlowPropertiesOption implements CompartmentSetting {
    final BlockMenuListener blockMenuListener;

    ShowBlockFlowPropertiesOption(BlockMenuListener blockMenuListener) {
        this.blockMenuListener = blockMenuListener;
    }

    //
    // CompartmentSetting interface.
    //
    public String getKey() {
        return "ShowBlockFlowProperties";
    }
    
    public String getLabel() {
        // The label is translated on each call. The Show All and Hide All labels, by contrast, are
        // translated by the menu listener.
        return Messages.getInstance().getText("Show Flow Properties");
    }
    
    public String getTitle() {
        return "Show Block Flow Properties";
    }
    
    public String getPreferenceName() {
        return "showBlockFlowProperties";
    }
    
    public void setValue(BlockElement element, int flowPropertiesState) {
        element.setFlowProperties(flowPropertiesState);
    }
    
    public int getValue(BlockElement element) {
        return element.getFlowProperties();
    }
    
    public String getYesKey() {
        return "ShowBlockFlowPropertiesYes";
    }
    
    public int getYesValue() {
        return 1;
    }
    
    public int getNoValue() {
        return 3;
    }
    
    public String getYesWithInheritedKey() {
        return "ShowBlockFlowPropertiesYesWithInherited";
    }
    
    public int getYesWithInheritedValue() {
        return 2;
    }
    
    public String getNoKey() {
        return "ShowBlockFlowPropertiesNo";
    }
}
