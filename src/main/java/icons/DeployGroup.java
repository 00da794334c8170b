/*
 * Popup group for deployment: its text comes from the Deploy message passed through
 * ToolbarAction.withMnemonic with 'Y', and it has an empty icon. Its children are rebuilt on every
 * request from the deployment targets of the current session's project model. They come back as
 * one nested group holding a count item and then one item per target. Separators go after the
 * count item and after the first target.
 */
package icons;

import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DefaultActionGroup;

class DeployGroup extends ActionGroup {
    final EjbMenuFactory owner;

    public DeployGroup(EjbMenuFactory owner) {
        this.owner = owner;
        setPopup(true);
        getTemplatePresentation().setText(ToolbarAction.withMnemonic(Messages.getInstance().getString("Deploy"), 'Y', true));
        getTemplatePresentation().setIcon(IconLoader.getIcon("icons/toolbar/empty.gif"));
    }

    public AnAction[] getChildren(AnActionEvent event) {
        DefaultActionGroup deployGroup = new DefaultActionGroup();
        DeploymentTarget[] targets = WorkspaceManager.getInstance().getSession().getProject().getModel().getDeploymentTargets();
        // A null target array counts as zero, so the group then holds only the count item and no
        // separator.
        int count = targets == null ? 0 : targets.length;
        deployGroup.add(new DeployCountItem(count));
        if (count > 0) deployGroup.addSeparator();
        for (int i=0; i<count; i++) {
            deployGroup.add(new DeployTargetItem(targets[i]));
            // This adds the separator only after the first target and only when more follow. With
            // three targets the order is: count, separator, target 0, separator, target 1, target
            // 2. With one target it is: count, separator, target 0.
            if (i == 0 && count > 1) deployGroup.addSeparator();
        }
        return new AnAction[]{deployGroup};
    }
}
