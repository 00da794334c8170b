/*
 * Minimal view contract: the view reports the model element it currently hosts.
 */
package v;

/**
 * The view of a docking element, which hosts that element (null while it shows none).
 */
public interface NodeView {

	ModelElement getElement();
}
