package icons;

/**
 * Marks the classes whose instances stand for elements on a diagram (shapes, connectors), so
 * that code handed an arbitrary object can tell them from other things by type.
 */
public interface ElementMarker {
}
