/*
 * Fills in PortOptionBase for the port multiplicity setting. The value is read and written on the
 * element cast to BlockElement, under the preference name showPortMultiplicityOption. Check box
 * creation and item action lookup go to the given CompartmentMenu with unchanged arguments.
 */
package icons;

import javax.swing.JCheckBoxMenuItem;

/**
 * Port option for the port multiplicity setting of a block element.
 * 
 */
class ShowPortMultiplicityOption extends PortOptionBase {
    ShowPortMultiplicityOption(CompartmentMenu compartmentMenu) {
    	this.compartmentMenu = compartmentMenu;
    }
    //
    // PortOptionBase interface.
    //
    @Override
    protected void setValue(DiagramElement element, int portMultiplicityOption) {
        ((BlockElement) element).setPortMultiplicity(portMultiplicityOption);
    }
    
    @Override
    protected String getPreferenceName() {
        return "showPortMultiplicityOption";
    }
    
    @Override
    protected int getValue(DiagramElement element) {
        // Callers must pass a BlockElement; any other DiagramElement throws ClassCastException
        // here and in setValue.
        return ((BlockElement) element).getPortMultiplicity();
    }
    
    @Override
    protected JCheckBoxMenuItem createCheckBoxItem(String presentationOption, String action, String menuText,
        boolean selected) {
        return compartmentMenu.createCheckBoxItem(presentationOption, action, menuText, selected);
    }
    
    @Override
    protected ItemAction getItemAction(String action) {
    	return compartmentMenu.getItemAction(action);
    }
    //
    // Fields.
    //
    final CompartmentMenu compartmentMenu;
}
