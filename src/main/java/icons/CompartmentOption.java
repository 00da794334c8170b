package icons;

/**
 * This interface provides the text that goes into the menu, the key of the menu action,
 * and the value applied to all compartments.
 * 
 */
interface CompartmentOption {
    String getKey();
    
    /**
     * True for Show All and false for Hide All in the shown options.
     */
    boolean isDefault();
    
    String getLabel();
}
