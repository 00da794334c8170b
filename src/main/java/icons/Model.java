/*
 * Stores each framework cell as a model property that refers to another element, with one getter
 * and one setter per cell named after its row and column. Every getter goes through slot, so an
 * empty cell and a cell that holds something other than a ModelElement both read as null. Besides
 * the cells, the class collects typed children as parameters or items, keeps one ModelNames made
 * on demand, and announces parameter changes through refresh.
 */
package icons;

/**
 * A model of the enterprise framework: an element with one slot per cell of the framework grid
 * (a row such as Inventory, Network or Organization by a column such as Definition or
 * Configuration). Each slot holds the element that fills the cell.
 */
public class Model extends ModelElement implements SelectionDetails {

	public Model(ModelRepository repository) {
		super("Model", repository);
	}

	/**
	 * Makes the inherited repository reachable through a public getter.
	 */
	public ModelRepository getRepository() {
		return getModelRepository();
	}

	/**
	 * Null until getNames first runs; after that every call returns the same ModelNames, so all
	 * callers share its cached lists.
	 */
	private ModelNames names;

	/** The name lists cached for this model (made on first use). */
	public ModelNames getNames() {
		// Creation is lazy, so a model whose names are never asked for never makes a ModelNames.
		if (names == null) {
			names = new ModelNames();
		}
		return names;
	}

	/**
	 * All cell getters read through this; the guarded cast means a cell holding another kind of
	 * element never throws ClassCastException.
	 */
	private ModelElement slot(String propertyName) {
		ModelElement2 element = getModelPropertyAsMetaModelElement(propertyName);
		return element instanceof ModelElement ? (ModelElement) element : null;
	}

	/**
	 * The Inventory row has six cells, one per column, in the order Configuration, Definition,
	 * Identification, Instantiation, Representation and Specification; the Motivation, Network and
	 * Organization rows repeat the same columns.
	 */
	public ModelElement getInventoryConfiguration() {
		return slot("inventoryConfiguration");
	}

	/**
	 * Each setter writes under exactly the property name its getter reads, here
	 * inventoryConfiguration. If only one side were renamed, the getter would return null for
	 * elements stored through the setter.
	 */
	public void setInventoryConfiguration(ModelElement element) {
		setModelPropertyAsMetaModelElement("inventoryConfiguration", element);
	}

	public ModelElement getInventoryDefinition() {
		return slot("inventoryDefinition");
	}

	public void setInventoryDefinition(ModelElement element) {
		setModelPropertyAsMetaModelElement("inventoryDefinition", element);
	}

	public ModelElement getInventoryIdentification() {
		return slot("inventoryIdentification");
	}

	public void setInventoryIdentification(ModelElement element) {
		setModelPropertyAsMetaModelElement("inventoryIdentification", element);
	}

	public ModelElement getInventoryInstantiation() {
		return slot("inventoryInstantiation");
	}

	public void setInventoryInstantiation(ModelElement element) {
		setModelPropertyAsMetaModelElement("inventoryInstantiation", element);
	}

	public ModelElement getInventoryRepresentation() {
		return slot("inventoryRepresentation");
	}

	public void setInventoryRepresentation(ModelElement element) {
		setModelPropertyAsMetaModelElement("inventoryRepresentation", element);
	}

	public ModelElement getInventorySpecification() {
		return slot("inventorySpecification");
	}

	public void setInventorySpecification(ModelElement element) {
		setModelPropertyAsMetaModelElement("inventorySpecification", element);
	}

	/**
	 * The Motivation row starts here; its six cells work exactly like the Inventory cells.
	 */
	public ModelElement getMotivationConfiguration() {
		return slot("motivationConfiguration");
	}

	public void setMotivationConfiguration(ModelElement element) {
		setModelPropertyAsMetaModelElement("motivationConfiguration", element);
	}

	public ModelElement getMotivationDefinition() {
		return slot("motivationDefinition");
	}

	public void setMotivationDefinition(ModelElement element) {
		setModelPropertyAsMetaModelElement("motivationDefinition", element);
	}

	public ModelElement getMotivationIdentification() {
		return slot("motivationIdentification");
	}

	public void setMotivationIdentification(ModelElement element) {
		setModelPropertyAsMetaModelElement("motivationIdentification", element);
	}

	public ModelElement getMotivationInstantiation() {
		return slot("motivationInstantiation");
	}

	public void setMotivationInstantiation(ModelElement element) {
		setModelPropertyAsMetaModelElement("motivationInstantiation", element);
	}

	public ModelElement getMotivationRepresentation() {
		return slot("motivationRepresentation");
	}

	public void setMotivationRepresentation(ModelElement element) {
		setModelPropertyAsMetaModelElement("motivationRepresentation", element);
	}

	public ModelElement getMotivationSpecification() {
		return slot("motivationSpecification");
	}

	public void setMotivationSpecification(ModelElement element) {
		setModelPropertyAsMetaModelElement("motivationSpecification", element);
	}

	/**
	 * The Network row's six cells follow the same scheme.
	 */
	public ModelElement getNetworkConfiguration() {
		return slot("networkConfiguration");
	}

	public void setNetworkConfiguration(ModelElement element) {
		setModelPropertyAsMetaModelElement("networkConfiguration", element);
	}

	public ModelElement getNetworkDefinition() {
		return slot("networkDefinition");
	}

	public void setNetworkDefinition(ModelElement element) {
		setModelPropertyAsMetaModelElement("networkDefinition", element);
	}

	public ModelElement getNetworkIdentification() {
		return slot("networkIdentification");
	}

	public void setNetworkIdentification(ModelElement element) {
		setModelPropertyAsMetaModelElement("networkIdentification", element);
	}

	public ModelElement getNetworkInstantiation() {
		return slot("networkInstantiation");
	}

	public void setNetworkInstantiation(ModelElement element) {
		setModelPropertyAsMetaModelElement("networkInstantiation", element);
	}

	public ModelElement getNetworkRepresentation() {
		return slot("networkRepresentation");
	}

	public void setNetworkRepresentation(ModelElement element) {
		setModelPropertyAsMetaModelElement("networkRepresentation", element);
	}

	public ModelElement getNetworkSpecification() {
		return slot("networkSpecification");
	}

	public void setNetworkSpecification(ModelElement element) {
		setModelPropertyAsMetaModelElement("networkSpecification", element);
	}

	/**
	 * The Organization row's six cells follow the same scheme.
	 */
	public ModelElement getOrganizationConfiguration() {
		return slot("organizationConfiguration");
	}

	public void setOrganizationConfiguration(ModelElement element) {
		setModelPropertyAsMetaModelElement("organizationConfiguration", element);
	}

	public ModelElement getOrganizationDefinition() {
		return slot("organizationDefinition");
	}

	public void setOrganizationDefinition(ModelElement element) {
		setModelPropertyAsMetaModelElement("organizationDefinition", element);
	}

	public ModelElement getOrganizationIdentification() {
		return slot("organizationIdentification");
	}

	public void setOrganizationIdentification(ModelElement element) {
		setModelPropertyAsMetaModelElement("organizationIdentification", element);
	}

	public ModelElement getOrganizationInstantiation() {
		return slot("organizationInstantiation");
	}

	public void setOrganizationInstantiation(ModelElement element) {
		setModelPropertyAsMetaModelElement("organizationInstantiation", element);
	}

	public ModelElement getOrganizationRepresentation() {
		return slot("organizationRepresentation");
	}

	public void setOrganizationRepresentation(ModelElement element) {
		setModelPropertyAsMetaModelElement("organizationRepresentation", element);
	}

	public ModelElement getOrganizationSpecification() {
		return slot("organizationSpecification");
	}

	public void setOrganizationSpecification(ModelElement element) {
		setModelPropertyAsMetaModelElement("organizationSpecification", element);
	}

	public ModelElement getProcessConfiguration() {
		return slot("processConfiguration");
	}

	public void setProcessConfiguration(ModelElement element) {
		setModelPropertyAsMetaModelElement("processConfiguration", element);
	}

	/** The model's parameters: its ModelParameter children, in order. */
	public ModelParameter[] getParameters() {
		// Other kinds of children are skipped, and no matches give an empty array rather than
		// null. The array is built fresh on each call, so changing it leaves the children as they
		// are.
		java.util.List<ModelParameter> parameters = new java.util.ArrayList<ModelParameter>();
		for (ModelElement child : toChildrenArray()) {
			if (child instanceof ModelParameter) {
				parameters.add((ModelParameter) child);
			}
		}
		return parameters.toArray(new ModelParameter[parameters.size()]);
	}

	/** The model's items: its children that are model items, in order. */
	public ModelItem[] getItems() {
		// Built the same way as getParameters, so the same ordering and empty-array rules hold.
		java.util.List<ModelItem> items = new java.util.ArrayList<ModelItem>();
		for (ModelElement child : toChildrenArray()) {
			if (child instanceof ModelItem) {
				items.add((ModelItem) child);
			}
		}
		return items.toArray(new ModelItem[items.size()]);
	}

	/** Tells the model's listeners that its parameters changed. */
	public void refresh() {
		// The event fires under the name parameters whether or not anything changed, so listeners
		// hear it on every call.
		firePropertyChanged("parameters");
	}
}
