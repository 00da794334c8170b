/*
 * Opens the wizards through the workspace actions. It is enabled only when a model is loaded and
 * open and the orm flag is set.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class WizardsAction extends ConditionalAction2 {

    public WizardsAction() {
        super("Wizards...", "icons/VPUML/toolbar/ORM/Wizards.png");
    }

    @Override
    public void perform(AnActionEvent e) {
        ApplicationManager.getInstance().getContext().getWorkspace().getActions().openWizards();
    }

    @Override
    protected boolean isAvailable2() {
        return Features.orm;
    }
}
