/*
 * Wraps a ModelRepository for element creation and keeps tables made from classes linked to their
 * class and given its documentation. Static helpers build a text filter and turn a drawing shape
 * into an element on a page, copying its text, shape name and master name. The instance methods
 * all work through the one repository given at construction.
 */
package icons;

/**
 * Makes model elements in a repository; the elements made with it join that repository.
 */
public class ModelFactory implements ElementContext {

	private final ModelRepository repository;

	/** The filter that shows the items whose label contains the text. */
	public static ItemFilter2 createFilter(String text) {
		return new ItemFilter2(text);
	}

	/**
	 * The element of a child shape read from a drawing, on the page (in its repository): named by
	 * the shape's text, with its shape name (NameU, else Name) and master name, and read with the
	 * same reader and page as its owner.
	 */
	public static ModelElement createChild(XmlElement shape, VisioDocumentReader reader, ModelRoot page) {
		ModelElement child = new ModelElement(page);
		String name = XmlUtils.getShapeText(shape);
		// A shape without text keeps the element's default name.
		if (name != null) {
			child.setName(name);
		}
		String shapeName = shape.getAttribute("NameU", shape.getAttribute("Name"));
		if (shapeName != null) {
			child.setModelPropertyAsString("shapeName", shapeName);
		}
		String master = XmlUtils.getMasterName(shape);
		if (master != null) {
			child.setMasterName(master);
		}
		child.setSource(reader, page);
		return child;
	}

	public ModelFactory(ModelRepository repository) {
		this.repository = repository;
	}

	public ModelRepository getRepository() {
		return repository;
	}

	public ModelRepository getModelRepository() {
		// Returns the same object as getRepository under a second name.
		return repository;
	}

	/** The generator of the names of elements made from others (tables from classes, columns from attributes). */
	public NameGenerator getNameGenerator() {
		return NameGenerator.getInstance();
	}

	/**
	 * Places a table made from the class next to it in the model: it becomes a child of the class's
	 * owner (its package); a class without owner leaves the table a top element.
	 */
	public void linkTable(ModelElement2 classModel, ModelElement2 table) {
		ModelElement owner = classModel.getParent();
		// Skips the add when the table is already under the owner; a table with a different parent
		// is added to the owner.
		if (owner != null && table.getParent() != owner) {
			owner.addChild(table);
		}
	}

	/**
	 * Brings the table made from the class up to date with it: the table refers to the class again,
	 * and takes the class's documentation when it has none of its own.
	 */
	public void updateTable(ModelElement2 classModel, ModelElement2 table) {
		ModelElement2 linked = table.getModelPropertyAsMetaModelElement("classModel");
		// Compared by id, so another instance of the same class counts as already linked and is
		// not rewritten.
		if (linked == null || !linked.getId().equals(classModel.getId())) {
			table.setModelPropertyAsMetaModelElement("classModel", classModel);
		}
		String documentation = table.getModelPropertyAsString(MetaModelElement.DOCUMENTATION_PROPERTY);
		String classDocumentation = classModel.getModelPropertyAsString(MetaModelElement.DOCUMENTATION_PROPERTY);
		// An empty table documentation counts as none. A null class documentation is never copied,
		// but an empty one is; for example, table "" and class "Orders" give the table "Orders".
		if ((documentation == null || documentation.length() == 0) && classDocumentation != null) {
			table.setModelPropertyAsString(MetaModelElement.DOCUMENTATION_PROPERTY, classDocumentation);
		}
	}

	/** Makes an element of the model type. */
	public ModelElement create(String modelType, String name) {
		return repository.createElement(modelType, name);
	}
}
