package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Starts code generation; needs the orm flag on top of the base model checks.
 */
public class GenerateCodeAction2 extends ConditionalAction2{

    public GenerateCodeAction2() {
        super("Generate Code...", "icons/VPUML/toolbar/ORM/GenerateCode.png");
    }

    @Override
    public void perform(AnActionEvent e) {
        ApplicationManager.getInstance().getContext().getWorkspace().getActions().generateCode();
    }

    @Override
    protected boolean isAvailable2() {
        return Features.orm;
    }
}
