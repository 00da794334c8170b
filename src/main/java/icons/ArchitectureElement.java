/*
 * Holds an architecture element's stereotypes and a set of boolean flags, each read from a model
 * property with the same name as its getter.
 */
package icons;

/**
 * An architecture model element (services architecture, service contract): its stereotypes and
 * the layer, purpose and abstraction-level flags shown in reports.
 */
public class ArchitectureElement extends ModelElement {

	public ArchitectureElement(String modelType, ModelRepository repository) {
		super(modelType, repository);
	}

	/** The stereotypes; with create false, null when the element has none. */
	public StereotypeHolder getArchitectureStereotypes(boolean create) {
		// With create false, the holder is returned only when the stereotypes property already
		// exists. With create true, getStereotypeHolder is always returned.
		if (!create && getModelPropertyAsMetaModelElementCollection(STEREOTYPES_PROPERTY, false) == null) {
			return null;
		}
		return getStereotypeHolder();
	}

	public boolean isBusiness() {
		// Each flag getter reads the boolean property whose name matches the getter, with no
		// caching.
		return getModelPropertyAsBoolean("business");
	}

	public boolean isApplication() {
		return getModelPropertyAsBoolean("application");
	}

	public boolean isTechnology() {
		return getModelPropertyAsBoolean("technology");
	}

	public boolean isImplementationMigration() {
		return getModelPropertyAsBoolean("implementationMigration");
	}

	public boolean isDesigning() {
		return getModelPropertyAsBoolean("designing");
	}

	public boolean isDeciding() {
		return getModelPropertyAsBoolean("deciding");
	}

	public boolean isInforming() {
		return getModelPropertyAsBoolean("informing");
	}

	public boolean isOverview() {
		return getModelPropertyAsBoolean("overview");
	}

	public boolean isCoherence() {
		return getModelPropertyAsBoolean("coherence");
	}

	public boolean isDetails() {
		return getModelPropertyAsBoolean("details");
	}
}
