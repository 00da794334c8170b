/*
 * write is the entry point: it skips unmodified attributes and otherwise calls writeValue.
 * writeValue finds the row's model element through the attribute's parent and the property through
 * the attribute's name, then hands the text to writeProperty, which subclasses override to convert
 * values. The validator overload instead resolves the text to an element in the row element's
 * repository, which is how connection ends are set. Each handler holds its own Options object, and
 * that object is never null.
 */
package icons;

/**
 * Writes the value edited in a table's attribute column back into the model element of its row.
 * By default the column names the model property and the text is set as the property's value;
 * subclasses convert some values first.
 */
public abstract class AbstractWriteHandler {

	/** How edits are written back: whether a cell emptied in the sheet clears the value. */
	public static class Options {
		private boolean enabled;

		/** Whether an emptied cell clears the value (otherwise the value is kept). */
		public boolean isEnabled() {
			return enabled;
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}
	}

	private Options options = new Options();

	public Options getOptions() {
		return options;
	}

	public void setOptions(Options options) {
		// A null argument installs fresh default options (enabled false), so getOptions never
		// returns null.
		this.options = options == null ? new Options() : options;
	}

	/** Writes the attribute's value into the property of the same name of its row's element. */
	protected void writeValue(NodeAttribute attribute, ModelRepository rep) {
		TreeElement row = attribute.getParent();
		ModelElement2 element = row == null ? null : row.getElement();
		// An attribute with no row, or a row with no element, is ignored without a message.
		if (element == null) {
			return;
		}
		ModelProperty property = element.getModelPropertyByName(attribute.getName());
		// An attribute whose name matches no property of the element is skipped, and nothing is
		// written.
		if (property != null) {
			writeProperty(attribute.getValue(), property, attribute);
		}
	}

	/**
	 * Writes an end of a connection (such as "from" or "to"): the text names the end element by
	 * id, address or name in the row element's model, and the property is pointed at it. Text that
	 * names no element is refused with the validator's message, and the property keeps its end.
	 */
	protected void writeValue(NodeAttribute attribute, ConnectionValidator validator) {
		TreeElement row = attribute.getParent();
		ModelElement2 element = row == null ? null : row.getElement();
		// Without a repository there is nothing to resolve the text against, so the edit is
		// dropped.
		if (element == null || element.getModelRepository() == null) {
			return;
		}
		ModelElement end = element.getModelRepository().findElement(attribute.getValue());
		if (end == null) {
			ErrorLogger.warn(validator.getMessage() + ": " + attribute.getValue());
			return;
		}
		element.setModelPropertyAsMetaModelElement(attribute.getName(), end);
	}

	/** Sets the text as the property's value. */
	protected void writeProperty(String value, ModelProperty property, NodeAttribute parent) {
		// The value is set on the property's owner under the property's name, not on the row
		// element directly.
		property.getModelPropertyOwner().setModelPropertyAsString(property.getName(), value);
	}

	/** Writes the attribute when it was changed. */
	public void write(NodeAttribute attribute, ModelRepository rep) {
		// Unmodified attributes are never written, so the model keeps any value whose cell was not
		// changed.
		if (attribute.isModified()) {
			writeValue(attribute, rep);
		}
	}
}
