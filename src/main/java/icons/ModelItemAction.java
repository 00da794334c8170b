/*
 * Menu entry that deploys one deployment target, labelled by the target's name through Messages.
 * It is enabled only for a loaded, open model with the ejb flag. The constructor reads the name at
 * once, so the target must be non-null.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ModelItemAction extends ConditionalAction2 {

    private DeploymentTarget item;

    public ModelItemAction(DeploymentTarget item) {
        super(item.getName(), "icons/toolbar/empty.gif");
        this.item = item;
    }

    @Override
    protected String getText() {
        return Messages.getInstance().getMessage(item.getName());
    }

    @Override
    public void perform(AnActionEvent e) {
        ApplicationManager.getInstance().getContext().getWorkspace().getActions().deploy(item);
    }

    @Override
    protected boolean isAvailable2() {
        return Features.ejb;
    }
}
