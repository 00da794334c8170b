/*
 * Starts the program once, takes its registered commands, and checks that the teamwork commands
 * are disabled and that running them changes nothing. The commands covered are Update, Revert,
 * Tag, Branch, Merge and Switch, then Visual History and the Open Teamwork Client action. The
 * context is set once in a @BeforeClass method, so every test shares the same started program and
 * project.
 */
package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The teamwork commands of the ribbon's Team band and its Utilities popup, as the start registers
 * them (MenuCommands): the program runs unlicensed (Community edition), which has no teamwork
 * tools, and no teamwork server can be reached, so they stay off and running them changes
 * nothing; the teamwork client's login is refused by the server stand-in. Needs a display
 * (xvfb-run).
 */
public class TeamworkCommandsTest {
	/** The commands, registered on the started program as its start registers them. */
	private static ProjectContext2 context;

	/**
	 * Runs once before all tests and keeps the commands in the static context.
	 */
	@BeforeClass
	public static void start() throws Exception {
		context = StartedProgram.commands();
	}

	/**
	 * Update, Revert Local, Tag, Branch, Merge and Switch run the teamwork client's toolbar
	 * actions, which the Community edition refuses: they are off, and running them shows nothing
	 * and leaves the project unchanged.
	 */
	@Test
	public void teamworkOperationsAreOffInTheCommunityEdition() throws Exception {
		// Each pair is a command id and its expected label; checking the label ensures the id
		// names the intended command.
		String[][] commands = { { "e48", "Update" }, { "e50", "Revert..." }, { "e51", "Tag..." }, { "e52", "Branch..." }, { "e53", "Merge..." },
				{ "e54", "Switch..." } };
		final Project project = AppState.getInstance().getProject();
		// The modified flag is captured first, so the test compares against it instead of assuming
		// an unmodified project.
		final boolean modified = project.isModified();
		for (final String[] command : commands) {
			ActionHandler2 handler = context.getAction(command[0]);
			assertEquals(command[1], handler.getText());
			assertFalse(command[0], handler.isEnabled());
			// Each execute is queued on the event thread, so a dialog it opened could show without
			// blocking the test thread.
			SwingUtilities.invokeLater(() -> context.getAction(command[0]).execute());
		}
		// Waits up to 5 for any JOptionPane; null means no command showed a message.
		assertNull(RibbonCommandsTest.awaitDialog(null, JOptionPane.class, 5));
		assertEquals(modified, project.isModified());
	}

	/**
	 * Visual History needs the teamwork edition and a project connected to its server: it is off,
	 * and running it leaves the workspace in its diagram view.
	 */
	@Test
	public void visualHistoryIsOffWithoutTeamwork() throws Exception {
		// invokeAndWait wraps failures thrown on the event thread in InvocationTargetException, so
		// the assertions inside still fail the test.
		SwingUtilities.invokeAndWait(() -> {
			ActionHandler2 history = context.getAction("e89");
			assertEquals("Visual History", history.getText());
			assertFalse(history.isEnabled());
			history.execute();
			assertEquals(WorkspaceController.VIEW_DIAGRAM, ProgramOperations.frame().getPaneCatalog().getWorkspace().getCurrentView());
		});
	}

	/**
	 * Open Teamwork Client ("e18") is refused below the licensed Professional edition; its action
	 * keeps its own check (an IDE project is needed in project mode) and, run behind the edition
	 * check without it, asks the teamwork server for a login, which the stand-in refuses.
	 */
	@Test
	public void teamworkClientNeedsALoginTheServerRefuses() throws Exception {
		final OpenTeamworkClientAction action = new OpenTeamworkClientAction();
		assertFalse(action.isEnabled());
		// The property is set so the action's own project check passes, and cleared in finally so
		// later tests don't see it.
		System.setProperty("vp.ide.projectBased", "false");
		try {
			// The ribbon command follows FeatureFlags.teamwork, while the bare action is enabled
			// by the property alone.
			assertEquals(FeatureFlags.teamwork, context.getAction("e18").isEnabled());
			assertTrue(action.isEnabled());
			SwingUtilities.invokeAndWait(() -> action.actionPerformed(null));
			// After the refused login, there is neither an IDE teamwork connection nor an active
			// session.
			assertFalse(IdeProjectManager.getDefault().isTeamworkConnected());
			assertFalse(TeamworkSession.getInstance().isActive());
		} finally {
			System.clearProperty("vp.ide.projectBased");
		}
	}
}
