/*
 * Lets a diagram item be given, or cleared of, the association connection that shows its model
 * element.
 */
package icons;

/**
 * A diagram item that presents its model element through a connection (a connector); a null
 * connection detaches it (see ModelFinder).
 */
public interface ConnectionItem extends NamedValue {
	void setConnection(AssociationConnection connection);
}
