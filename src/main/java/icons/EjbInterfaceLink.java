/*
 * Tree node for a model element: its name comes from the label provider's name format, its path
 * joins the element's parent with that name, its kind code is 'r', and it reports one fixed remote
 * interface name for either flag value.
 */
package icons;

// EJB interface node of the model tree
class EjbInterfaceLink extends ElementNode {
	final ModelTreeEditor owner;

	EjbInterfaceLink(ModelTreeEditor owner, ModelElement2 element, NameEvaluator evaluator) {
		super(element, evaluator);
		this.owner = owner;
	}

	@Override
	public String getName() {
		return getLabelProvider().getNameFormat().format(getElement());
	}

	@Override
	public char getKindCode() {
		return 'r';
	}

	@Override
	public String getPath() {
		return PathUtils.join(getElement().getParent(), getName());
	}

	@Override
	public Object[] getRemoteInterfaces(boolean local) {
		return new String[] {"javax.ejb.EJBObject"};
	}
}
