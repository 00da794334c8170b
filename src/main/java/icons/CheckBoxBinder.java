/*
 * Ties a JCheckBox to a property through FieldBinderBase: every action on the box calls commit().
 */
package icons;

import javax.swing.JCheckBox;

/**
 * Binds a boolean property of a model element to a check box of a form (see
 * {@link FieldBinderBase}): a click writes the new state.
 */
public class CheckBoxBinder extends FieldBinderBase {

	private final JCheckBox box;

	public CheckBoxBinder(ModelElement2 subject, String path, JCheckBox box, TransactionManager transactions,
			AccessPolicy policy, Disposer disposer) {
		super(subject, path, transactions, policy, disposer);
		this.box = box;
		box.addActionListener(e -> commit());
	}

	/** The property's state; false when it is not set. */
	@Override
	protected Object getModelValue() {
		Object value = getPropertyValue();
		// Values that are not Boolean are parsed from their text, so "TRUE" gives true, and null,
		// read as "null", gives false.
		return Boolean.valueOf(value instanceof Boolean ? ((Boolean) value).booleanValue() : Boolean.parseBoolean(String.valueOf(value)));
	}

	@Override
	protected Object getEditorValue() {
		return Boolean.valueOf(box.isSelected());
	}

	@Override
	protected void showModelValue() {
		// setSelected fires no action event, so showing the model value does not call commit()
		// again.
		box.setSelected(((Boolean) getModelValue()).booleanValue());
	}
}
