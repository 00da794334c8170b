/*
 * GUI checks of status bar parts in the shared started program. The menu test resets the message
 * button, opens its menu by calling the button's mouse listeners directly, and picks items by text
 * through ContextMenusTest. The caret test builds a WrappedTextArea on the event thread and
 * compares its caret positions.
 */
package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The status bar of the started program's main window (StartedProgram): its message button's menu
 * shows and hides the messages, and the notification details keep their caret. Needs a display
 * (xvfb-run).
 */
public class StatusBarTest {

	@Test
	public void statusBarMenuShowsAndHidesTheMessages() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				IconToggleButton button = frame.getStatusBar().messageButton;
				// Starts untoggled, so the Show Message choice is seen to change the state.
				button.setToggled(false);
				choose(button, "Show Message");
				assertTrue(button.isToggled());
				choose(button, "Hide Message");
				assertFalse(button.isToggled());
			}

			/** Right-clicks the button and chooses the item of its menu that starts with the text. */
			private void choose(IconToggleButton button, String text) {
				// A synthetic right click at 2,2 with a click count of 1. It is handed straight to
				// the listeners instead of being posted to the event queue, so the listeners run
				// before clickItem looks for the menu item.
				MouseEvent click = new MouseEvent(button, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 2, 2, 1, false,
						MouseEvent.BUTTON3);
				for (MouseListener listener : button.getMouseListeners()) {
					listener.mouseClicked(click);
				}
				ContextMenusTest.clickItem(button, text);
			}
		});
	}

	/** The read-only wrapped text (notification details) keeps its caret where the text put it. */
	@Test
	public void wrappedTextKeepsItsCaret() throws Exception {
		// Index 0 holds the caret after setText and index 1 after the set and move calls; equal
		// values mean those calls left the caret where setText put it.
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
