/*
 * A model element whose two ends are exposed as ConnectableElement.
 */
package icons;

/**
 * A relationship that goes from one connectable element to another.
 */
public interface DirectedRelationship extends ModelElement2 {

	ConnectableElement getFromModelElement();

	ConnectableElement getToModelElement();
}
