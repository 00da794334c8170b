/*
 * Hide All option for the value type menu. Its key names the menu action, ValueTypeMenuListener
 * translates its plain label, and the option is handed, with isDefault false, to a
 * ValueTypeOptionAction.
 */
package icons;

class HideAllValueTypeCompartmentsOption implements CompartmentOption {
    final ValueTypeMenuListener valueTypeMenuListener;

    HideAllValueTypeCompartmentsOption(ValueTypeMenuListener valueTypeMenuListener) {
        this.valueTypeMenuListener = valueTypeMenuListener;
    }

    //
    // CompartmentOption interface.
    //
    public String getKey() {
        return "HideAllValueTypeCompartments";
    }
    
    public String getLabel() {
        return "Hide All Compartments";
    }
    
    public boolean isDefault() {
        return false;
    }
}
