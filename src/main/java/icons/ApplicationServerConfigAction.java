/*
 * Opens application server configuration through the workspace actions. The base class enables it
 * only for a loaded, open model, and isAvailable2 also requires the ejb feature flag.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ApplicationServerConfigAction extends ConditionalAction2 {

    public ApplicationServerConfigAction() {
        super("Application Server Configuration...", 'A', "icons/VPUML/toolbar/EJB/ApplicationServerConfig.png");
    }

    @Override
    public void perform(AnActionEvent e) {
        ApplicationManager.getInstance().getContext().getWorkspace().getActions().configureApplicationServer();
    }

    @Override
    protected boolean isAvailable2() {
        return Features.ejb;
    }
}
