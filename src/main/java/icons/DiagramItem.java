package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

/**
 * A content item that stands for a diagram (in a document being exported, or a tool's item on
 * a diagram).
 */
public interface DiagramItem extends ContentItem {
	/** The diagram the item shows. */
	IDiagramUIModel getDiagram();

	/** Lets go of the figure, connection and owner the item was made for. */
	void detach();

	/** Sets the owner of the item; null detaches it. An item that keeps no owner ignores it. */
	default void setOwner(ItemOwner owner) {
	}
}
