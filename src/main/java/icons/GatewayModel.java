/*
 * Contract for reading and replacing a gateway's type element, which Gateway stores as a composite
 * property.
 */
package icons;

/**
 * A BPMN gateway seen through its gateway type: the owned element (e.g. a "BPGatewayAND"
 * element) that says how the gateway splits and joins its paths. {@link Gateway} is the element.
 */
public interface GatewayModel {

	ModelElement2 getGatewayType();

	void setGatewayType(ModelElement2 gatewayType);
}
