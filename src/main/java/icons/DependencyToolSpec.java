/*
 * Element spec that passes the connector type name to ElementSpec unchanged; all behaviour comes
 * from the superclass.
 */
package icons;

/**
 * Spec of a palette tool for dependency connectors: a plain dependency or one of its kinds
 * (derive, trace, refine...), named by the connector's type.
 */
public class DependencyToolSpec extends ElementSpec {

	public DependencyToolSpec(String typeName) {
		super(typeName);
	}
}
