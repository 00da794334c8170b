/*
 * Applies one imported tree element to the model. process calls begin, which records the element
 * as current and creates a model element for an added one. It then either deletes the model
 * element (status 'D') or writes each attribute through applyAttribute and applyValue. current is
 * shared state between these steps, so one element is processed at a time. Settings and lookup are
 * replaced by fresh defaults when set to null.
 */
package icons;

/**
 * Writes an imported tree element into its model element: {@link #process} deletes the model
 * element of a deleted tree element, and otherwise applies each attribute of the tree element to
 * the model property of the same name. Setters for particular model types override the steps
 * (begin, applyAttribute, applyValue) to treat some attributes their own way.
 */
public class AbstractElementSetter {

	/** The import choices the setters follow. */
	public static class Settings {

		private boolean autoCreate;

		/** Whether elements added by the import get their generated values (e.g. user ids) on their own. */
		public boolean isAutoCreate() {
			return autoCreate;
		}

		public void setAutoCreate(boolean autoCreate) {
			this.autoCreate = autoCreate;
		}
	}

	private Settings settings = new Settings();

	private TreeElement current;

	private ColumnSettings lookup = new ColumnSettings();

	public Settings getSettings() {
		return settings;
	}

	public void setSettings(Settings settings) {
		// Null falls back to fresh defaults, so getSettings never returns null.
		this.settings = settings == null ? new Settings() : settings;
	}

	/** How the sheet read shows element ids (see {@link ColumnSettings#putId}); none registered by default. */
	public ColumnSettings getLookup() {
		return lookup;
	}

	public void setLookup(ColumnSettings lookup) {
		// The same null fallback as setSettings, so toKey always has a lookup to ask.
		this.lookup = lookup == null ? new ColumnSettings() : lookup;
	}

	/** The id of the model element as the sheet shows it. */
	protected String toKey(String modelId) {
		return lookup.formatId(modelId);
	}

	/** The tree element being processed. */
	protected TreeElement getCurrent() {
		return current;
	}

	/**
	 * Processes the tree element: a deleted one ('D') deletes its model element; any other one
	 * has its attributes applied.
	 */
	public void process(TreeElement element, ModelRepository project, ValidationContext context) {
		// begin runs first even for a deleted element, so getCurrent always names the element
		// being processed.
		begin(element, project);
		ModelElement2 model = element.getModelElement();
		if (element.getStatus() == 'D') {
			// A model element that is already deleted is skipped, so delete is not called on it
			// again; the setter passes itself as the argument of delete.
			if (model != null && !model.isDeleted()) {
				model.delete(this);
			}
			return;
		}
		for (NodeAttribute attribute : element.getAttributes()) {
			applyAttribute(attribute, project);
		}
	}

	/**
	 * Gets the tree element ready: an added element ('A') without a model element gets a new one of
	 * its element type, under the model element of its parent when there is one.
	 */
	public void begin(TreeElement element, ModelRepository project) {
		current = element;
		// A new element is made only when all four conditions hold: no model element yet,
		// operation 'A', a known element type and a repository. Otherwise the element keeps no
		// model element, and applyAttribute later skips its attributes. This checks getOperation,
		// while process checks getStatus.
		if (element.getModelElement() == null && element.getOperation() == 'A' && element.getElementType() != null && project != null) {
			ModelElement2 created = project.createElement(element.getElementType());
			TreeElement parent = element.getParent();
			ModelElement2 owner = parent == null ? null : parent.getModelElement();
			// Without a parent model element, the new element is created but put under no owner.
			if (owner != null) {
				owner.addChild(created);
			}
			// Linking the new element to the tree element lets applyAttribute and later steps find
			// it through getModelElement.
			element.setElement(created);
		}
	}

	/** Applies the attribute to the property of its name; ignored attributes and unknown properties are skipped. */
	protected void applyAttribute(NodeAttribute na, ModelRepository project) {
		if (na.isIgnored()) {
			return;
		}
		// An attribute without an element of its own belongs to the element that begin recorded.
		TreeElement element = na.getElement() != null ? na.getElement() : current;
		ModelElement2 model = element == null ? null : element.getModelElement();
		ModelProperty property = model == null ? null : model.getModelPropertyByName(na.getName());
		if (property != null) {
			applyValue(na.getValue(), property, na);
		}
	}

	/** Writes the text into the property, in the form of the property (number, flag, text...). */
	protected void applyValue(String value, ModelProperty p, NodeAttribute na) {
		// Properties that are not modifiable are left unchanged; turning the text into the
		// property's form is left to setValueFromObject.
		if (p.isModifiable()) {
			p.setValueFromObject(value);
		}
	}
}
