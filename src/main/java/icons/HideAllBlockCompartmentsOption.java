/*
 * Hide All option for the block menu. Its key names the menu action, BlockMenuListener translates
 * its plain label, and its isDefault value of false is what CompartmentOptionAction writes to
 * every compartment.
 */
package icons;

class HideAllBlockCompartmentsOption implements CompartmentOption {
    final BlockMenuListener blockMenuListener;

    HideAllBlockCompartmentsOption(BlockMenuListener blockMenuListener) {
        this.blockMenuListener = blockMenuListener;
    }

    //
    // CompartmentOption interface.
    //
    public String getKey() {
        return "HideAllBlockCompartments";
    }
    
    public String getLabel() {
        return "Hide All Compartments";
    }
    
    public boolean isDefault() {
        return false;
    }
}
