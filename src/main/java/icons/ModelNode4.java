package icons;

import java.util.Map;

/**
 * Tree node owned by a column, with a parent, children, sibling links and before/after ordering.
 */
public interface ModelNode4 extends FlowTreeItem {
	Column getOwner();
	ViewResult getDiagram();
	
	ModelNode4 getParent();
	ModelNode4 getFirstChild();
	void addChild(ModelNode4 child);
	boolean hasChild(ModelNode4 child);
	void removeChild(ModelNode4 child);
	ModelNode4[] getChildren();

	void attachSibling(ModelNode4 sibling);
	boolean isSibling(ModelNode4 sibling);
	void detachSibling(ModelNode4 sibling);
	ModelNode4[] getSiblings();
	
	void insertBefore(ModelNode4 before);
	boolean isBefore(ModelNode4 node);
	void insertAfter(ModelNode4 after);
	ModelNode4[] getAfterSiblings();
	
    void moveTo(ModelNode4 target);
    boolean isMovable(ModelNode4 target);
    
    void removeNode(ModelNode4 node);
    
    ModelNode4[] getDescendants();
    ModelNode4 copyWith(Map objectMapping);

	/** The type of the owner column: the canvas item the node stands for, or null. */
	default ColumnType getColumnType() {
		Column owner = getOwner();
		return owner != null ? owner.getType() : null;
	}

	/** The column types the node shows (never null): its own. */
	default ColumnType[] getSlots() {
		ColumnType type = getColumnType();
		return type != null ? new ColumnType[] { type } : new ColumnType[0];
	}
}
