package icons;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The parts of issue 15's edit, rule, migration, history, comparator and filter families that are
 * joined where their code says.
 */
public class UnjoinedEditsTest {

	/** The read-only wrapped text (notification details) keeps its caret where the text put it. */
	@Test
	public void wrappedTextKeepsItsCaret() throws Exception {
		final int[] caret = new int[2];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				WrappedTextArea text = new WrappedTextArea();
				text.setText("A notification's details");
				caret[0] = text.getCaretPosition();
				text.setCaretPosition(3);
				text.moveCaretPosition(10);
				caret[1] = text.getCaretPosition();
			}
		});
		assertEquals(caret[0], caret[1]);
	}
}
