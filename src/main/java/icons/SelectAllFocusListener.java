package icons;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.text.JTextComponent;

/** Selects all the text of a field when it gets the focus, so it can be copied at once. */
public class SelectAllFocusListener extends FocusAdapter {

	private final JTextComponent field;

	public SelectAllFocusListener(JTextComponent field) {
		this.field = field;
	}

	@Override
	public void focusGained(FocusEvent e) {
		field.selectAll();
	}
}
