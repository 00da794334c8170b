/*
 * Puts an ObjectTree in a scroll pane and installs a NodeFilter on its ObjectTreeModel. The filter
 * may be wrapped in FilteringTreeModel so that ancestors of matching nodes stay visible. The
 * filterEnabled flag controls the wrapping: wrapModel reads it each time a filter is installed,
 * and setFilterEnabled wraps or unwraps the current filter when the flag changes. Selection and
 * model listeners are forwarded straight to the tree's own models.
 */
package icons;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionListener;

public class ObjectTreePanel extends JPanel {
    private ObjectTree tree;
    /**
     * Starts false, so a filter given to a constructor is installed unwrapped. Only a later
     * setFilterEnabled(true) wraps it.
     */
    private boolean filterEnabled;

    public ObjectTreePanel(ModelParent element, NodeFilter filter) {
        initialize(element, filter);
    }

    public ObjectTreePanel(ModelParent element, String[] strArray) {
        initialize(element, new StringNodeFilter(strArray));
    }

    public void setRootVisible(boolean visible) {
        tree.setShowRootNode(visible);
    }

    private void initialize(ModelParent element, NodeFilter filter) {
        tree = new ObjectTree();

        // wrapModel runs while filterEnabled is still false and returns the filter unchanged, for
        // example the StringNodeFilter built by the second constructor.
        tree.setRootElement(element);
        ((ObjectTreeModel) tree.getModel()).setFilter(wrapModel(filter));

        setLayout(new BorderLayout());
        add(new JScrollPane(tree), BorderLayout.CENTER);

        tree.updateUI();
    }

    public void setFilterEnabled(boolean enabled) {
        if (filterEnabled != enabled) {
            // Must be assigned before setTreeModel runs, because wrapModel reads
            // isFilterEnabled(). In the other order, disabling would wrap the inner filter again
            // and enabling would skip wrapping.
            filterEnabled = enabled;

            NodeFilter filter = ((ObjectTreeModel) tree.getModel()).getFilter();
            if (filterEnabled) {
                // A null filter stays null, and an already wrapped filter is left as is so it
                // never gets wrapped twice.
                if (filter != null &&
                        !(filter instanceof FilteringTreeModel)) {
                    setTreeModel(filter);
                }
            } else if (filter instanceof FilteringTreeModel) {
                // Installs the inner filter. wrapModel now sees filtering off and passes it
                // through.
                setTreeModel(((FilteringTreeModel) filter).model);
            }
        }
    }

    public boolean isFilterEnabled() {
        return filterEnabled;
    }

    /**
     * Wraps the given filter only while filtering is enabled, then calls updateUI so the tree
     * redraws against the new filter.
     */
    public void setTreeModel(NodeFilter filter) {
        ((ObjectTreeModel) tree.getModel()).setFilter(wrapModel(filter));
        tree.updateUI();
    }

    // While filtering is enabled, the filter is wrapped so that parents of accepted nodes stay visible.
    private NodeFilter wrapModel(NodeFilter model) {
        if (isFilterEnabled()) {
            if (model != null &&
                    !(model instanceof FilteringTreeModel)) {
                return new FilteringTreeModel(this, model);
            } else {
                return model;
            }
        } else {
            return model;
        }
    }


    public void setSelectedNodes(ModelElement2[] elem) {
        tree.setSelectedObjects((Object[]) elem);
    }

    public ModelElement[] getSelectedNodes() {
        // Non-ModelElement selections are dropped. A null result gives an empty array, never null.
        Object[] paths = tree.getSelectedObjects();
        ArrayList items = new ArrayList();

        if (paths != null) {
            for (int i = 0; i < paths.length; ++i) {
                if (paths[i] instanceof ModelElement) {
                    items.add(paths[i]);
                }
            }
        }

        ModelElement[] result = new ModelElement[items.size()];
        items.toArray(result);

        return result;
    }

    public void addSelectionListener(TreeSelectionListener tsl) {
        tree.getSelectionModel().addTreeSelectionListener(tsl);
    }

    public void removeSelectionListener(TreeSelectionListener tsl) {
        tree.getSelectionModel().removeTreeSelectionListener(tsl);
    }

    public void addModelListener(TreeModelListener tml) {
        tree.getModel().addTreeModelListener(tml);
    }

    public void removeModelListener(TreeModelListener tml) {
        tree.getModel().removeTreeModelListener(tml);
    }


    public void setExpandable(boolean expandable) {
        tree.setExpandable(expandable);
    }


    public boolean isExpandable() {
        return tree.isExpandable();
    }


    public void expandRoot() {
        tree.expandRow(0);
    }
}
