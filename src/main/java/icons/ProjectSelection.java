/*
 * Single shared instance that reads the IDE's current node selection and returns the file behind
 * the first node that carries one.
 */
package icons;

import org.openide.filesystems.FileObject;
import org.openide.loaders.DataObject;
import org.openide.nodes.Node;

/** What is selected in the IDE's project views: the file of the first selected node that has one. */
public final class ProjectSelection {
	private static final ProjectSelection INSTANCE = new ProjectSelection();

	private ProjectSelection() {
	}

	public static ProjectSelection getInstance() {
		return INSTANCE;
	}

	/** The file of the first selected node that stands for a file, or null. */
	public FileObject getSelectedFile() {
		Node[] nodes = IdeProjectManager.getDefault().getSelectedNodes();
		for (Node node : nodes) {
			// A FileObject in the node's lookup is taken first; only when there is none does the
			// node's DataObject supply its primary file.
			FileObject file = node.getLookup().lookup(FileObject.class);
			if (file == null) {
				DataObject data = node.getLookup().lookup(DataObject.class);
				file = data == null ? null : data.getPrimaryFile();
			}
			// Nodes that give neither are skipped, so an empty selection, or one with no file
			// nodes, returns null.
			if (file != null) {
				return file;
			}
		}
		return null;
	}
}
