/*
 * Holds the ID generator settings of one model type as a mutable bean: only the model type is
 * fixed at construction, and every other field has a setter. Nothing here formats an id or counts
 * numbers, so whatever makes ids reads these values and has to write the new last number back
 * itself.
 */
package icons;

/**
 * The user ID generator of one model type in a project: the prefix, the number of digits and the
 * suffix of the IDs it makes (or a GUID instead), and the last number it gave out.
 */
public class ModelIdGenerator {
	/**
	 * Final, so a generator stays tied to one model type; a different type needs a new instance.
	 */
	private final String modelType;
	private String idPrefix;
	private String idSuffix;
	private int idDigits;
	private boolean idGuid;
	/**
	 * Nothing here advances it; after construction only setLastNumericValue changes it.
	 */
	private int lastNumericValue;

	public ModelIdGenerator(String modelType, String idPrefix, String idSuffix, int idDigits, boolean idGuid, int lastNumericValue) {
		this.modelType = modelType;
		this.idPrefix = idPrefix;
		this.idSuffix = idSuffix;
		this.idDigits = idDigits;
		this.idGuid = idGuid;
		this.lastNumericValue = lastNumericValue;
	}

	public String getModelType() {
		return modelType;
	}

	public String getIdPrefix() {
		return idPrefix;
	}

	public void setIdPrefix(String idPrefix) {
		this.idPrefix = idPrefix;
	}

	public String getIdSuffix() {
		return idSuffix;
	}

	public void setIdSuffix(String idSuffix) {
		this.idSuffix = idSuffix;
	}

	public int getIdDigits() {
		return idDigits;
	}

	public void setIdDigits(int idDigits) {
		this.idDigits = idDigits;
	}

	public boolean isIdGuid() {
		return idGuid;
	}

	public void setIdGuid(boolean idGuid) {
		this.idGuid = idGuid;
	}

	public int getLastNumericValue() {
		return lastNumericValue;
	}

	public void setLastNumericValue(int lastNumericValue) {
		this.lastNumericValue = lastNumericValue;
	}
}
