/*
 * Stores the connector's two end references as view properties under fixed keys and reads them
 * back as element references. The fact type name getters return those same references unchanged.
 */
package icons;

/**
 * The connector of a glossary fact type association: it joins the fact type model at its from end
 * to the one at its to end, and keeps a reference to each model (as the view properties
 * "fromModel" and "toModel").
 */
public class GlossaryFactTypeAssociationModel extends AssociationConnection {

	/**
	 * Keys shared by the setters and getters; changing one makes the getters miss values set under
	 * the old key.
	 */
	public static final String FROM_MODEL = "fromModel";
	public static final String TO_MODEL = "toModel";

	public GlossaryFactTypeAssociationModel() {
		super("GlossaryFactTypeAssociation");
	}

	/** The reference to the fact type model at the from end, or null. */
	public String getFromModelRef() {
		return getPropertyElementRef(FROM_MODEL);
	}

	public void setFromModelRef(String reference) {
		setPropertyValue(FROM_MODEL, reference);
	}

	/** The reference to the fact type model at the to end, or null. */
	public String getToModelRef() {
		return getPropertyElementRef(TO_MODEL);
	}

	public void setToModelRef(String reference) {
		setPropertyValue(TO_MODEL, reference);
	}

	/** The identifier (the reference) of the fact type at the from end, or null. */
	public String getSourceFactTypeName() {
		// Returns the reference string itself, not a name looked up from it.
		return getFromModelRef();
	}

	/** The identifier (the reference) of the fact type at the to end, or null. */
	public String getTargetFactTypeName() {
		return getToModelRef();
	}
}
