/*
 * A CRC card model element. Super classes and sub classes are stored as plain string properties,
 * while responsibilities and attributes are read as children by their model type.
 */
package icons;

/**
 * A CRC card (model type "CRCCard"): a class with its super classes and sub classes written as
 * text, its responsibilities and collaborators (children "CRCResponsibility") and attributes
 * (children "CRCAttribute").
 */
public class CrcCard extends ModelElement {

	public static final String MODEL_TYPE = "CRCCard";
	public static final String SUPER_CLASSES = "superClasses";
	public static final String SUB_CLASSES = "subClasses";

	/**
	 * Sets only the model type; unlike the other constructor, it takes no repository.
	 */
	public CrcCard() {
		setModelType(MODEL_TYPE);
	}

	public CrcCard(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public String getSuperClasses() {
		return getModelPropertyAsString(SUPER_CLASSES);
	}

	public void setSuperClasses(String value) {
		setModelPropertyAsString(SUPER_CLASSES, value);
	}

	public String getSubClasses() {
		return getModelPropertyAsString(SUB_CLASSES);
	}

	public void setSubClasses(String value) {
		setModelPropertyAsString(SUB_CLASSES, value);
	}

	/** The responsibilities, in order. */
	public ModelElement2[] getResponsibilities() {
		// Only children whose type is "CRCResponsibility" are returned.
		return toChildrenArray("CRCResponsibility");
	}

	/** The attributes, in order. */
	public ModelElement2[] getAttributes() {
		return toChildrenArray("CRCAttribute");
	}

	/**
	 * The two text properties are made here with their readable names, as a new object on each
	 * call; any other name goes to the superclass. For example, "subClasses" gives a property
	 * labelled "Sub Classes".
	 */
	@Override
	public ModelProperty getModelPropertyByName(String name) {
		if (SUPER_CLASSES.equals(name)) {
			return new StringModelProperty(this, SUPER_CLASSES, "Super Classes", true, null);
		}
		if (SUB_CLASSES.equals(name)) {
			return new StringModelProperty(this, SUB_CLASSES, "Sub Classes", true, null);
		}
		return super.getModelPropertyByName(name);
	}
}
