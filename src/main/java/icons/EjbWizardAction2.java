/*
 * Opens the EJB service's wizards, and is available only when the EJB edition flag is set.
 */
package icons;

import java.awt.event.ActionEvent;

class EjbWizardAction2 extends ConditionalAction3 {
    public EjbWizardAction2() {
        super(Messages.getInstance().getString("Wizards..."),IconLoader.getIcon("icons/VPUML/toolbar/EJB/EJBWizard.png"));

        // Alt+W, or 'W' on the menu item.
        setMnemonicKey('W');
    }

    @Override
    protected boolean isAvailable4() {
        return EditionFlags.ejbEnabled;
    }

    @Override
    protected void perform(ActionEvent actionEvent) {
        ServiceLocator.getInstance().getService().getEjbService().showWizards();
    }
}
