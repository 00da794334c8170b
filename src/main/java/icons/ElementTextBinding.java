/*
 * Writes a text field's content to an element property through the base class's commit, started by
 * Enter (the action event) or by a permanent focus loss. The focus listener records the text when
 * the field gains focus, and commitTyped compares against that record, so unchanged text is never
 * written. showModelValue refreshes the field from the model only while the field lacks focus.
 */
package icons;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * Binds a text property of the element a form shows to a text field (see {@link ElementBinding}):
 * text the user changed is written when the user presses Enter or leaves the field.
 */
public class ElementTextBinding extends ElementBinding {

	private final JTextField field;

	/** The text when the user started editing; only a changed text is written. */
	private String startText;

	public ElementTextBinding(BoundElementProvider provider, String property, JTextField field,
			TransactionManager transactions, EditContext editContext, Disposer disposer) {
		super(provider, property, transactions, editContext, disposer);
		this.field = field;
		field.addActionListener(e -> commitTyped());
		field.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				startText = field.getText();
			}

			@Override
			public void focusLost(FocusEvent e) {
				// A temporary focus loss, such as a switch to another window, does not commit;
				// editing goes on when focus returns.
				if (!e.isTemporary()) {
					commitTyped();
				}
			}
		});
	}

	/**
	 * Writes the text when the user changed it since editing started (the form may show the
	 * element's text in another form, e.g. its nickname, which is not written back unchanged).
	 */
	private void commitTyped() {
		String text = field.getText();
		// Before the first focus gain startText is null, and any text is then committed.
		if (startText == null || !startText.equals(text)) {
			commit();
			// Recording the written text stops the focus loss that often follows Enter from
			// writing the same text again.
			startText = text;
		}
	}

	@Override
	protected Object getEditorValue() {
		return field.getText();
	}

	/** An unset property counts as empty text, as the field shows it. */
	@Override
	protected Object getModelValue(ModelElement2 element) {
		Object value = super.getModelValue(element);
		return value == null ? "" : value.toString();
	}

	/** Shows the text unless the user is typing in the field. */
	@Override
	protected void showModelValue(ModelElement2 element) {
		if (!field.isFocusOwner()) {
			field.setText((String) getModelValue(element));
		}
	}
}
