/*
 * Show All option for the value type menu. It matches its Hide All counterpart except for its key,
 * its label and isDefault returning true; ValueTypeMenuListener binds it to a
 * ValueTypeOptionAction.
 */
package icons;

class ShowAllValueTypeCompartmentsOption implements CompartmentOption {
    final ValueTypeMenuListener valueTypeMenuListener;

    ShowAllValueTypeCompartmentsOption(ValueTypeMenuListener valueTypeMenuListener) {
        this.valueTypeMenuListener = valueTypeMenuListener;
    }

    //
    // CompartmentOption interface.
    //
    public String getKey() {
        return "ShowAllValueTypeCompartments";
    }
    
    public String getLabel() {
        return "Show All Compartments";
    }
    
    public boolean isDefault() {
        return true;
    }
}
