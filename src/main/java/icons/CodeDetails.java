/*
 * Builds a new CodeDetail around whatever DetailHelper returns for the element and type, on every
 * call.
 */
package icons;

/**
 * Finds the code details of model elements (see {@link DetailHelper}), made when missing.
 */
public final class CodeDetails {

	private CodeDetails() {
	}

	/** The element's code detail of the type (e.g. "EJBAttributeCodeDetail"). */
	public static CodeDetail getDetail(ModelElement2 element, ModelRepository repository, String detailType) {
		// Two calls give two wrappers around the detail that DetailHelper returns, and they keep
		// no state of their own.
		return new CodeDetail(DetailHelper.getDetail(element, detailType, repository));
	}
}
