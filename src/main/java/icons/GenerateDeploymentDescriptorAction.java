package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Generates the deployment descriptor with mnemonic D; needs the ejb flag and a loaded, open
 * model.
 */
public class GenerateDeploymentDescriptorAction extends ConditionalAction2 {

    public GenerateDeploymentDescriptorAction() {
        super("Generate Deployment Descriptor...", 'D', "icons/VPUML/toolbar/EJB/GenerateDeploymentDescriptor.png");
    }

    @Override
    public void perform(AnActionEvent e) {
        ApplicationManager.getInstance().getContext().getWorkspace().getActions().generateDeploymentDescriptor();
    }

    @Override
    protected boolean isAvailable2() {
        return Features.ejb;
    }
}
