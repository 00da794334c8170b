/*
 * Wraps a model element of the UIWebTextInput type. Each getter and setter pair reads and writes
 * one named model property through the base element, so the values are kept by the base element
 * under those keys rather than in fields here. Text, int, boolean, collection and composite
 * properties each go through their matching base conversion.
 */
package icons;

/**
 * A text input field of a web (user interface) wireframe model ("UIWebTextInput"): its text
 * value, element id, data type, whether it must be filled, its text alignments and quality
 * rating, its tagged values and the models it is synchronized with.
 */
public class TextInput extends ModelElement {

	/**
	 * Passed to the base constructor as the element's model type.
	 */
	public static final String MODEL_TYPE = "UIWebTextInput";

	/**
	 * Key shared by getTaggedValues and setTaggedValues.
	 */
	private static final String TAGGED_VALUES = "taggedValues";

	public TextInput(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public String getValue() {
		return getModelPropertyAsString("value");
	}

	public void setValue(String value) {
		setModelPropertyAsString("value", value);
	}

	public String getElementId() {
		return getModelPropertyAsString("elementId");
	}

	public void setElementId(String elementId) {
		setModelPropertyAsString("elementId", elementId);
	}

	public int getDataType() {
		// Only getQualityScore checks for an unset value; the other int getters return whatever
		// the base int conversion gives.
		return getModelPropertyAsInt("dataType");
	}

	public void setDataType(int type) {
		setModelPropertyAsInt("dataType", type);
	}

	public boolean isRequiredField() {
		return getModelPropertyAsBoolean("requiredField");
	}

	public void setRequiredField(boolean requiredField) {
		setModelPropertyAsBoolean("requiredField", requiredField);
	}

	public int getHorizontalAlignment() {
		return getModelPropertyAsInt("horizontalAlignment");
	}

	public void setHorizontalAlignment(int horizontalAlignment) {
		setModelPropertyAsInt("horizontalAlignment", horizontalAlignment);
	}

	public int getVerticalAlignment() {
		return getModelPropertyAsInt("verticalAlignment");
	}

	public void setVerticalAlignment(int verticalAlignment) {
		setModelPropertyAsInt("verticalAlignment", verticalAlignment);
	}

	/** The quality score; -1 when none was given. */
	public int getQualityScore() {
		// The string read separates unset from set: when it is null the result is -1 without any
		// int conversion, so a stored 0 and a missing score stay distinct.
		return getModelPropertyAsString("qualityScore") == null ? -1 : getModelPropertyAsInt("qualityScore");
	}

	public void setQualityScore(int qualityScore) {
		setModelPropertyAsInt("qualityScore", qualityScore);
	}

	public String getQualityReason() {
		return getModelPropertyAsString("qualityReason");
	}

	public void setQualityReason(String qualityReason) {
		setModelPropertyAsString("qualityReason", qualityReason);
	}

	/** The stereotypes (as model elements) of the field; with create true made when there is none. */
	public MetaModelHolder getStereotypeModelHolder(boolean create) {
		// The cast throws ClassCastException if the collection stored under this key is of another
		// kind.
		return (MetaModelHolder) getModelPropertyAsMetaModelElementCollection("stereotypeModels", create);
	}

	/** The models the field is synchronized with; with create true made when there is none. */
	public MetaModelHolder getSyncMappingModelHolder(boolean create) {
		// Same pattern as the stereotype holder, under the syncMappingModels key.
		return (MetaModelHolder) getModelPropertyAsMetaModelElementCollection("syncMappingModels", create);
	}

	public TaggedValueContainer getTaggedValues() {
		ModelElement2 container = getModelPropertyAsCompositeMetaModelElement(TAGGED_VALUES);
		// Any other kind of stored element, or none, gives null rather than a cast failure.
		return container instanceof TaggedValueContainer ? (TaggedValueContainer) container : null;
	}

	/** Replaces the tagged values; null removes them. */
	public void setTaggedValues(TaggedValueContainer taggedValues) {
		setModelPropertyAsCompositeMetaModelElement(TAGGED_VALUES, taggedValues);
	}
}
