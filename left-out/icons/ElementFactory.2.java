/*
 * Declares a factory that creates a component state from a diagram element and a name.
 */
package icons;

public interface ElementFactory {
	ComponentState createElement(DiagramElement3 element, String name);
}
