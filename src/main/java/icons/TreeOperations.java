/*
 * Declares the operations a tree helper offers on a Swing JTree: binding a model or root element,
 * configuring display and selection, adding, inserting and removing diagram nodes, finding a path
 * and refreshing. Most methods take the target tree as a parameter. getTree, getView,
 * getDisplayTree and getActiveTree instead return a tree held by the implementation. The interface
 * itself keeps no state.
 */
package icons;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

public interface TreeOperations {
	public JTree getTree();
	
    public void setModel(JTree tree, Model model);
    public void setRootVisible(JTree tree, boolean visible);
    public void setEditable(JTree tree, boolean editable);
    
    public void setMultiSelect(JTree tree, boolean multi);
    public void setRoot(JTree tree, ModelElement2 root);

	public void setSelectedNode(JTree tree, ModelElement2 node);
	public ModelElement2 getSelectedNode(JTree tree);
	/**
	 * Unlike the other node methods, this takes a plain Object rather than a ModelElement2 or a
	 * JTree.
	 */
	public boolean isSelectable(Object node);
    public void setDragEnabled(JTree tree, boolean enabled);

	public JTree getView();
	public void attachModel(JTree tree, Model model);

	public Object convertValue(Object value);

	public JTree getDisplayTree();

	public void setShowsRootHandles(JTree tree, boolean shows);
	public void addNodes(JTree tree, DiagramProject project, String[] projectnames);
	public void addNodesWithItems(JTree tree, DiagramProject project, String[] projectnames, DiagramElement3[] dre);
	public void insertNodes(JTree tree, DiagramProject project, String[] projectnames, DiagramElement3[] dre);
	public void addNode(JTree tree, DiagramProject project);
	public void addObjects(JTree tree, Object[] nodes);
	public void refresh(JTree tree, Model model, boolean setRoot,	boolean selectNodes, boolean expandNodes);
	public void setScrollable(JTree tree, boolean scrollable);
	public Object[] getSelectedObjects(JTree tree);
	public TreePath findPath(JTree tree, DiagramElement3 projectProfile);
	public JTree getActiveTree();
	public void removeNode(JTree tree, DiagramElement3 selectedNode);
}
