/*
 * Builds, during construction, a Swing tree that mirrors a FlowShape hierarchy by depth-first
 * pre-order recursion. Recursive calls share a stack of candidate parents, which decides where
 * each new node attaches. They also share a pending list that holds group elements until a later
 * container places them. Containers with two or more entries count as groups.
 */
package icons;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

public class TreeBindingNode extends DefaultMutableTreeNode {
   //////////////////////////////////////////////////////////////////////////////
   // data
   //
   private FlowShape element;

   //////////////////////////////////////////////////////////////////////////////
   // construction
   //
   public TreeBindingNode() {
      // The cast selects the two-argument constructor. With no element and no parent, the node
      // becomes its own empty root.
      this(null, (TreeBindingNode)null);
   }
   public TreeBindingNode(FlowShape element, TreeBindingNode parentNode) {
      this(element, parentNode, null, null, false);
   }
   protected TreeBindingNode(FlowShape element, TreeBindingNode parentNode,
                             List nodes, List pending, boolean inGroup)
   {
      super();
      buildTree(element, parentNode, nodes, pending, inGroup);
   }

   //////////////////////////////////////////////////////////////////////////////
   // operations
   //
   protected void buildTree(FlowShape element, TreeBindingNode parentNode,
                            List nodes, List pending, boolean inGroup)
   {
      setElement(element);  // remember the element for later

      // pre-order traversal: depth-first search, process the node first
      if (parentNode != null || element == null || nodes == null) {
         // top-level call
         nodes   = FlowUtils.newList();
         pending = FlowUtils.newList();
         nodes.add(parentNode);  // the given parent is the bottom of the stack
         parentNode = null;
      }

      TreeBindingNode binder = null;
      if (element instanceof GroupElement) {
         // a group node binds to its parent, if it already has one
         binder = (TreeBindingNode)getParent();
         if (binder == null) {
            // not yet part of the tree: unwind the stack down to the
            // nearest node that has at least two children
            for (int i=nodes.size()-1; i>=0; --i) {
               // The node with two or more children is removed before the loop stops, so the stack
               // ends below it.
               TreeBindingNode tbn = (TreeBindingNode)nodes.remove(i);
               if (tbn.getChildCount() >= 2) break;
            }
            // contains uses equals, so a node wrapping an already queued element is not queued
            // again.
            if (!pending.contains(this)) {
               // attach this group later
               pending.add(this);
            }
            return;
         }
      } else {
         binder = (TreeBindingNode)nodes.get(nodes.size()-1);
      }

      if (getParent() == null) {
         // A null top, as in a walk begun without a parent, makes this node a root and the base
         // for its descendants.
         if (binder == null) {
            binder = this;
            nodes.add(this);
         } else {
            binder.addChild(this);
            // A child of a group pushes itself, so its own descendants attach under it and not
            // under the group.
            if (inGroup) {
               binder = this;
               nodes.add(this);
               inGroup = false;  // b/c we've created a new container, no longer
                                 // subject to possible group effects
            }
         }
      }

      if (element instanceof ElementContainer) {
         ElementContainer container = (ElementContainer)element;
         ElementContainer[] children = container.getChildContainers();
         FlowWrapper wrappers[]      = container.getWrappers();

         int cnum=0, wnum=0;
         if (children != null) cnum = children.length;
         if (wrappers != null) wnum = wrappers.length;
         // For example, one child container plus one wrapper gives 2, which makes a group.
         // Non-shape entries are counted but not visited.
         boolean isGroup = (cnum + wnum >= 2);  // if node is a group

         for (int i=0; i<cnum; ++i) {
            ElementContainer ec = children[i];
            if (ec instanceof FlowShape) {
               FlowShape shape = ((FlowShape)ec);
               // Pushing this before each child puts this container back on top after the previous
               // child's subtree changed the stack.
               if (isGroup) nodes.add(this);
               new TreeBindingNode(shape, parentNode, nodes, pending, isGroup);
            }
         }
         for (int i=0; i<wnum; ++i) {
            FlowWrapper ew = wrappers[i];
            if (ew instanceof FlowShape) {
               FlowShape shape = ((FlowShape)ew);
               if (isGroup) nodes.add(this);
               new TreeBindingNode(shape, parentNode, nodes, pending, isGroup);
            }
         }

         // The most recently held group is attached to the binder, the binder is pushed again, and
         // the group's subtree is built now that it has a parent.
         if (isGroup && !pending.isEmpty()) {
            TreeBindingNode child = (TreeBindingNode)pending.remove(pending.size()-1);
            binder.addChild(child);
            nodes.add(binder);
            child.buildTree(child.getElement(), parentNode, nodes, pending, inGroup);
         }
      } else if (element instanceof FlowWrapper) {
         ElementContainer ec = ((FlowWrapper)element).getContainer();
         if (ec instanceof FlowShape) {
            // descend into the wrapped container
            FlowShape shape = (FlowShape)ec;
            new TreeBindingNode(shape, parentNode, nodes, pending, inGroup);
         }
      }
   }
   protected void setElement(FlowShape element) {
      this.element = element;
   }
   public FlowShape getElement() {
      return this.element;
   }
   public void addChild(TreeBindingNode child) {
      super.add(child);
   }

   //////////////////////////////////////////////////////////////////////////////
   // overrides
   // 
   @Override
   public boolean equals(Object o) {
      if (o instanceof TreeBindingNode) {
         // Equality depends on the identity of the wrapped element, not on position in the tree.
         return (this !=null && ((TreeBindingNode)o) != null &&
                 getElement() == ((TreeBindingNode)o).getElement());
      } else {
         return super.equals(o);
      }
   }
}
