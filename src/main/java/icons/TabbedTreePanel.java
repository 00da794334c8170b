/*
 * Keeps the tab roots in a list that parallels the tab positions, and one JTree under a hidden
 * root. A change listener on the tabbed pane moves the shared scroll pane into the selected tab
 * and puts that tab's root under the hidden root.
 */
package icons;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

/**
 * Tabs that share one tree: each tab has its own root node, and the tree (with its scroll pane)
 * moves into the selected tab and shows that tab's root (see TabChangeListener2).
 */
class TabbedTreePanel extends JPanel {

	final JTabbedPane tabbedPane = new JTabbedPane();

	/** The tab roots, indexed by tab position. */
	final List tabRoots = new ArrayList();

	/** The hidden root of the tree; its single child is the selected tab's root. */
	final DefaultMutableTreeNode root = new DefaultMutableTreeNode();

	final JTree tree = new JTree(root);

	/** The tree's scroll pane, shown in whichever tab is selected. */
	final JComponent content = new JScrollPane(tree);

	TabbedTreePanel() {
		super(new BorderLayout());
		// The hidden root is not drawn, but handles are drawn for its child, so the tab root
		// appears as the top of the tree.
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		tabbedPane.addChangeListener(new TabChangeListener2(this));
		add(tabbedPane, BorderLayout.CENTER);
	}

	/** Adds a tab showing the given root; the first tab added becomes the selected one. */
	void addTab(String title, MutableTreeNode tabRoot) {
		// The root is listed before the tab exists, as selecting the first tab already reads it.
		tabRoots.add(tabRoot);
		// Each tab gets an empty BorderLayout panel, which the listener fills with the shared
		// content. The tab roots and the tab positions must stay in step.
		tabbedPane.addTab(title, new JPanel(new BorderLayout()));
	}
}
