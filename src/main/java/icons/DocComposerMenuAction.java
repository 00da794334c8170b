/*
 * Gives the UmlAction framework the same behaviour as DocComposerAction. isAvailable and perform
 * both read AppState's current project on each call, so the menu item follows project changes
 * without holding any state.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * The menu form of {@link DocComposerAction}: creates a new document (report diagram) in the
 * open project and opens it.
 */
public class DocComposerMenuAction extends UmlAction {

    public DocComposerMenuAction(String text) {
        super(Messages.getInstance().translate(text), new DocComposerIcon(), true);
    }

    @Override
    protected boolean isAvailable() {
        return AppState.getInstance().getProject() != null;
    }

    @Override
    protected void perform(ActionEvent event) {
        Project project = AppState.getInstance().getProject();
        // Read again rather than trusting isAvailable, since the project can change between the
        // availability check and the click.
        if (project != null) {
            new ReportDiagramType().createDiagram(project.getDiagramProject());
        }
    }
}
