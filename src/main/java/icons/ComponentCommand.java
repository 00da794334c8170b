/*
 * Toolbar action that finds the first usable selected model element in the current diagram editor
 * and hands it, with the editor and the workspace's project, to a ComponentCommandHandler.
 * isEnabled uses the same selection check, so the action is only available when perform would act.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Opens the component dialog for the model element of the first selected shape of the current
 * diagram.
 */
public class ComponentCommand extends ToolbarAction {
    public ComponentCommand() {
        super('C');
    }

    @Override
    protected String getText() {
        return Messages.getInstance().getString("Component...");
    }

    @Override
    public void perform(AnActionEvent event) {
        DiagramEditor editor = Workspace.getInstance().getDiagramManager().getCurrentEditor();
        ModelElement2 element = selectedElement(editor);
        if (element != null) {
            new ComponentCommandHandler().handleAction(editor, element, AppContext.getInstance().getWorkspace().getProject());
        }
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        return AppContext.getInstance().isProjectOpened()
                && selectedElement(Workspace.getInstance().getDiagramManager().getCurrentEditor()) != null;
    }

    /**
     * Shapes without a model element, or whose element is deleted, are skipped; the first
     * remaining element in selection order is used.
     */
    private static ModelElement2 selectedElement(DiagramEditor editor) {
        if (editor == null) {
            return null;
        }
        for (ComponentState view : editor.getSelection().getSelection()) {
            ModelElement2 element = view.getModelElement();
            if (element != null && !element.isDeleted()) {
                return element;
            }
        }
        return null;
    }
}
