package icons;

/**
 * Creates a model element related to a classifier model element
 */
interface ClassifierFactory {
	/**
	 * Create the model element
	 * @return created model element
	 */
	public ModelElement2 createClassifier(String name, ModelRepository rep, boolean silent);
}
