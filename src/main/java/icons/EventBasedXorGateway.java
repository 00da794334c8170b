/*
 * Model element of type BPGatewayEventBasedXOR whose one extra setting, instantiate, is kept as a
 * boolean model property under that name.
 */
package icons;

/**
 * The event-based exclusive type of a BPMN gateway: the first event to happen chooses the path; an instantiating one starts a new process instance (model type "BPGatewayEventBasedXOR").
 */
public class EventBasedXorGateway extends ModelElement {

	public static final String MODEL_TYPE = "BPGatewayEventBasedXOR";

	public EventBasedXorGateway() {
		setModelType(MODEL_TYPE);
	}

	public EventBasedXorGateway(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/**
	 * Reads the instantiate property through ModelElement's boolean accessor; setInstantiate
	 * writes the same key.
	 */
	public boolean isInstantiate() {
		return getModelPropertyAsBoolean("instantiate");
	}

	public void setInstantiate(boolean instantiate) {
		setModelPropertyAsBoolean("instantiate", instantiate);
	}
}
