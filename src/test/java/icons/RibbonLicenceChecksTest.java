/*
 * Opens a project holding one class element in the started program, then checks a list of licensed
 * command ids. Each id must map to a real command, that command must be disabled, and running it
 * must neither show a dialog nor add elements or diagrams. In the same state, the ids b1, b19 and
 * e21 must stay enabled.
 */
package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The ribbon's commands are enabled by the licensed-edition check of the action that runs their
 * job, not by the product's edition: on the unlicensed start (Community) the code, database,
 * import and teamwork commands are refused and running them changes nothing, while the
 * Community edition's own commands stay enabled.
 */
public class RibbonLicenceChecksTest {
	private static ProjectContext2 context;
	private static Project project;

	@BeforeClass
	public static void start() throws Exception {
		StartedProgram.frame();
		project = new Project();
		project.getModelRepository().createElement("Class", "Order");
		// Both calls run on the event thread before the command registry is fetched, with project
		// as the project the later counts are taken from.
		SwingUtilities.invokeAndWait(() -> {
			AppState.getInstance().changeConnection(true, false);
			AppState.getInstance().connect(null, project);
		});
		context = StartedProgram.commands();
	}

	@Test
	public void licensedCommandsAreRefusedAndChangeNothing() throws Exception {
		assertTrue("a project is open", AppState.getInstance().isProjectOpen());
		// Counts are taken before any command runs; equal counts afterwards mean that no refused
		// command changed the model.
		int elements = project.getModelRepository().getAllElements().length;
		int diagrams = project.getDiagramProject().getDiagrams().length;
		String[] ids = { "e43", "e44", "e97", "e98", "InstantReverseJavaToSequenceDiagram", "e15", "e10", "b58", "b32", "b43", "b10", "e18",
				"e19" };
		for (String id : ids) {
			final ActionHandler2 command = context.getAction(id);
			assertFalse(id + " has a command", command instanceof UnavailableCommand);
			assertFalse(id + " is refused", command.isEnabled());
			// The command is queued rather than waited for, so a command that opens a modal dialog
			// cannot block the test thread.
			SwingUtilities.invokeLater(command::execute);
		}
		// JComponent matches the root pane of any dialog, so this waits about one second for any
		// showing dialog at all.
		assertNull("no chooser or dialog opens", RibbonCommandsTest.awaitDialog(null, JComponent.class, 10));
		assertEquals(elements, project.getModelRepository().getAllElements().length);
		assertEquals(diagrams, project.getDiagramProject().getDiagrams().length);
	}

	@Test
	public void communityCommandsStayEnabled() throws Exception {
		for (String id : new String[] { "b1", "b19", "e21" }) {
			assertTrue(id + " is enabled", context.getAction(id).isEnabled());
		}
	}
}
