/*
 * Serves as the base of model tree nodes that each wrap one element with a name formatter. The
 * name is formatted fresh on every call to getName, which also feeds the path and toString, so a
 * renamed element shows at once. Subclasses supply the kind letter and may report remote
 * interfaces.
 */
package icons;

/**
 * A node of the model tree that stands for one model element: it shows the element's name, has a
 * one-letter kind code and a path ("Package::Name"), and names the remote interfaces the element
 * has (none by default).
 */
public abstract class ElementNode {

	private final ModelElement2 element;

	private final NameEvaluator labelProvider;

	protected ElementNode(ModelElement2 element, NameEvaluator labelProvider) {
		this.element = element;
		// A null provider is replaced with a default NameEvaluator, so getLabelProvider never
		// returns null.
		this.labelProvider = labelProvider != null ? labelProvider : new NameEvaluator();
	}

	public ModelElement2 getElement() {
		return element;
	}

	/** Gives the names shown for elements. */
	public NameEvaluator getLabelProvider() {
		return labelProvider;
	}

	/** The name shown for the node: the element's name as the label provider formats it. */
	public String getName() {
		return labelProvider.getNameFormat().format(element);
	}

	/** The letter telling the kind of the node. */
	public abstract char getKindCode();

	/** The qualified path of the node: its name under the element's owner. */
	public String getPath() {
		// The path joins the owner with the formatted name, not the raw name.
		return PathUtils.join(element.getParent(), getName());
	}

	/** The names of the remote interfaces of the element (local ones when local is true). */
	public Object[] getRemoteInterfaces(boolean local) {
		// This is the default answer of none; subclasses override it to list real interfaces.
		return new Object[0];
	}

	@Override
	public String toString() {
		return getName();
	}
}
