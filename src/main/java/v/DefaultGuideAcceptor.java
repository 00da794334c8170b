package v;

import java.awt.Component;

public final class DefaultGuideAcceptor implements DockingGuideAcceptor {

    @Override
    public boolean acceptsItem(final Item element,final java.awt.Component comp) {

       // A detached item is refused unless its own view, or a parent or child node's view, is the
       // target.
       if (element.isDetached(true) && !acceptsElement((ModelElement) element, comp)) //either two of the container are the same application, or one of them is on the stage and the other not
           return false;

       // Palette items are decided here before the connector rule, so a palette connector can
       // still match its own NodeView.
       if (element.getPalette() != null) {  //element is an undockable palette
           if (comp instanceof NodeView)
               return acceptsElement((ModelElement) element, comp); //only implosions possible
           else
               return false;
       }

       // Checked before acceptsElement, so even a connector's own view cannot host it.
       if (element instanceof Connector) //connectors are not allowed to be hosted by any kind
           return false;


       //general palette fail check: a general palette don't accept any hole elements belonging to the
       //composite node that owns it or that are hosted on a shape of this composite. 
       //acceptsElement does the check for composite nodes and enabled it for parents/children of them
       if (acceptsElement((ModelElement) element, comp)) { //check if it is one of these special cases...
           return true;
       }

       //pane is general. check if this element belongs to this pane...

       if (element.isFixed() || element.hasFixedChild() || element.getContainer().getContent().getElements().contains(element))
         return false; //either it belongs to the pane and is fixed (hole element) or one of the its children is fixed


       // Reached only by an element that is not fixed, has no fixed child and is not listed in its
       // container's content.
       return true;
    }

    @Override
    public boolean acceptsShape(final Element2 element,final java.awt.Component comp) {

       // Unlike items, a detached shape is refused even by its own view.
       if (element.isDetached(true))
           return false;

       //general palette fail check: like for items.
       //acceptsElement does the check for composite nodes and enabled it for parents/children of them

         if (acceptsElement((ModelElement) element, comp)) {
             return true;
         }




           if ((element.isContainer() || element.getContainer().getContent().getElements().contains(element)) ) {  //container element (ungeneric container can't be dragged out)
              return false;
          }

        return true;
    }

    /**
     * True if comp is a NodeView of this element, or of a composite node's parent or child.
     * Otherwise it falls back to reference identity with the component. A view with a null element
     * also falls back.
     */
    public boolean acceptsElement(final ModelElement element, final java.awt.Component comp) {

        if (comp instanceof NodeView) {
            ModelElement viewElement = ((NodeView) comp).getElement();
            if (viewElement != null) {
                if (element == viewElement)
                    return true;

                //a composite node also matches the view of its parent or of one of its children
                if (element instanceof CompositeNode) {
                    CompositeNode node = (CompositeNode) element;
                    CompositeNode parent = node.getParentNode();
                    CompositeNode[] children = node.getChildNodes();
                    if (parent == viewElement)
                        return true;
                    // A null child array means no children to match.
                    if (children != null) {
                        for (CompositeNode child : children) {
                            if (child == viewElement)
                                return true;
                        }
                    }
                }
            }
        }

        return element == comp;
    }
    
    @Override
    public boolean acceptsContainer(final java.awt.Component c) {

        // Only Pane components act as containers.
        return (c instanceof Pane);
    }
}
