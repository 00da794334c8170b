/*
 * Links a project tree package to its code namespace: it reads and sets that namespace, and maps a
 * namespace node to its model element.
 */
package icons;

/**
 * A package in the project tree: the code package (namespace) it stands for, and the model
 * element that a code package stands for.
 */
public interface PackageElement {

	ModelNode3 getNamespace();

	void setNamespace(ModelNode3 namespace);

	ModelElement2 getMetaModelElementFor(ModelNode3 node);
}
