/*
 * Calls reverseJavaClasses on the workspace actions when triggered. The base class enables it only
 * for a loaded, open model, and isAvailable2 adds the orm flag.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ReverseJavaClassesAction extends ConditionalAction2 {

    public ReverseJavaClassesAction() {
        super("Reverse Java Classes...", "icons/VPUML/toolbar/ORM/ReverseJavaClasses.png");
    }

    @Override
    public void perform(AnActionEvent e) {
        ApplicationManager.getInstance().getContext().getWorkspace().getActions().reverseJavaClasses();
    }

    @Override
    protected boolean isAvailable2() {
        return Features.orm;
    }
}
