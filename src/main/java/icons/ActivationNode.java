/*
 * Stores the two activations a message connects as element properties named by string, and reads
 * them back through a shared type-checked lookup.
 */
package icons;

/**
 * A message between two activation endpoints: besides its from and to elements it names the
 * activation it leaves ("fromActivation") and the one it arrives at ("toActivation").
 */
public class ActivationNode extends Relationship {

	public ActivationNode(String modelType, ModelRepository repository) {
		super(modelType, repository);
	}

	public ActivationItem getFromActivation() {
		return activation("fromActivation");
	}

	public void setFromActivation(ActivationItem activation) {
		setModelPropertyAsMetaModelElement("fromActivation", activation);
	}

	public ActivationItem getToActivation() {
		return activation("toActivation");
	}

	public void setToActivation(ActivationItem activation) {
		setModelPropertyAsMetaModelElement("toActivation", activation);
	}

	/**
	 * Both getters share this lookup, which returns null when the property is unset or holds an
	 * element that is not an ActivationItem.
	 */
	private ActivationItem activation(String name) {
		ModelElement2 value = getModelPropertyAsMetaModelElement(name);
		return value instanceof ActivationItem ? (ActivationItem) value : null;
	}
}
