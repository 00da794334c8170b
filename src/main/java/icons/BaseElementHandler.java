/*
 * Resolves code elements and template parameter values to model elements. The metaModelId of a
 * code element is looked up in a repository, and a key then picks one of that element's children
 * by id. Both sync methods prefer an explicit repository, or the one the element carries, over the
 * one in the model context. When nothing is found they log a message and return without changing
 * anything.
 */
package icons;

/**
 * Base of the handlers of a kind of code element in a code sync (see ElementCreator and
 * ExtendCodeSupport). A code element names the model element it was read for by its
 * "metaModelId" attribute; the model parts of a code-model element are that element's children,
 * found by their id (the key).
 */
public abstract class BaseElementHandler {

	private final ModelContext2 modelContext;

	protected BaseElementHandler(ModelContext2 modelContext) {
		this.modelContext = modelContext;
	}

	public ModelContext2 getModelContext() {
		return modelContext;
	}

	/** The key of the element's model part: the element's name. */
	public String keyOf(ModelElement4 element) {
		return element.getName();
	}

	/** The key of a code element: its "key" attribute, else its tag. */
	public String keyOf(XmlElement code) {
		// Example: an element with attribute key="a" gives "a", while an element with no key
		// attribute gives its tag name.
		return code.hasAttribute("key") ? code.getAttribute("key") : code.getTagName();
	}

	/**
	 * Links the code-model element to its model: the child with the key of the model element the
	 * code element was read for, or that model element itself when it has no such child. A code
	 * element whose model element is not in the repository is logged and changes nothing.
	 */
	public void sync(XmlElement code, ModelElement4 model, String key, ModelRepository repository) {
		// A repository passed in wins, and the context's repository is used only when none is
		// passed. Both may be null, and then owner stays null and the message is logged.
		ModelRepository source = repository != null ? repository : modelContext.getRepository();
		String id = code.getAttribute("metaModelId");
		ModelElement2 owner = id == null || source == null ? null : source.findModelElement(id);
		if (owner == null) {
			ErrorLogger.logMessage("[CodeModelSync] model element " + id + " not found for code element " + code.getTagName());
			return;
		}
		ModelElement2 part = key == null ? null : findChild(owner, key);
		model.setModel(part != null ? part : owner);
	}

	/**
	 * Writes the value into the template parameter: its type becomes the model element the value
	 * names (the child with the key of the parameter's model, else the element of that name in the
	 * repository), and what the value's text adds to the name (e.g. "[]") its type modifier.
	 */
	public void sync(TemplateParameter parameter, ParameterValue value, String key) {
		ModelElement2 model = parameter.getModel();
		// The parameter model's children are searched first; without a model or a key this step is
		// skipped and only the repository lookup by name is left.
		ModelElement2 type = model != null && key != null ? findChild(model, key) : null;
		ModelRepository repository = model != null && model.getModelRepository() != null ? model.getModelRepository() : modelContext.getRepository();
		if (type == null && repository != null && value.getName() != null) {
			type = repository.findModelElement(value.getName());
		}
		if (type == null) {
			ErrorLogger.logMessage("[CodeModelSync] type " + value + " of template parameter " + parameter.getName() + " not found");
			return;
		}
		parameter.setType(type);
		String text = value.getText();
		String name = value.getName();
		// Example: name "String" and text "String[]" give modifier "[]". Text equal to the name,
		// or text not starting with it, sets the modifier to null.
		parameter.setTypeModifier(text != null && name != null && text.startsWith(name) && text.length() > name.length() ? text.substring(name.length()) : null);
	}

	/** The child of the parent with the id; null when it has none. */
	protected ModelElement2 findChild(final ModelElement2 parent, final String childId) {
		// Only direct children are scanned, in order, and the first id match wins. childId must
		// not be null, since equals is called on it.
		for (ModelElement2 child : ModelUtils2.getChildren(parent)) {
			if (childId.equals(child.getId())) {
				return child;
			}
		}
		return null;
	}
}
