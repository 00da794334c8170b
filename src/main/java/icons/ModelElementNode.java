package icons;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * A model tree node for one element: an element group, a named element, a model item or a
 * described element. Besides the element's children it can hold the child element nodes
 * associated with its children.
 */
public class ModelElementNode extends ElementTreeNode {

	public ModelElementNode(ElementGroup element, TreeOptions options) {
		super(element, options);
	}

	public ModelElementNode(NamedElement element, TreeOptions options) {
		super(element, options);
	}

	public ModelElementNode(ModelItem element, TreeOptions options) {
		super(element, options);
	}

	public ModelElementNode(DescribedElement element, TreeOptions options) {
		super(element, options);
	}

	/** The child element nodes under this node that are associated with the given element. */
	public ChildElementNode[] findChildNodes(Object ownerElement) {
		List<ChildElementNode> result = new ArrayList<ChildElementNode>();
		for (Enumeration e = super.children(); e.hasMoreElements();) {
			Object child = e.nextElement();
			if (child instanceof ChildElementNode && ((ChildElementNode) child).getOwnerElement() == ownerElement) {
				result.add((ChildElementNode) child);
			}
		}
		return result.toArray(new ChildElementNode[result.size()]);
	}
}
