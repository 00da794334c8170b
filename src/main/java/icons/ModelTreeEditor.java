/*
 * A tree editor whose link node is an EjbInterfaceLink, built from the tree model and the EJB meta
 * model of the editor's model session.
 */
package icons;

public class ModelTreeEditor extends BaseTreeEditor {

	public ModelTreeEditor(
		ModelElement2 modelElement,
		ModelObject rootElement,
		EntityKey entityKey,
		EditorResources editorResources) {
		super(modelElement, rootElement, entityKey, editorResources);
	}

	@Override
	protected ElementNode createLink() {
		EjbMetaModel ejbMetaModel =
			editorContext.getModelSession().getEjbMetaModel();
		return new EjbInterfaceLink(this, getTreeModel(), ejbMetaModel);
	}
}
