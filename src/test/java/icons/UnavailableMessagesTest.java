/*
 * Runs a command that has no implementing class through the running program's command context and
 * checks the text of the message it shows, then closes that message.
 */
package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * What the user reads when a command has no class in this build that does its work: the
 * command named by its label, as the ribbon shows it. Needs a display (xvfb-run).
 */
public class UnavailableMessagesTest {

	/** Configuration > Saved Passwords... ("e80") has no dialog: the message names it by its label. */
	@Test
	public void unavailableCommandIsNamedByItsLabel() throws Exception {
		final ProjectContext2 context = StartedProgram.commands();
		assertTrue(context.getAction("e80").isEnabled());
		// invokeLater, since execute waits in the modal message that the test thread has to find.
		SwingUtilities.invokeLater(() -> context.getAction("e80").execute());
		JOptionPane message = RibbonCommandsTest.awaitDialog(null, JOptionPane.class, 100);
		assertNotNull(message);
		assertEquals("Saved Passwords... is not available in this build.", message.getMessage());
		// Disposing the window ends the modal loop so that execute returns.
		SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(message).dispose());
	}
}
