/*
 * A borderless text area that listens to its own focus and selects all its text on gaining it, so
 * typing replaces the content; its height cap is 3.5 rows.
 */
package icons;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextArea;

class FocusSelectTextArea extends JTextArea implements FocusListener, MaxHeightSource {
	public FocusSelectTextArea() {
		super();
		setBorder(null);
		addFocusListener(this);
	}

	@Override
	public void focusGained(FocusEvent e) {
		selectAll();
	}

	@Override
	public void focusLost(FocusEvent e) {
		
	}

	@Override
	public int getMaxHeight() {
		return (int) (getRowHeight() * 3.5);
	}
}
