/*
 * Wraps the Doc. Composer command as a platform action. Both update and actionPerformed look up
 * the current project afresh through getDiagrams, so whether the action is enabled, and where a
 * diagram is created, follow whichever project AppState holds at that moment.
 */
package icons;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Starts the Doc. Composer: creates a new document (report diagram) in the open project and opens
 * it. Enabled only while a project is open.
 */
public class DocComposerAction extends AnAction {

	public DocComposerAction(String text) {
		// The text is translated once, at construction. No description is passed, and each action
		// gets its own DocComposerIcon.
		super(Messages.getInstance().translate(text), null, new DocComposerIcon());
	}

	@Override
	public void update(AnActionEvent event) {
		event.getPresentation().setEnabled(getDiagrams() != null);
	}

	@Override
	public void actionPerformed(AnActionEvent event) {
		DiagramProject diagrams = getDiagrams();
		// Checked again here rather than relying on the state that update last set.
		if (diagrams != null) {
			new ReportDiagramType().createDiagram(diagrams);
		}
	}

	/** The diagrams of the open project, or null when no project is open. */
	private static DiagramProject getDiagrams() {
		Project project = AppState.getInstance().getProject();
		return project == null ? null : project.getDiagramProject();
	}
}
