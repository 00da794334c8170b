/*
 * Abstract base for package-typed project items. It holds a settable namespace node, reports the
 * type name "Package", and looks up meta-model elements through the owning project.
 */
package icons;

public abstract class AbstractPackage extends ProjectItem implements PackageElement {

	private ModelNode3 namespace;

	public ModelNode3 getNamespace() {
		return namespace;
	}

    public ModelElement2 getMetaModelElementFor(ModelNode3 node) {
        return ModelUtils2.findMetaModelElement(getProject(), node);
    }

	public void setNamespace(ModelNode3 namespace) {
		this.namespace = namespace;
	}

	@Override
	public String getTypeName() { return "Package"; }
}
