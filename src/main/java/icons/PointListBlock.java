package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists what a report source holds in one collection property: the notes of a use case, the
 * points of a note or of a conversation. With nested set, each item is followed by its own items
 * under the same property, depth first, and every item's number ("1.2." for the second point
 * under the first) and depth are recorded in the condition context for the indent nodes. In list
 * mode each item goes to the children in turn; otherwise the source goes to the children once,
 * when the list is not empty (or, with a filter that expects no content, when it is).
 */
public class PointListBlock extends SequenceRenderer {

	private final String property;
	private final boolean nested;

	public PointListBlock(boolean listMode, String property, boolean nested) {
		super(listMode);
		this.property = property;
		this.nested = nested;
	}

	public String getProperty() {
		return property;
	}

	@Override
	public void handleSource(ExportContext out, Object source, ConditionContext context, FilterOutput sink) {
		ModelElement2 owner = elementOf(source);
		List<ExecutionNode> nodes = new ArrayList<ExecutionNode>();
		if (owner != null) {
			ExecutionNode parent = source instanceof ExecutionNode ? (ExecutionNode) source : new ExecutionNode(owner, DiagramOfViewHandler.shapeOf(source));
			collect(parent, owner, nodes, 0, "", context);
		}
		renderArray(nodes.toArray(new ExecutionNode[nodes.size()]), null, out, source, context, sink);
	}

	private void collect(ExecutionNode parent, ModelElement2 owner, List<ExecutionNode> nodes, int level, String parentSerial, ConditionContext context) {
		ModelElement2[] items = itemsOf(owner, property);
		int count = items == null ? 0 : items.length;
		for (int i = 0; i < count; i++) {
			if (items[i] == null) {
				continue;
			}
			ExecutionNode node = new ExecutionNode(items[i], parent);
			nodes.add(node);
			String serial = parentSerial + (i + 1) + ".";
			context.setPath(items[i], serial, level);
			if (nested) {
				collect(node, items[i], nodes, level + 1, serial, context);
			}
		}
	}

	/** The elements of the collection property, composite or plain; null when there is none. */
	static ModelElement2[] itemsOf(ModelElement2 owner, String property) {
		ElementCollection items = owner.getModelPropertyAsCompositeMetaModelElementCollection(property, false);
		if (items == null) {
			items = owner.getModelPropertyAsMetaModelElementCollection(property, false);
		}
		return items == null ? null : items.toMetaModelElementArray();
	}

	/**
	 * The model element a report source stands for: the element of a reference, a step node or a
	 * presentation (or the element of the presentation's shape); null for any other source.
	 */
	static ModelElement2 elementOf(Object source) {
		if (source instanceof ElementRef) {
			return ((ElementRef) source).element;
		}
		if (source instanceof ExecutionNode) {
			return ((ExecutionNode) source).metaModelElement;
		}
		if (source instanceof Presentation) {
			Presentation presentation = (Presentation) source;
			if (presentation.element != null) {
				return presentation.element;
			}
			return presentation.component == null ? null : presentation.component.getMetaElement();
		}
		if (source instanceof ComponentState) {
			return ((ComponentState) source).getMetaElement();
		}
		return source instanceof ModelElement2 ? (ModelElement2) source : null;
	}
}
