/*
 * Opens the use cases grid through the workspace actions, with mnemonic U. isEnabled is final and
 * needs an open model plus either the useCasesGrid flag or isGridAvailable. Since isGridAvailable
 * returns false, the flag decides in practice.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class UseCasesGridAction extends ToolbarAction {

    public UseCasesGridAction() {
        super('U', "icons/VPUML/diagram/elementgrid/UseCasesGrid.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().getMessage("Open Use Cases Grid");
    }

    @Override
    public void perform(AnActionEvent e) {
        ApplicationManager.getInstance().getContext().getWorkspace().getActions().openUseCasesGrid();
    }

    @Override
    public final boolean isEnabled(AnActionEvent e) {
        return ApplicationManager.getInstance().isOpen()&& (Features.useCasesGrid || isGridAvailable());
    }

    private boolean isGridAvailable() {
        return false;
    }
}
