package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Presentation;

/** Faults found by running each IDE action through the started program (StartedProgram). */
public class IdeSmokeTest {

	/** Close Diagram, as the IDE runs it, closes the diagram the desktop opened through the project. */
	@Test
	public void closeDiagramClosesTheDiagramOpenOnTheDesktop() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				DiagramProject project = AppState.getInstance().getProject().getDiagramProject();
				DiagramElement3 diagram = project.createDiagram("ClassDiagram", "Closed", true, false);
				project.setCurrentDiagram(diagram);
				CloseDiagramAction action = new CloseDiagramAction();
				AnActionEvent event = new AnActionEvent(dataId -> null, new Presentation());
				action.update(event);
				assertTrue(event.getPresentation().isEnabled());
				action.actionPerformed(event);
				assertFalse(Arrays.asList(project.getOpenDiagrams()).contains(diagram));
			}
		});
	}
}
