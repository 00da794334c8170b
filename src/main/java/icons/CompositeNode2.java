/*
 * Models a diagram node kept in several two-way link arrays and able to copy itself with them.
 * addChild/removeChild and attachSibling/detachSibling each edit one array, then call their
 * partner on the other node, which finds the change already made and stops.
 * insertBefore/insertAfter and moveTo/removeNode go through four helpers whose list flag is true
 * only on the first side, so each mirrored call happens once. Each change stores a new array, and
 * a removal that empties one stores null. copyWith shares one map through the recursive copy so
 * each original gets a single copy.
 */
package icons;

import java.util.List;
import java.util.Map;

public class CompositeNode2 extends NodeGroup implements ModelNode4 {

/**
 * Set from the constructor's owner argument and returned by getOwner; equals compares nodes by it
 * when the diagram is not identity-based.
 */
private Column info;
/**
 * Returned by getDiagram; equals reads its isIdentityBased flag on every call, so it must be set
 * before the node is compared.
 */
private ViewResult settings;

/**
 * Exposed through getParent; copyWith points a copy's value back at the node it was copied from.
 */
private ModelNode4 previous;
/**
 * Exposed through getFirstChild; copyWith repoints the original's value to its new copy.
 */
private ModelNode4 next;
/**
 * Edited by addChild and removeChild and returned by getChildren; null until the first addChild
 * and again after the last entry is removed.
 */
private ModelNode4[] parents;
/**
 * Edited by attachSibling and detachSibling and returned by getSiblings; for nodes a and b, b sits
 * here in a exactly when a sits in b's parents array, while both sides are changed only through
 * those four methods.
 */
private ModelNode4[] children;

/**
 * Leaf part of what getDescendants returns; filled by attachNode and set back to null by
 * detachNode once empty.
 */
private FlowLeaf[] leaves;
/**
 * Branch part of getDescendants; a CompositeNode2 listed here has this node in its own
 * child-branch array when the link was made with the list flag set.
 */
private NodeGroup[] branches;


/**
 * No link array is created here, so every array getter returns null until something is attached.
 */
public CompositeNode2(Column owner, ViewResult diagram) {
    super();
    init(owner, diagram);
}

protected void init(Column owner, ViewResult diagram) {
    setInfo(owner);
    setSettings(diagram);
}

protected void setInfo(Column owner) {
    info = owner;
}

public Column getOwner() {
    return info;
}

protected void setSettings(ViewResult diagram) {
    settings = diagram;
}

public ViewResult getDiagram() {
    return settings;
}

protected void setPrevious(ModelNode4 node) {
    previous = node;
}

/**
 * Returns the previous field, not the parents array that getChildren returns.
 */
public ModelNode4 getParent() {
    return previous;
}

protected void setNext(ModelNode4 node) {
    next = node;
}

/**
 * Returns the next field; copyWith sets it on the original to point at its copy.
 */
public ModelNode4 getFirstChild() {
    return next;
}

/**
 * Stores the array as given; addChild and removeChild pass a newly built one each time.
 */
protected void setParents(ModelNode4[] array) {
    parents = array;
}

/**
 * Adds child to the array getChildren returns, matched by identity, keeping earlier order and
 * appending at the end. A null child does nothing, and a child already present returns before any
 * rebuild or inverse call, which ends the mutual recursion. Example: a.addChild(b) appends b and
 * calls b.attachSibling(a), which appends a to b's siblings and calls a.addChild(b) again; that
 * call finds b and returns.
 */
public void addChild(ModelNode4 child) {
    if (child != null) {
        ModelNode4[] previousParents = getChildren();
        List parentList = FlowUtils.newList();

        boolean existing = false;
        // A null array means no entries yet; the list then starts empty.
        if (previousParents != null) {
            for (int i=0; i<previousParents.length; i++) {
                if (previousParents[i] != child) {
                    parentList.add(previousParents[i]);
                } else {
                    // Already existing. Nothing to do.
                    existing = true;
                }
            } // free loop
        } // eof null test
        if (!existing) {
            // Append the new parent.
            parentList.add(child);
        } else {
            // Use the same set.
            return;
        }

        // Copied into a new array, so an array handed out earlier by getChildren keeps its old
        // contents.
        ModelNode4[] parentNodes = new ModelNode4[parentList.size()];
        parentList.toArray(parentNodes);

        // Stored before the inverse call so that, when attachSibling calls back into addChild,
        // this node already lists child and the callback returns early.
        setParents(parentNodes);
        // Update inverse relationship.
        child.attachSibling(this);
    }
}

/**
 * Unlike addChild and removeChild, which match by identity, this matches with child.equals, so for
 * a CompositeNode2 child in a diagram that is not identity-based any node with an equal owner
 * counts.
 */
public boolean hasChild(ModelNode4 child) {
    if (child == null) return false;

    ModelNode4[] parentNodes = getChildren();
    if (parentNodes != null) {
        for (int i=0; i<parentNodes.length; i++) {
            if (child.equals(parentNodes[i])) {
                return true;
            }
        } // free loop
    } // eof null test
    return false;
}

/**
 * Removes node by identity, then calls node.detachSibling(this), which calls back into
 * removeChild; that second call finds nothing to remove and stops. With a null array, or when node
 * is not present, nothing changes and no inverse call is made.
 */
public void removeChild(ModelNode4 node) {
    ModelNode4[] previous = getChildren();
    if (previous != null) {
        List parents = FlowUtils.newList();

        boolean removed = false;
        for (int i=0; i<previous.length; i++) {
            if (previous[i] != node) {
                parents.add(previous[i]);
            } else {
                removed = true;
            }
        } // free loop

        // Only a real removal rewrites the array; when the last entry goes it is set to null, so
        // the array is never stored empty.
        if (removed) {
            if (parents.isEmpty()) {
                setParents((ModelNode4[])null);
            } else {
                ModelNode4[] array = new ModelNode4[parents.size()];
                parents.toArray(array);
                setParents(array);
            }
            // Update inverse relationship.
            node.detachSibling(this);
        }
    } // eof previous test
}

public ModelNode4[] getChildren() {
    return parents;
}

protected void setChildren(ModelNode4[] array) {
    children = array;
}

/**
 * Mirror of addChild on the array getSiblings returns: identity match, append at the end, early
 * return when already present, then sibling.addChild(this) records this node on the other side.
 */
public void attachSibling(ModelNode4 sibling) {
    if (sibling != null) {
        ModelNode4[] previousChildren = getSiblings();
        List childList = FlowUtils.newList();

        boolean existing = false;
        if (previousChildren != null) {
            for (int i=0; i<previousChildren.length; i++) {
                if (previousChildren[i] != sibling) {
                    childList.add(previousChildren[i]);
                } else {
                    // Already existing, no need to switch.
                    existing = true;
                }
            } // free loop
        } // eof null test
        if (!existing) {
            // Append the new child.
            childList.add(sibling);
        } else {
            // Use the same set.
            return;
        }

        ModelNode4[] siblingNodes = new ModelNode4[childList.size()];
        childList.toArray(siblingNodes);

        // Stored before the inverse call so the callback from addChild reaches attachSibling with
        // sibling already present and returns early.
        setChildren(siblingNodes);
        // Update inverse relationship.
        sibling.addChild(this);
    }
}

/**
 * Matches with equals, as hasChild does, not by identity.
 */
public boolean isSibling(ModelNode4 sibling) {
    if (sibling == null) return false;
    ModelNode4[] siblingNodes = getSiblings();
    if (siblingNodes != null) {
        for (int i=0; i<siblingNodes.length; i++) {
            if (sibling.equals(siblingNodes[i])) {
                return true;
            }
        } // free loop
    } // eof null test
    return false;
}

/**
 * Mirror of removeChild on the siblings array; the inverse sibling.removeChild(this) calls back
 * here, finds sibling already gone and stops.
 */
public void detachSibling(ModelNode4 sibling) {
    ModelNode4[] previous = getSiblings();
    if (previous != null) {
        List siblings = FlowUtils.newList();

        boolean removed = false;
        for (int i=0; i<previous.length; i++) {
            if (previous[i] != sibling) {
                siblings.add(previous[i]);
            } else {
                removed = true;
            }
        } // free loop

        if (removed) {
            if (siblings.isEmpty()) {
                setChildren((ModelNode4[])null);
            } else {
                ModelNode4[] array = new ModelNode4[siblings.size()];
                siblings.toArray(array);
                setChildren(array);
            }
            // Update inverse relationship.
            sibling.removeChild(this);
        }
    } // eof previous test
}

/**
 * Returns the children field; getSlots and copyWith read it.
 */
public ModelNode4[] getSiblings() {
    return children;
}

protected void setLeaves(FlowLeaf[] array) {
    leaves = array;
}

public FlowLeaf[] getLeaves() {
    return leaves;
}

protected void setBranches(NodeGroup[] array) {
    branches = array;
}

public NodeGroup[] getBranches() {
    return branches;
}

//##################
//## ModelNode4 ##

public void insertBefore(ModelNode4 node) {
    // A null node is ignored here; attachNode then also ignores any node that is neither a
    // NodeGroup nor a FlowLeaf.
    if (node != null) {
        attachNode(node, true);
    }
}

/**
 * Looks node up in getDescendants using node.equals; null input, or no branches and no leaves,
 * gives false.
 */
public boolean isBefore(ModelNode4 node) {
    if (node != null) {
        ModelNode4[] descendants = getDescendants();
        if (descendants != null) {
            for (int i=0; i<descendants.length; i++) {
                if (node.equals(descendants[i])) {
                    return true;
                }
            } // free loop
        } // eof null test
    }
    return false;
}

public void insertAfter(ModelNode4 node) {
    if (node != null) {
        // Removes node from the branch or leaf array, undoing insertBefore. The cast requires node
        // to be a FlowTreeItem; any other ModelNode4 throws ClassCastException.
        detachNode((FlowTreeItem)node, true);
    }
}

/**
 * Branches come first, then leaves, each in stored order. Example: two branches and one leaf give
 * [b1, b2, leaf]. When both are null the result is null, not an empty array, so callers must test
 * for null.
 */
public ModelNode4[] getDescendants() {
    List set = FlowUtils.newList();

    NodeGroup[] branchArray = getBranches();
    if (branchArray != null) {
        for (int i=0; i<branchArray.length; i++) {
            set.add(branchArray[i]);
        }
    }

    FlowLeaf[] leafArray = getLeaves();
    if (leafArray != null) {
        for (int i=0; i<leafArray.length; i++) {
            set.add(leafArray[i]);
        }
    }

    if (!set.isEmpty()) {
        ModelNode4[] array = new ModelNode4[set.size()];
        set.toArray(array);
        return array;
    }
    return null;
}

public void moveTo(ModelNode4 node) {
    if (node != null) {
        // Adds node to the child-branch or child-leaf side, the side that isMovable and
        // getAfterSiblings read, with the inverse link.
        attachChildNode(node, true);
    }
}

/**
 * Same lookup as isBefore, but over getAfterSiblings.
 */
public boolean isMovable(ModelNode4 node) {
    if (node != null) {
        ModelNode4[] descendants = getAfterSiblings();
        if (descendants != null) {
            for (int i=0; i<descendants.length; i++) {
                if (node.equals(descendants[i])) {
                    return true;
                }
            }
        }
    }
    return false;
}

public void removeNode(ModelNode4 node) {
    if (node != null) {
        // Undoes moveTo through detachChildNode; like insertAfter it requires a FlowTreeItem.
        detachChildNode((FlowTreeItem)node, true);
    }
}

/**
 * Same merge as getDescendants over the arrays from getChildBranches and getChildLeaves: branches
 * first, null when both are empty.
 */
public ModelNode4[] getAfterSiblings() {
    List set = FlowUtils.newList();

    NodeGroup[] branchArray = getChildBranches();
    if (branchArray != null) {
        for (int i=0; i<branchArray.length; i++) {
            set.add(branchArray[i]);
        }
    }

    FlowLeaf[] leafArray = getChildLeaves();
    if (leafArray != null) {
        for (int i=0; i<leafArray.length; i++) {
            set.add(leafArray[i]);
        }
    }

    if (!set.isEmpty()) {
        ModelNode4[] array = new ModelNode4[set.size()];
        set.toArray(array);
        return array;
    }
    return null;
}

//####################
//## Local Helpers ##

// @param list Whether to update the inverse relationship.
protected void attachNode(ModelNode4 child, boolean list) {
    // NodeGroup is tested first. A node that is neither a branch nor a leaf is ignored.
    if (child instanceof NodeGroup) {
        NodeGroup branch = (NodeGroup)child;
        NodeGroup[] previous = getBranches();
        List branches = FlowUtils.newList();

        boolean exists = false;
        if (previous != null) {
            for (int i=0; i<previous.length; i++) {
                branches.add(previous[i]);
                // Every old entry is kept; the |= only records, by identity, whether the new
                // branch is already there.
                exists |= previous[i] == branch;
            } // free loop
        } // eof null test
        if (!exists) {
            // Append the new item.
            branches.add(branch);
        }

        // Rebuilt and stored even when nothing was added, so a repeated call leaves the same
        // contents in a new array.
        NodeGroup[] array = new NodeGroup[branches.size()];
        branches.toArray(array);
        setBranches(array);

        // The inverse call runs even when the branch was already present. A CompositeNode2 child
        // gets this node in its child-branch array and a FlowJoinNode gets a back link, both with
        // list false so the partner does not call back; other branch types get no inverse.
        if (list) {
            if (child instanceof CompositeNode2) {
                ((CompositeNode2)child).attachChildNode(this, false);
            } else if (child instanceof FlowJoinNode) {
                ((FlowJoinNode)child).addBacklinkInternal(this, false);
            }
        }
    } else if (child instanceof FlowLeaf) {
        FlowLeaf leaf = (FlowLeaf)child;
        FlowLeaf[] previous = getLeaves();
        List leaves = FlowUtils.newList();

        boolean exists = false;
        if (previous != null) {
            for (int i=0; i<previous.length; i++) {
                leaves.add(previous[i]);
                exists |= previous[i] == leaf;
            }
        }
        if (!exists) {
            leaves.add(leaf);
        }

        FlowLeaf[] array = new FlowLeaf[leaves.size()];
        leaves.toArray(array);
        setLeaves(array);

        // Only a LinkedLeaf gets the inverse back link; other leaves are stored one-way.
        if (list && child instanceof LinkedLeaf) {
            ((LinkedLeaf)child).addBacklinkInternal(this, false);
        }
    }
}

// @param list Whether to update the inverse relationship.
protected void detachNode(FlowTreeItem child, boolean list) {
    // Removes child by identity from branches or leaves; when the array is null or child is absent
    // nothing changes and no inverse call is made.
    if (child instanceof NodeGroup) {
        NodeGroup[] previous = getBranches();
        if (previous != null) {
            List branches = FlowUtils.newList();

            boolean exists = false;
            for (int i=0; i<previous.length; i++) {
                if (previous[i] != child) {
                    branches.add(previous[i]);
                } else {
                    // Remove it, avoid re-adding to the list.
                    exists = true;
                }
            } // free loop

            // An emptied array is stored as null, matching the null tests in getDescendants and
            // here.
            if (exists) {
                if (branches.isEmpty()) {
                    setBranches((NodeGroup[])null);
                } else {
                    NodeGroup[] array = new NodeGroup[branches.size()];
                    branches.toArray(array);
                    setBranches(array);
                }

                // Mirrors attachNode: a CompositeNode2 drops this node from its child branches, a
                // FlowJoinNode drops its back link, both with list false.
                if (list) {
                    if (child instanceof CompositeNode2) {
                        ((CompositeNode2)child).detachChildNode((FlowTreeItem)this, false);
                    } else if (child instanceof FlowJoinNode) {
                        ((FlowJoinNode)child).removeBacklinkInternal((FlowTreeItem)this, false);
                    }
                }
            }
        }
    } else if (child instanceof FlowLeaf) {
        FlowLeaf[] previous = getLeaves();
        if (previous != null) {
            List leaves = FlowUtils.newList();

            boolean exists = false;
            for (int i=0; i<previous.length; i++) {
                if (previous[i] != child) {
                    leaves.add(previous[i]);
                } else {
                    exists = true;
                }
            } // free loop

            if (exists) {
                if (leaves.isEmpty()) {
                    setLeaves((FlowLeaf[])null);
                } else {
                    FlowLeaf[] array = new FlowLeaf[leaves.size()];
                    leaves.toArray(array);
                    setLeaves(array);
                }

                if (list && child instanceof LinkedLeaf) {
                    ((LinkedLeaf)child).removeBacklinkInternal(this, false);
                }
            }
        }
    }
}

// @param list Whether to update the inverse relationship.
protected void attachChildNode(ModelNode4 child, boolean list) {
    // Same steps as attachNode on the child branch and leaf arrays. Example: a.moveTo(b) with b a
    // CompositeNode2 puts b in a's child branches, then b.attachNode(a, false) puts a in b's
    // branches, so a.isMovable(b) and b.isBefore(a) are both then true.
    if (child instanceof NodeGroup) {
        NodeGroup branch = (NodeGroup)child;
        NodeGroup[] previous = getChildBranches();
        List branches = FlowUtils.newList();

        boolean exists = false;
        if (previous != null) {
            for (int i=0; i<previous.length; i++) {
                branches.add(previous[i]);
                exists |= previous[i] == branch;
            } // free loop
        } // eof null test
        if (!exists) {
            // Append the new item.
            branches.add(branch);
        }

        NodeGroup[] array = new NodeGroup[branches.size()];
        branches.toArray(array);
        setChildBranches(array);

        if (list) {
            if (child instanceof CompositeNode2) {
                ((CompositeNode2)child).attachNode(this, false);
            } else if (child instanceof FlowJoinNode) {
                ((FlowJoinNode)child).addLinkInternal(this, false);
            }
        }
    } else if (child instanceof FlowLeaf) {
        FlowLeaf leaf = (FlowLeaf)child;
        FlowLeaf[] previous = getChildLeaves();
        List leaves = FlowUtils.newList();

        boolean exists = false;
        if (previous != null) {
            for (int i=0; i<previous.length; i++) {
                leaves.add(previous[i]);
                exists |= previous[i] == leaf;
            } // free loop
        } // eof null test
        if (!exists) {
            // Append the new item.
            leaves.add(leaf);
        }

        FlowLeaf[] array = new FlowLeaf[leaves.size()];
        leaves.toArray(array);
        setChildLeaves(array);

        // Only a LinkedLeaf gets the inverse forward link.
        if (list && child instanceof LinkedLeaf) {
            ((LinkedLeaf)child).addLinkInternal(this, false);
        }
    }
}

// @param list Whether to update the inverse relationship.
protected void detachChildNode(FlowTreeItem child, boolean list) {
    // Mirror of detachNode on the child arrays; its inverse calls remove this node from a
    // CompositeNode2's branches or from a FlowJoinNode's or LinkedLeaf's forward links.
    if (child instanceof NodeGroup) {
        NodeGroup[] previous = getChildBranches();
        if (previous != null) {
            List branches = FlowUtils.newList();

            boolean exists = false;
            for (int i=0; i<previous.length; i++) {
                if (previous[i] != child) {
                    branches.add(previous[i]);
                } else {
                    // Remove it, avoid re-adding to the list.
                    exists = true;
                }
            } // free loop

            if (exists) {
                if (branches.isEmpty()) {
                    setChildBranches((NodeGroup[])null);
                } else {
                    NodeGroup[] array = new NodeGroup[branches.size()];
                    branches.toArray(array);
                    setChildBranches(array);
                }

                if (list) {
                    if (child instanceof CompositeNode2) {
                        ((CompositeNode2)child).detachNode((FlowTreeItem)this, false);
                    } else if (child instanceof FlowJoinNode) {
                        ((FlowJoinNode)child).removeLinkInternal((FlowTreeItem)this, false);
                    }
                }
            }
        }
    } else if (child instanceof FlowLeaf) {
        FlowLeaf[] previous = getChildLeaves();
        if (previous != null) {
            List leaves = FlowUtils.newList();

            boolean exists = false;
            for (int i=0; i<previous.length; i++) {
                if (previous[i] != child) {
                    leaves.add(previous[i]);
                } else {
                    exists = true;
                }
            } // free loop

            if (exists) {
                if (leaves.isEmpty()) {
                    setChildLeaves((FlowLeaf[])null);
                } else {
                    FlowLeaf[] array = new FlowLeaf[leaves.size()];
                    leaves.toArray(array);
                    setChildLeaves(array);
                }

                if (list && child instanceof LinkedLeaf) {
                    ((LinkedLeaf)child).removeLinkInternal(this, false);
                }
            }
        }
    }
}

//######################
//## NodeGroup ##

@Override
public ColumnType[] getSlots() {
    // Starts from NodeGroup's slots; with a null siblings array that array is returned as it is,
    // duplicates included.
    ColumnType[] reference = super.getSlots();
    ModelNode4[] siblings = getSiblings();

    // Own slots go first, then each sibling's in sibling order, skipping any slot already listed
    // by equals. Example: own [A, B] and one sibling with [B, C] give [A, B, C].
    if (siblings != null) {
        List slotList = FlowUtils.newList();
        for (int i=0; i<reference.length; i++) {
            if (!slotList.contains(reference[i])) {
                slotList.add(reference[i]);
            }
        } // free loop

        for (int i=0; i<siblings.length; i++) {
            // A CompositeNode2 sibling merges its own siblings here too, so slots are gathered
            // along chains of sibling links.
            ColumnType[] slots = siblings[i].getSlots();
            for (int k=0; k<slots.length; k++) {
                if (!slotList.contains(slots[k])) {
                    slotList.add(slots[k]);
                }
            } // free loop
        } // free loop

        ColumnType[] array = new ColumnType[slotList.size()];
        slotList.toArray(array);

        reference = array;
    }
    return reference;
}

//##############
//## Object ##

@Override
public boolean equals(Object obj) {
    // In an identity-based diagram only the same instance is equal. Otherwise any ModelNode4 with
    // an equal owner is equal whatever its links, and other objects fall through to NodeGroup's
    // equals. hasChild, isSibling, isBefore and isMovable call equals on their argument, so they
    // follow this rule when that argument is a CompositeNode2.
    if (getDiagram().isIdentityBased()) {
        // Exact instances.
        return this == obj;
    } else {
        if (this == obj) return true;

        if (obj instanceof ModelNode4) {
            ModelNode4 node = (ModelNode4)obj;
            return getOwner().equals(node.getOwner());
        }
    }
    return super.equals(obj);
}

//###########################
//## ModelNode4 Copier ##

public ModelNode4 copyWith(Map nodes) {
    // nodes maps originals to copies and is shared through the whole recursive copy; a hit returns
    // the existing copy, so shared or cyclic links lead to one copy each. A value stored under
    // this node must be a CompositeNode2 or the cast fails.
    CompositeNode2 node = (CompositeNode2)nodes.get(this);
    if (node == null) {
        // Use the same information, diagram.
        node = new CompositeNode2(getOwner(), getDiagram());
        // The setInfo and setSettings calls below overwrite the owner and diagram the constructor
        // stored, using getNodeInfo and getNodeSettings.
        nodes.put(this, node);
        // Set before copying any children to prevent looping.
        // Use the same node information.
        node.setInfo(getNodeInfo());
        // Same diagram settings.
        node.setSettings(getNodeSettings());
        // Reset flow links.
        node.setNext(getNextNode());
        // The copy's getParent returns the original, and after the next line the original's
        // getFirstChild returns the copy; getNextNode was read for the copy before this
        // repointing.
        node.setPrevious(this);
        setNext(node);

        // Each sibling is copied through the same map and linked with attachSibling, which also
        // adds the copy to that sibling copy's parents array.
        ModelNode4[] siblings = getSiblings();
        if (siblings != null) {
            for (int i=0; i<siblings.length; i++) {
                node.attachSibling(siblings[i].copyWith(nodes));
            }
        }

        // Child branches and leaves are copied and attached with moveTo. Only these two arrays and
        // the siblings are walked here; the copy's parents, branches and leaves change only
        // through the inverse calls those attach methods make.
        ModelNode4[] after = getAfterSiblings();
        if (after != null) {
            for (int i=0; i<after.length; i++) {
                node.moveTo(after[i].copyWith(nodes));
            }
        }
    }
    return node;
}

}
