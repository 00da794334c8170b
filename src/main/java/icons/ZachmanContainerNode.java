package icons;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.tree.TreeNode;

/**
 * Represents a tree node which represents a Zachman container element.
 *
 */
public class ZachmanContainerNode extends ModelElementNode
{

    /**
     * Construct a new <code>ZachmanContainerNode</code> tree node whose element
     * is the given <code>ElementGroup</code> object.
     * @param element element represented by this tree node.
     * @param filter tree node filtering options.
     */
    public ZachmanContainerNode(ElementGroup element, TreeOptions filter)
    {
        super(element, filter);
    }

    /**
     * Removes children this node no longer accepts, with their associated child nodes, then adds
     * every ZachmanCell child of the container and filters all children. Does nothing before the
     * first load; an element that is not a ZachmanContainer adds nothing.
     */
    @Override
    protected void rebuildChildren()
    {
        // skip if the children have not been loaded yet
        if (!isLoaded()) {
            return;
        }
        Vector oldNodes = new Vector();
        Enumeration iter = super.children();
        while (iter.hasMoreElements()) {
            Object next = iter.nextElement();
            if (next instanceof ElementTreeNode
                    && !acceptsChild(((ElementTreeNode) next).getUserObject())) // add only if doesn't accept child
            {
                // do not modify enumeration while iterating
                oldNodes.addElement(next);
            }
        }
        for (Iterator it = oldNodes.iterator(); it.hasNext(); ) {
            ElementTreeNode nd = (ElementTreeNode) it.next();
            remove(nd);
            // also remove associate child nodes
            if (nd.element != null) {
                ChildElementNode[] ch = findChildNodes(nd.element);
                for (int i = 0; i < ch.length; i++) {
                    remove(ch[i]);
                }
            }
        }

        // add new children
        ModelElement2 e = getModelElement();
        ZachmanCell child;
        if (e instanceof ZachmanContainer) {
            Iterator c = ( (ZachmanContainer) e).
                    childIterator("ZachmanCell");
            while (c.hasNext()) {
                child = (ZachmanCell) c.next();
                addElementNode(child);
            }
        }

        // apply filter
        for (int i = 0, len = getChildCount(); i < len; i++) {
            TreeNode obj = getChildAt(i);
            if (obj instanceof ElementTreeNode) {
                ( (ElementTreeNode) obj).applyFilter(filter);
            }
        }
    }

    /**
     * Always expandable, even with no cells.
     */
    @Override
    public boolean isLeaf()
    {
        return false;
    }

    /**
     * Options stay disabled while the cells are added so listeners ignore the additions; finally
     * restores them.
     */
    @Override
    protected synchronized void loadChildren()
    {
        boolean old = options.isEnabled();
        try {
            options.setEnabled(false);
            reloadChildren();
            getFilterSetup();
            ModelElement2 e = getModelElement();
            ZachmanCell dc;
            if (e instanceof ZachmanContainer) {
                Iterator c = ( (ZachmanContainer) e).
                        childIterator("ZachmanCell");
                while (c.hasNext()) {
                    dc = (ZachmanCell) c.next();
                    addElementNode(dc);
                }
            }
            loaded = true;
        }
        finally {
            options.setEnabled(old);
        }
    }

    /**
     * The container label is looked up as a diagram name; if none matches, a fixed untranslated
     * text is returned. The element must be a ZachmanContainer here.
     */
    @Override
    public String getName()
    {
        ZachmanContainer zc = ( (ZachmanContainer) getModelElement());
        String label = zc.getLabel();
        DiagramElement3 diag = zc.getModelRepository().
                                            getDiagramProject().findDiagram(label);
        if (diag != null)
            return diag.getName();

        return "Zachman Diagram Container";
    }

}
