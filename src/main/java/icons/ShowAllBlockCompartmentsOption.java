/*
 * Show All option for the block menu. It has the same shape as the Hide All option except that
 * isDefault returns true, so CompartmentOptionAction sets every block compartment to true.
 */
package icons;

class ShowAllBlockCompartmentsOption implements CompartmentOption {
    final BlockMenuListener blockMenuListener;

    ShowAllBlockCompartmentsOption(BlockMenuListener blockMenuListener) {
        this.blockMenuListener = blockMenuListener;
    }

    //
    // CompartmentOption interface.
    //
    public String getKey() {
        return "ShowAllBlockCompartments";
    }
    
    public String getLabel() {
        return "Show All Compartments";
    }
    
    public boolean isDefault() {
        return true;
    }
}
