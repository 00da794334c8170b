/*
 * Builds the EJB submenu anew on each getChildren call and returns it as one nested popup group.
 * The group holds three separated blocks: session and bean items; then entity, message and
 * sync-to-ERD items; then the deployment descriptor item and a Deploy subgroup. The owner factory
 * is kept only so it can be handed to that DeployGroup.
 */
package icons;

import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DefaultActionGroup;

class EjbGroup extends ActionGroup {
    final EjbMenuFactory owner;

    EjbGroup(EjbMenuFactory owner) {
        this.owner = owner;
    }

    public AnAction[] getChildren(AnActionEvent event) {
        DefaultActionGroup ejbGroup = new DefaultActionGroup();
        // Popup, text (the EJB message passed through withMnemonic with 'E') and icon are set on
        // the inner group each call. They are not set on EjbGroup itself, unlike DeployGroup and
        // OrmGroup, which set them in their constructors.
        ejbGroup.setPopup(true);
        ejbGroup.getTemplatePresentation().setText(ToolbarAction.withMnemonic(Messages.getInstance().getString("EJB"), 'E', true));
        ejbGroup.getTemplatePresentation().setIcon(IconLoader.getIcon("icons/toolbar/empty.gif"));

        ejbGroup.add(new EjbSessionItem());
        ejbGroup.add(new EjbBeanItem());
        ejbGroup.addSeparator();
        ejbGroup.add(new EjbEntityItem());
        ejbGroup.add(new EjbMessageItem());
        ejbGroup.add(new EjbSyncToErdItem());
        ejbGroup.addSeparator();

        ejbGroup.add(new EjbDeployItem());
        ejbGroup.add(new DeployGroup(owner));
        return new AnAction[]{ejbGroup};

    }
}
