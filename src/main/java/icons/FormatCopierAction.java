/*
 * Toolbar action that copies formatting in the diagram editor currently open in the workspace.
 * Both perform and isEnabled look up the current editor on every call. With no editor the action
 * is disabled and perform does nothing; otherwise enablement follows the editor's canCopyFormat.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Performs the format copier action.
 *
 */
public class FormatCopierAction extends ToolbarAction {
    @Override
    protected String getText() {
        return Messages.getInstance().get("Format Copier");
    }

    public FormatCopierAction() {
        super("icons/VPUML/toolbar/FormatCopier.png");
    }

    @Override
    public void perform(AnActionEvent event) {
        DiagramEditor editor = Workspace.getInstance().getDiagramManager().getCurrentEditor();
        if (editor != null) {
            editor.copyFormat();
        }
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        DiagramEditor editor = Workspace.getInstance().getDiagramManager().getCurrentEditor();
        if (editor != null) {
            return editor.canCopyFormat();
        } else {
            return false;
        }
    }
}
