/*
 * A model element of type "ModelParameter" that keeps its scope letter and the element it stands
 * for as the model properties "scope" and "element", through ModelElement's accessors. The syncing
 * flag and the type reference are held only in fields of this object.
 */
package icons;

/**
 * A parameter of a model: a child of the model with a one-letter scope ('C' shown without being
 * bound, 'D' listed first among the model's items) and the element it stands for.
 */
public class ModelParameter extends ModelElement implements ModelItem {

	private boolean syncing;

	private TypedElement typeRef;

	public ModelParameter(ModelRepository repository) {
		super("ModelParameter", repository);
	}

	/** The scope letter, or 0 when none is set. */
	public char getScope() {
		String scope = getModelPropertyAsString("scope");
		// Only the first character counts: a stored "CD" reads as 'C', and an absent or empty
		// value reads as 0.
		return scope == null || scope.length() == 0 ? 0 : scope.charAt(0);
	}

	public void setScope(char scope) {
		setModelPropertyAsString("scope", String.valueOf(scope));
	}

	/** The element the parameter stands for, or null. */
	public ModelElement getElement() {
		ModelElement2 element = getModelPropertyAsMetaModelElement("element");
		// An "element" property that holds some other kind of ModelElement2 reads as null.
		return element instanceof ModelElement ? (ModelElement) element : null;
	}

	public void setElement(ModelElement element) {
		setModelPropertyAsMetaModelElement("element", element);
	}

	public boolean isSyncing() {
		return syncing;
	}

	public void setSyncing(boolean syncing) {
		this.syncing = syncing;
	}

	public void setTypeRef(TypedElement ref) {
		typeRef = ref;
	}
}
