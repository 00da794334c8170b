/*
 * Opens the EJB wizard through the workspace actions. It is enabled only when a model is loaded
 * and open and the ejb flag is set.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class EjbWizardAction extends ConditionalAction2 {

    public EjbWizardAction() {
        super("Wizards...", "icons/VPUML/toolbar/EJB/EJBWizard.png");
    }

    @Override
    public void perform(AnActionEvent e) {
        ApplicationManager.getInstance().getContext().getWorkspace().getActions().openEjbWizard();
    }

    @Override
    protected boolean isAvailable2() {
        return Features.ejb;
    }
}
