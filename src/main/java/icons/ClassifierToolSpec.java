/*
 * Only passes the type name on; all behaviour comes from StereotypedNodeSpec.
 */
package icons;

/**
 * Node spec of a palette tool for classifiers (classes, enumerations...): a stereotyped node of
 * the named type.
 */
public class ClassifierToolSpec extends StereotypedNodeSpec {

	public ClassifierToolSpec(String typeName) {
		super(typeName);
	}
}
