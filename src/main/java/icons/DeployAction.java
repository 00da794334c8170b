/*
 * Shows a deploy dialog over the workspace's deploy models and deploys the chosen selection only
 * when the dialog reports confirmation. The model count is fixed at construction, so availability,
 * which also needs the ejb flag, does not follow later changes.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class DeployAction extends ConditionalAction2 {

    private final int modelCount;

    public DeployAction(int modelCount) {
        super("Deploy...", "icons/toolbar/empty.gif");
        this.modelCount = modelCount;
    }

    @Override
    public void perform(AnActionEvent e) {
        DeployDialog dialog = new DeployDialog(ApplicationManager.getInstance().getContext().getWorkspace().getActions().getDeployModels());
        if (dialog.isConfirmed()) {
            ApplicationManager.getInstance().getContext().getWorkspace().getActions().deploy(dialog.getSelection());
        }
    }

    @Override
    protected boolean isAvailable2() {
        return Features.ejb && modelCount > 0;
    }
}
