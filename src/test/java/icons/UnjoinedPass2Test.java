package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The parts joined in the second pass over the unreached tops, run through the started program
 * (StartedProgram) as the start registers them. Needs a display (xvfb-run).
 */
public class UnjoinedPass2Test {
	private static ProjectContext2 context;

	@BeforeClass
	public static void start() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		context = new ProjectContext2();
		onEventThread(new Runnable() {
			public void run() {
				StartupCommands.register(context, frame);
			}
		});
	}

	/** Edit > Duplicate ("c39") copies the selected view next to it and selects the copy. */
	@Test
	public void duplicateCopiesTheSelectedView() throws Exception {
		onEventThread(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Duplicated", true, false);
				AbstractCommand duplicate = (AbstractCommand) context.getCommand("c39");
				assertFalse(duplicate.isEnabled());
				ComponentState view = new ComponentState("Class") {
				};
				view.setBounds(40, 30, 60, 40);
				diagram.addShape(view);
				diagram.getSelection().select(view);
				assertTrue(duplicate.isEnabled());
				duplicate.execute();
				assertEquals(2, diagram.getChildren().length);
				ComponentState copy = diagram.getSelection().getSelection()[0];
				assertNotSame(view, copy);
				assertEquals(50, copy.getBounds().x);
			}
		});
	}
}
