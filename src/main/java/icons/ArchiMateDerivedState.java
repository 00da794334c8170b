/*
 * Gives AssociationConnection the fixed connector type string and adds no state.
 */
package icons;

/**
 * The ArchiMate derived connector (type "ArchiMateDerived").
 */
public class ArchiMateDerivedState extends AssociationConnection {
	public ArchiMateDerivedState() {
		super("ArchiMateDerived");
	}
}
