/*
 * Supplies FieldBinderBase with the field's text as the editor value and the property's text as
 * the model value. Both Enter and focus loss call the base's commit.
 */
package icons;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

/**
 * Binds a text property of a model element to a text field of a form (see
 * {@link FieldBinderBase}): the text is written when the user presses Enter or leaves the field.
 */
public class TextFieldBinder extends FieldBinderBase {

	private final JTextField field;

	public TextFieldBinder(ModelElement2 subject, String path, JTextField field, TransactionManager transactions,
			AccessPolicy policy, Disposer disposer) {
		super(subject, path, transactions, policy, disposer);
		this.field = field;
		field.addActionListener(e -> commit());
		field.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				commit();
			}
		});
	}

	/** The property's text; an empty text for none. */
	@Override
	protected Object getModelValue() {
		Object value = getPropertyValue();
		// Non-string values are shown through toString and null as an empty text; showModelValue
		// relies on this always being a String.
		return value == null ? "" : value.toString();
	}

	@Override
	protected Object getEditorValue() {
		return field.getText();
	}

	/** Shows the text unless the user is typing in the field. */
	@Override
	protected void showModelValue() {
		// Skipping the update while the field is focused keeps a model refresh from overwriting
		// what the user is typing.
		if (!field.isFocusOwner()) {
			field.setText((String) getModelValue());
		}
	}
}
