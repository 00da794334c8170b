package icons;

/**
 * A shape of a flow diagram as the flow tree shows it: a container of other shapes
 * ({@link ElementContainer}), a wrapper of one ({@link FlowWrapper}), or a group
 * ({@link GroupElement}).
 */
public interface FlowShape {
}
