/*
 * Builds a panel with the readable property name as a label on the left and a text field on the
 * right. The field is filled from the element's string value of the property's key. On validation
 * the typed text is compared with the element's current value, and a change is refused with a
 * message when the property or the element is locked. Subclasses can wrap the text field by
 * overriding createPanel.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A labelled text field for a string property of a model element: the label is the property's
 * readable name, the field starts with the element's value. validateInput checks the typed text
 * before it is written and reports what it refuses.
 */
public class PropertyField extends JPanel {
	protected final ModelProperty propertyKey;
	protected final ModelRepository repository;
	protected final ModelElement2 element;
	protected final JTextField textField;
	/** Where the messages about the field point: its label. */
	protected final JLabel errorAnchor;

	public PropertyField(ModelProperty property, ModelRepository repository, ModelElement2 element) {
		this.propertyKey = property;
		this.repository = repository;
		this.element = element;
		// The value is read once, here, to fill the field.
		this.textField = new JTextField(element.getModelPropertyAsString(property.getKey()));
		this.errorAnchor = new JLabel(property.getReadableName());
		setLayout(new BorderLayout());
		add(BorderLayout.WEST, errorAnchor);
		add(BorderLayout.CENTER, createPanel());
	}

	/** The component that holds the text field. */
	protected Component createPanel() {
		return textField;
	}

	/** A changed text is refused when the property or the element cannot be modified. */
	public boolean validateInput(ValidationReport report) {
		String value = textField.getText();
		String old = element.getModelPropertyAsString(propertyKey.getKey());
		// With no stored value, only non-empty text counts as a change. Old null with text ""
		// passes, and old "a" with text "a" also passes.
		boolean changed = old == null ? value.length() > 0 : !value.equals(old);
		// Unchanged text passes even when the property or element is locked, so confirming an
		// untouched read-only field raises nothing.
		if (changed && (!propertyKey.isModifiable() || !element.canModify())) {
			ValidationMessage message = new ValidationMessage();
			report.add(message);
			// The message points its component and field at the text field and its anchor at the
			// label, and false tells the caller the input was refused.
			message.setComponent(textField);
			message.setField(textField);
			message.setAnchor(errorAnchor);
			message.setText(Messages.getInstance().translate("This property cannot be modified."));
			return false;
		}
		return true;
	}
}
