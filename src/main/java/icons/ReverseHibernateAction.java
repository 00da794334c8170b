/*
 * Calls reverseHibernate on the workspace actions when triggered. The base class enables it only
 * for a loaded, open model, and isAvailable2 adds the orm flag.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ReverseHibernateAction extends ConditionalAction2{

    public ReverseHibernateAction() {
        super("Reverse Hibernate...", "icons/VPUML/toolbar/ORM/ReverseHibernate.png");
    }

    @Override
    public void perform(AnActionEvent e) {
        ApplicationManager.getInstance().getContext().getWorkspace().getActions().reverseHibernate();
    }

    @Override
    protected boolean isAvailable2() {
        return Features.orm;
    }

}
