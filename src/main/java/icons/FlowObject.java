package icons;

/**
 * A flow object of a business process: an activity, an event or a gateway, which sequence flows
 * join.
 */
public interface FlowObject extends ModelElement2 {
}
