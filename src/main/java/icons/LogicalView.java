/*
 * Supplies the folder rule for the navigator's tree: each diagram is filed under the folder
 * obtained for its owner element, labelled with the owner's name, and diagrams without an owner go
 * straight to the root node; selection is handed to the inherited setSelectedElements.
 */
package icons;

import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The logical view of a project: its diagrams grouped under the model elements that own them
 * (diagrams without an owner directly under the project). Otherwise it works as the
 * {@link DiagramNavigator}: double-clicking a diagram opens it, and it follows the project's
 * changes while its listeners are enabled; enabling them catches up.
 */
public class LogicalView extends DiagramNavigator {

	/** The folder of the diagram's owner, or the root for a diagram without one. */
	@Override
	protected DefaultMutableTreeNode folderOf(DiagramElement3 diagram, Map<Object, DefaultMutableTreeNode> folders) {
		ModelElement2 owner = diagram.getOwnerElement();
		return owner == null ? root : folder(folders, owner, owner.getName());
	}

	/** Selects the diagrams (none for null) and scrolls the first into view. */
	public void selectElements(DiagramElement3[] diagrams) {
		setSelectedElements(diagrams);
	}
}
