/*
 * Association connection that differs only by its fixed type name Dependency.
 */
package icons;

/**
 * A dependency connector between two figures (type "Dependency").
 */
public class DependencyLink extends AssociationConnection {
	public DependencyLink() {
		super("Dependency");
	}
}
