/*
 * A JTree that shows the help index as a table of contents and can filter and select its entries.
 * The full tree is built once in the constructor and kept in fullRoot. filter swaps in a pruned
 * copy of it, or the full tree again, and selectPage and getSelectedItem work on whichever model
 * is current.
 */
package icons;

import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The help's table of contents, built from the keys of the help index: each key is a path of
 * titles separated by "/" ("Getting Started/Installation"), and its page is the key's URL. A
 * filter shows only the entries whose titles hold the filter text.
 */
public class TocTree extends JTree {
	/**
	 * The unfiltered tree; filtering copies from it and never changes it, so clearing the filter
	 * can reuse it.
	 */
	private final DefaultMutableTreeNode fullRoot;

	public TocTree() {
		fullRoot = build();
		setModel(new DefaultTreeModel(fullRoot));
		// The root holds an empty title and only groups the top headings, so it stays hidden and
		// handles are drawn for the top level.
		setRootVisible(false);
		setShowsRootHandles(true);
	}

	private static DefaultMutableTreeNode build() {
		// The root's key is "", which is why selectPage skips the root explicitly.
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(new TocItem("", "", null));
		HelpIndex index = HelpIndex.getInstance();
		for (String key : index.getKeys()) {
			DefaultMutableTreeNode parent = root;
			// For example, "Getting Started/Installation" gives the titles "Getting Started" and
			// "Installation", and the loop walks or creates one level per title.
			String[] titles = key.split("/");
			StringBuilder path = new StringBuilder();
			for (int i = 0; i < titles.length; i++) {
				if (i > 0) {
					path.append('/');
				}
				path.append(titles[i]);
				// Children are matched by title, so keys that share leading titles share the same
				// heading nodes instead of making duplicates.
				DefaultMutableTreeNode node = findChild(parent, titles[i]);
				if (node == null) {
					String p = path.toString();
					// A heading created on the way to a deeper key gets whatever the index looks
					// up for its partial path, such as "Getting Started".
					node = new DefaultMutableTreeNode(new TocItem(titles[i], p, index.lookup(p)));
					parent.add(node);
				}
				parent = node;
			}
		}
		return root;
	}

	private static DefaultMutableTreeNode findChild(DefaultMutableTreeNode parent, String title) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			DefaultMutableTreeNode child = (DefaultMutableTreeNode) parent.getChildAt(i);
			if (((TocItem) child.getUserObject()).getTitle().equals(title)) {
				return child;
			}
		}
		return null;
	}

	/** Shows only the entries whose titles hold the text (ignoring case), with their headings; all for null or "". */
	public void filter(String text) {
		// Text that is only whitespace counts as no filter and brings back the full tree, with its
		// rows not expanded by this method.
		if (text == null || text.trim().length() == 0) {
			setModel(new DefaultTreeModel(fullRoot));
			return;
		}
		DefaultMutableTreeNode root = copyMatching(fullRoot, text.trim().toLowerCase());
		// When nothing matches, the tree shows an empty root with the same item instead of a null
		// model.
		setModel(new DefaultTreeModel(root == null ? new DefaultMutableTreeNode(fullRoot.getUserObject()) : root));
		// getRowCount grows as rows expand, so this loop also reaches the rows it uncovers and
		// ends with every matching branch open.
		for (int i = 0; i < getRowCount(); i++) {
			expandRow(i);
		}
	}

	/**
	 * Works bottom-up: the result is null only when neither this title nor anything below it
	 * contains the text, so the headings above a match are kept. For example, with "inst",
	 * "Getting Started" is kept only as the parent of "Installation".
	 */
	private static DefaultMutableTreeNode copyMatching(DefaultMutableTreeNode node, String text) {
		TocItem item = (TocItem) node.getUserObject();
		DefaultMutableTreeNode copy = new DefaultMutableTreeNode(item);
		for (int i = 0; i < node.getChildCount(); i++) {
			DefaultMutableTreeNode child = copyMatching((DefaultMutableTreeNode) node.getChildAt(i), text);
			if (child != null) {
				copy.add(child);
			}
		}
		// The text is already lowercased by filter, so the comparison ignores case. The root's
		// empty title never matches non-empty text.
		boolean matches = item.getTitle().toLowerCase().contains(text);
		return matches || copy.getChildCount() > 0 ? copy : null;
	}

	/** Selects the entry with the key (its table-of-contents path), if it is shown. */
	public void selectPage(String key) {
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) getModel().getRoot();
		// Searches the current model, so an entry hidden by the filter is not found, and then the
		// selection is left as it was.
		for (Enumeration<?> e = root.depthFirstEnumeration(); e.hasMoreElements();) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
			if (node != root && ((TocItem) node.getUserObject()).getKey().equals(key)) {
				TreePath path = new TreePath(node.getPath());
				setSelectionPath(path);
				scrollPathToVisible(path);
				return;
			}
		}
	}

	/** The selected entry, or null. */
	public TocItem getSelectedItem() {
		TreePath path = getSelectionPath();
		if (path == null) {
			return null;
		}
		return (TocItem) ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
	}
}
