/*
 * Supplies the block menu with what it needs for the participant properties setting: the menu key,
 * the keys for its yes, yes with inherited and no choices, a translated label, a title and a
 * preference name. It also reads and writes that state on a BlockElement. The choices map to 1, 2
 * and 3 in that order, so none of them is 0.
 */
package icons;

class BlockParticipantPropertiesOption implements CompartmentSetting {
    final BlockMenuListener blockMenuListener;

    BlockParticipantPropertiesOption(BlockMenuListener blockMenuListener) {
        this.blockMenuListener = blockMenuListener;
    }

    //
    // CompartmentSetting interface.
    //
    public String getKey() {
        return "ShowBlockParticipantProperties";
    }
    
    public String getLabel() {
        return Messages.getInstance().getText("Show Participant Properties");
    }
    
    public String getTitle() {
        return "Show Block Participant Properties";
    }
    
    public String getPreferenceName() {
        return "showBlockParticipantProperties";
    }
    
    public void setValue(BlockElement element, int participantPropertiesState) {
        // Writes the int state straight to the element; nothing here checks that it is one of the
        // three values.
        element.setParticipantProperties(participantPropertiesState);
    }
    
    public int getValue(BlockElement element) {
        return element.getParticipantProperties();
    }
    
    public String getYesKey() {
        return "ShowBlockParticipantPropertiesYes";
    }
    
    public int getYesValue() {
        return 1;
    }
    
    public int getNoValue() {
        return 3;
    }
    
    public String getYesWithInheritedKey() {
        return "ShowBlockParticipantPropertiesYesWithInherited";
    }
    
    public int getYesWithInheritedValue() {
        return 2;
    }
    
    public String getNoKey() {
        return "ShowBlockParticipantPropertiesNo";
    }
}
