/*
 * Keeps all its data as model properties of the element. Stakeholders are an element collection,
 * concerns and aspects are strings, and each purpose, content and layer flag is a boolean property
 * named by the flag itself. The accessors only wrap the property getters and setters, so the flag
 * names are the property names.
 */
package icons;

/**
 * An architecture viewpoint (model type "Viewpoint"): the stakeholders it serves, their
 * concerns, its purpose (designing, deciding, informing), its content (overview, coherence,
 * details) and the layers it covers.
 */
public class Viewpoint extends ModelElement {
	public static final String STAKEHOLDERS = "stakeholders";
	public static final String CONCERNS = "concerns";
	public static final String ASPECTS = "aspects";

	public Viewpoint(ModelRepository repository) {
		super("Viewpoint", repository);
	}

	/** The stakeholders the viewpoint serves. */
	public ViewpointStakeholder[] getStakeholders() {
		ModelElementList list = getModelPropertyAsMetaModelElementCollection(STAKEHOLDERS);
		java.util.List<ViewpointStakeholder> result = new java.util.ArrayList<ViewpointStakeholder>();
		if (list != null) {
			for (java.util.Iterator it = list.metaModelElementIterator(); it.hasNext();) {
				Object o = it.next();
				// Entries of any other type in the collection are skipped. A missing collection
				// gives an empty array, never null.
				if (o instanceof ViewpointStakeholder) {
					result.add((ViewpointStakeholder) o);
				}
			}
		}
		return result.toArray(new ViewpointStakeholder[result.size()]);
	}

	public String getConcerns() {
		return getModelPropertyAsString(CONCERNS);
	}

	public void setConcerns(String concerns) {
		setModelPropertyAsString(CONCERNS, concerns);
	}

	public String getAspects() {
		return getModelPropertyAsString(ASPECTS);
	}

	public void setAspects(String aspects) {
		setModelPropertyAsString(ASPECTS, aspects);
	}

	/**
	 * One of the viewpoint's flags: "designing", "deciding", "informing", "overview",
	 * "coherence", "details", "businessLayer", "applicationLayer", "technologyLayer" or
	 * "implementationAndMigrationLayer".
	 */
	public boolean isFlagSet(String flag) {
		return getModelPropertyAsBoolean(flag);
	}

	/**
	 * Writes the flag as a property under its own name, the same name isFlagSet reads.
	 */
	public void setFlag(String flag, boolean value) {
		setModelPropertyAsBoolean(flag, value);
	}
}
