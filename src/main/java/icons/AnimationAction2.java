/*
 * Toolbar action that starts an animation through the model tools of the project window. It is
 * enabled only when a project is open, the animation feature flag is set, the active diagram has
 * an editor and that editor reports animation support.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * "Animation" -- Run an animation of the diagram.
 */
public class AnimationAction2 extends ToolbarAction {

    public AnimationAction2() {
        super('A', "icons/VPUML/toolbar/Animacian.png");
    }

    @Override
    protected String getText() {
        return Messages.getInstance().get("Animation");
    }

    @Override
    public void perform(AnActionEvent event) {
        ProductContext.getInstance().getWorkspace().getProjectWindow()
                .getModelTools().startAnimation();
    }

    @Override
    public boolean isEnabled(AnActionEvent event) {
        if (!ProductContext.getInstance().isProjectOpen()) {
            return false;
        }
        if (!FeatureFlags.animationEnabled) {
            return false;
        }
        DiagramEditor diagramEditor = ProductContext.getInstance().getActiveDiagram()
                .getDiagramEditor();
        // With no editor on the active diagram there is nothing to ask, so the action stays
        // disabled instead of calling hasAnimation on null.
        if (diagramEditor == null) {
            return false;
        }
        // Disabled if the active diagram does not support animation
        return diagramEditor.hasAnimation();
    }
}
