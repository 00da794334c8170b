package icons;

import java.util.List;

/**
 * A node drawn on a diagram: it holds child elements (e.g. the links attached to it) and can be
 * taken off its diagram during an edit and put back when the edit is undone.
 */
public interface NodeElement extends Vertex {
	/** The child elements of the node, in order. */
	List getChildren();

	/** Takes the node off its diagram as part of the edit in progress. */
	void detach(EditContext context);

	/** Puts a node that an edit took off back on its diagram. */
	void reattach(EditContext context);

	/** Marks the node as changed, so it is laid out and saved again. */
	void markDirty();
}
