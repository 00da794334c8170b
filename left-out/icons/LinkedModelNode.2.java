package icons;

import java.util.List;
import java.util.Map;

/**
 * The basic linked node implementation of the <code>ModelNode4</code> interface.
 */
public class LinkedModelNode extends icons.GroupElement implements icons.ModelNode4 {

    // The model owning this node.
    private Column model;

    // This node's context.
    private NodeContext context;

    // The node's left and right hand nodes.
    private ModelNode4 leftNode, rightNode;

    // The links to the children and to the siblings of the node.
    private ModelNode4[] parentLinks, childLinks;

    // The descriptors linked from the node.
    private ElementWrapper[] descriptors;

    // The relation links from the node.
    private RelationLink[] relatedLinks;

    /**
     * Creates a node associated with the specified model within the specified context.
     *
     * @param model The model with which the node is associated.
     * @param context This node's context.
     */
    public LinkedModelNode(Column model, NodeContext context) {
        initialize(model, context);
    }

    /**
     * Sets the model and the context of the node.
     *
     * @param model The model with which the node is associated.
     * @param context This node's context.
     */
    protected void initialize(Column model, NodeContext context) {
        this.setModel(model);
        this.setContext(context);
    }

    /**
     * Called to associate the specified model with this node.
     *
     * @param model The model associated with the node.
     */
    protected void setModel(Column model) {
        this.model = model;
    }

    /**
     * Called to acquire the model owning this node.
     *
     * @return This node's owning model.
     */
    public Column getOwner() {
        return this.model;
    }

    /**
     * Called to set this node's context.
     *
     * @param context This node's context.
     */
    protected void setContext(NodeContext context) {
        this.context = context;
    }

    /**
     * Called to acquire this node's context.
     *
     * @return The node's context.
     */
    public NodeContext getDiagram() {
        return this.context;
    }

    /**
     * Called to set the left hand node of the node.
     *
     * @param node This node's left hand node.
     */
    protected void setLeftNode(ModelNode4 node) {
        this.leftNode = node;
    }

    /**
     * Called to acquire the left hand node of this node.
     *
     * @return This node's left hand node.
     */
    public ModelNode4 getParent() {
        // The left hand node. On a node made by copyWith, this is the node the copy was made from.
        return (this.leftNode);
    }

    /**
     * Called to set the right hand node of the node.
     *
     * @param node The node to which this node is to be linked, on the right.
     */
    protected void setRightNode(ModelNode4 node) {
        this.rightNode = node;
    }

    /**
     * Called to acquire the right hand node of the node.
     *
     * @return This node's right hand node.
     */
    public ModelNode4 getFirstChild() {
        // The right hand node. copyWith sets an original's right hand node to the copy it just
        // made.
        return (this.rightNode);
    }

    /**
     * Called to set the children of this node.
     *
     * @param links The child links.
     */
    protected void setParentLinks(ModelNode4[] links) {
        // Although the name says parent, this array is what getChildren returns and what addChild
        // and removeChild rebuild.
        this.parentLinks = links;
    }

    /**
     * Called to make the specified node a child of this node, and this node a sibling of the child.
     *
     * @param child The specified node -- to be made a child of this node.
     */
    public void addChild(ModelNode4 child) {

        // Children are compared by reference here, while hasChild uses equals. A null child, or
        // one already present, changes nothing. A new child is appended at the end and existing
        // order is kept.
        ModelNode4[] links;

        if (child != null) {
            links = this.getChildren();

            List list = FlowUtils.newList();

            boolean found = false;

            if (links != null) {
                for (int n = 0; n < links.length; n++) {
                    if (links[n] != child) {
                        list.add(links[n]);
                    } else {
                        found = true;
                    }
                }
            }

            // Finding the child already present is also what ends the mutual calls with
            // attachSibling.
            if (!found) {
                list.add(child);

                links = new ModelNode4[list.size()];

                list.toArray(links);
                // The new array must be stored before child.attachSibling runs. That call comes
                // back into addChild, and only finding the child here stops the recursion.
                this.setParentLinks(links);
                child.attachSibling(this);
            }
        }
    }

    /**
     * Called to determine whether the specified node is a child of this node.
     *
     * @param node The node to be tested.
     * @return True if the specified node is a child of this node, otherwise false.
     */
    public boolean hasChild(ModelNode4 node) {

        ModelNode4[] links;

        int n;

        if (node != null) {
            if ((links = this.getChildren()) != null) {
                for (n = 0; n < links.length; n++) {
                    if (node.equals(links[n])) {
                        return (true);
                    }
                }
            }
        }

        return (false);
    }

    /**
     * Called to remove the specified node from amongst the children of this node.
     *
     * @param child The child node to remove.
     */
    public void removeChild(ModelNode4 child) {

        // A node that is not among the children, matched by reference, leaves everything untouched
        // and causes no reciprocal call.
        ModelNode4[] links = this.getChildren();

        if (links != null) {
            List list = FlowUtils.newList();

            boolean found = false;

            for (int n = 0; n < links.length; n++) {
                if (links[n] != child) {
                    list.add(links[n]);
                } else {
                    found = true;
                }
            }

            if (found) {
                // Having no children is stored as null rather than an empty array, so callers of
                // getChildren must handle null.
                if (list.isEmpty()) {
                    this.setParentLinks((ModelNode4[]) null);
                } else {
                    links = new ModelNode4[list.size()];

                    list.toArray(links);
                    this.setParentLinks(links);
                }

                // This runs only after the children are stored. detachSibling calls back into
                // removeChild, which then finds nothing and stops.
                child.detachSibling(this);
            }
        }
    }

    /**
     * Called to acquire the children of this node.
     *
     * @return The children of this node.
     */
    public ModelNode4[] getChildren() {
        return (this.parentLinks);
    }

    /**
     * Called to associate sibling links with this node.
     *
     * @param links The sibling links to be associated with this node.
     */
    protected void setChildLinks(ModelNode4[] links) {
        // This array is what getSiblings returns and what attachSibling and detachSibling rebuild.
        this.childLinks = links;
    }

    /**
     * Called to attach the specified node to this node as a sibling, and to add this node as a child of the
     * specified node.
     *
     * @param sibling The specified node -- to be attached as a sibling to this node.
     */
    public void attachSibling(ModelNode4 sibling) {

        // This mirrors addChild on the sibling side. Siblings are compared by reference, a null or
        // existing sibling changes nothing, and new siblings are appended.
        ModelNode4[] links;

        if (sibling != null) {
            links = this.getSiblings();

            List list = FlowUtils.newList();

            boolean found = false;

            if (links != null) {
                for (int n = 0; n < links.length; n++) {
                    if (links[n] != sibling) {
                        list.add(links[n]);
                    } else {
                        found = true;
                    }
                }
            }

            if (!found) {
                list.add(sibling);

                links = new ModelNode4[list.size()];

                list.toArray(links);
                // The array is stored before sibling.addChild, which calls back into
                // attachSibling. Finding the sibling already present ends that loop.
                this.setChildLinks(links);
                sibling.addChild(this);
            }
        }
    }

    /**
     * Called to determine whether this node has the specified node attached to it as a sibling.
     *
     * @param sibling The specified node -- to be determined whether it is attached as a sibling to this node.
     * @return True if the specified sibling is attached to this node as a sibling, otherwise false.
     */
    public boolean isSibling(ModelNode4 sibling) {

        ModelNode4[] links;

        int n;

        if (sibling != null) {
            if ((links = this.getSiblings()) != null) {
                for (n = 0; n < links.length; n++) {
                    if (sibling.equals(links[n])) {
                        return (true);
                    }
                }
            }
        }

        return (false);
    }

    /**
     * Called to detach the specified sibling from this node, and to remove this node from the children of the
     * sibling.
     *
     * @param sibling The sibling node to be detached from this node.
     */
    public void detachSibling(ModelNode4 sibling) {

        // This mirrors removeChild. A sibling that is not found changes nothing and causes no
        // reciprocal call.
        ModelNode4[] links = this.getSiblings();

        if (links != null) {
            List list = FlowUtils.newList();

            boolean found = false;

            for (int n = 0; n < links.length; n++) {
                if (links[n] != sibling) {
                    list.add(links[n]);
                } else {
                    found = true;
                }
            }

            if (found) {
                if (list.isEmpty()) {
                    // An emptied sibling list is stored as null.
                    this.setChildLinks((ModelNode4[]) null);
                } else {
                    links = new ModelNode4[list.size()];

                    list.toArray(links);
                    this.setChildLinks(links);
                }

                // removeChild calls back into detachSibling, which then finds nothing and stops.
                sibling.removeChild(this);
            }
        }
    }

    /**
     * Called to acquire this node's sibling nodes.
     *
     * @return The siblings of the node.
     */
    public ModelNode4[] getSiblings() {
        return (this.childLinks);
    }

    /**
     * Called to cause the specified descriptors to be associated with the receiving node.
     *
     * @param descriptors The descriptors.
     */
    protected void setDescriptors(ElementWrapper[] descriptors) {
        this.descriptors = descriptors;
    }

    /**
     * Called to acquire the descriptors linked from this node.
     *
     * @return The descriptors of this node.
     */
    public ElementWrapper[] getDescriptors() {
        return (this.descriptors);
    }

    /**
     * Called to cause the specified links to be associated with the receiving node.
     *
     * @param links The relation links.
     */
    protected void setRelatedLinks(RelationLink[] links) {
        this.relatedLinks = links;
    }

    /**
     * Called to acquire the relation links from this node.
     *
     * @return The links from this node.
     */
    public RelationLink[] getRelatedLinks() {
        return (this.relatedLinks);
    }

    /**
     * Adds a link from this node to the specified node, together with the link back.
     *
     * @param node The node to be linked.
     */
    public void insertBefore(ModelNode4 node) {

        if (node != null) {
            this.addLinkInternal(node, true);
        }
    }

    /**
     * Determines whether this node links to the specified node.
     *
     * @param node The node to be tested.
     * @return True if the specified node is linked from this node, otherwise false.
     */
    public boolean isBefore(ModelNode4 node) {

        // This matches with equals against an array that getAfterSiblings builds anew, so every
        // call allocates.
        ModelNode4[] links;

        int n;

        if (node != null) {
            if ((links = this.getAfterSiblings()) != null) {
                for (n = 0; n < links.length; n++) {
                    if (node.equals(links[n])) {
                        return (true);
                    }
                }
            }
        }

        return (false);
    }

    /**
     * Removes the link from this node to the specified node, together with the link back.
     *
     * @param node The node to be unlinked.
     */
    public void insertAfter(ModelNode4 node) {

        // The node must also be a FlowItem, or the cast throws ClassCastException.
        if (node != null) {
            this.removeLinkInternal((FlowItem) node, true);
        }
    }

    /**
     * Acquires the relation links and descriptors linked from this node.
     *
     * @return The linked nodes, or null if there are none.
     */
    public ModelNode4[] getAfterSiblings() {

        // Relation links come first, then descriptors, each in stored order. Null is returned
        // rather than an empty array when neither exists.
        List list = FlowUtils.newList();

        RelationLink[] links = this.getRelatedLinks();

        if (links != null) {
            for (int n = 0; n < links.length; n++) {
                list.add(links[n]);
            }
        }

        ElementWrapper[] descriptors = this.getDescriptors();

        if (descriptors != null) {
            for (int n = 0; n < descriptors.length; n++) {
                list.add(descriptors[n]);
            }
        }

        if (!list.isEmpty()) {
            ModelNode4[] nodes = new ModelNode4[list.size()];
            list.toArray(nodes);

            return (nodes);
        }

        return (null);
    }

    /**
     * Adds a backlink from this node to the specified node, together with the link back.
     *
     * @param node The node to be backlinked.
     */
    public void moveTo(ModelNode4 node) {

        if (node != null) {
            this.addBacklinkInternal(node, true);
        }
    }

    /**
     * Determines whether the specified node is among the backlinked nodes of this node.
     *
     * @param node The node to be tested.
     * @return True if the specified node is backlinked from this node, otherwise false.
     */
    public boolean isMovable(ModelNode4 node) {

        // This compares with equals against the incoming links and incoming descriptors gathered
        // by getDescendants.
        ModelNode4[] links;

        int n;

        if (node != null) {
            if ((links = this.getDescendants()) != null) {
                for (n = 0; n < links.length; n++) {
                    if (node.equals(links[n])) {
                        return (true);
                    }
                }
            }
        }

        return (false);
    }

    /**
     * Removes the backlink from this node to the specified node, together with the link back.
     *
     * @param node The node to be unlinked.
     */
    public void removeNode(ModelNode4 node) {

        if (node != null) {
            // The node must also be a FlowItem, or the cast throws ClassCastException.
            this.removeBacklinkInternal((FlowItem) node, true);
        }
    }

    /**
     * Acquires the incoming links and incoming descriptors of this node.
     *
     * @return The backlinked nodes, or null if there are none.
     */
    public ModelNode4[] getDescendants() {

        // Incoming relation links come first, then incoming descriptors. Null is returned when
        // both are empty.
        List list = FlowUtils.newList();

        RelationLink[] links = this.getIncomingLinks();

        if (links != null) {
            for (int n = 0; n < links.length; n++) {
                list.add(links[n]);
            }
        }

        ElementWrapper[] descriptors = this.getIncomingDescriptors();

        if (descriptors != null) {
            for (int n = 0; n < descriptors.length; n++) {
                list.add(descriptors[n]);
            }
        }

        if (!list.isEmpty()) {
            ModelNode4[] nodes = new ModelNode4[list.size()];
            list.toArray(nodes);

            return (nodes);
        }

        return (null);
    }

    /**
     * Adds the specified relation link or descriptor to the links of this node.
     *
     * @param node The node to be linked.
     * @param linkBack If true, the specified node also records the link back to the receiver.
     */
    protected void addLinkInternal(ModelNode4 node, boolean linkBack) {

        // RelationLink is checked first, so a node that is both kinds is treated only as a link.
        // Any other node type is ignored. Entries are compared by reference, are never duplicated,
        // and keep their earlier order.
        RelationLink[] links;

        boolean found;

        int n;

        if (node instanceof RelationLink) {
            links = this.getRelatedLinks();
            found = false;

            RelationLink last = (RelationLink) node;
            List list = FlowUtils.newList();

            if (links != null) {
                for (n = 0; n < links.length; n++) {
                    list.add(links[n]);
                    found |= (links[n] == last);
                }
            }

            if (!found) {
                list.add(last);
            }

            // The array is rebuilt even when the link was already present. Its contents are then
            // unchanged.
            links = new RelationLink[list.size()];

            list.toArray(links);
            this.setRelatedLinks(links);

            // The reciprocal call always passes false, so the other side does not call back here
            // again.
            if (linkBack) {
                if (node instanceof CompositeNode2) {
                    ((CompositeNode2) node).attachChildNode(this, false);
                } else if (node instanceof LinkedModelNode) {
                    ((LinkedModelNode) node).addBacklinkInternal(this, false);
                }
            }
        } else if (node instanceof ElementWrapper) {
            ElementWrapper[] references = this.getDescriptors();
            ElementWrapper last = (ElementWrapper) node;

            found = false;

            List list = FlowUtils.newList();

            if (references != null) {
                for (n = 0; n < references.length; n++) {
                    list.add(references[n]);
                    found |= (references[n] == last);
                }
            }

            if (!found) {
                list.add(last);
            }

            references = new ElementWrapper[list.size()];

            list.toArray(references);
            this.setDescriptors(references);

            // Only a LinkedDescriptor records the reverse link. Other descriptors are left as they
            // are.
            if (linkBack) {
                if (node instanceof LinkedDescriptor) {
                    ((LinkedDescriptor) node).addNodeLink(this, false);
                }
            }
        }
    }

    /**
     * Removes the specified relation link or descriptor from the links of this node.
     *
     * @param node The node to be unlinked.
     * @param linkBack If true, the link back to the receiver is also removed from the specified node.
     */
    protected void removeLinkInternal(FlowItem node, boolean linkBack) {

        // Nothing changes, and no reciprocal call is made, unless the node is found by reference.
        RelationLink[] links;

        boolean found;

        int n;

        if (node instanceof RelationLink) {
            if ((links = this.getRelatedLinks()) != null) {
                found = false;

                List list = FlowUtils.newList();

                for (n = 0; n < links.length; n++) {
                    if (links[n] != node) {
                        list.add(links[n]);
                    } else {
                        found = true;
                    }
                }

                if (found) {
                    // An emptied list is stored as null, not as an empty array.
                    if (list.isEmpty()) {
                        this.setRelatedLinks((RelationLink[]) null);
                    } else {
                        links = new RelationLink[list.size()];

                        list.toArray(links);
                        this.setRelatedLinks(links);
                    }

                    // The other side is told with linkBack false, so the exchange stops after one
                    // step.
                    if (linkBack) {
                        if (node instanceof CompositeNode2) {
                            ((CompositeNode2) node).detachNode((FlowItem) this, false);
                        } else if (node instanceof LinkedModelNode) {
                            ((LinkedModelNode) node).removeBacklinkInternal((FlowItem) this, false);
                        }
                    }
                }
            }
        } else if (node instanceof ElementWrapper) {
            ElementWrapper[] references = this.getDescriptors();

            if (references != null) {
                found = false;

                List list = FlowUtils.newList();

                for (n = 0; n < references.length; n++) {
                    if (references[n] != node) {
                        list.add(references[n]);
                    } else {
                        found = true;
                    }
                }

                if (found) {
                    if (list.isEmpty()) {
                        this.setDescriptors((ElementWrapper[]) null);
                    } else {
                        references = new ElementWrapper[list.size()];

                        list.toArray(references);
                        this.setDescriptors(references);
                    }

                    if (linkBack && node instanceof LinkedDescriptor) {
                        ((LinkedDescriptor) node).removeNodeLink(this, false);
                    }
                }
            }
        }
    }

    /**
     * Adds the specified relation link or descriptor to the incoming links of this node.
     *
     * @param node The node to be backlinked.
     * @param linkBack If true, the specified node also records the link to the receiver.
     */
    protected void addBacklinkInternal(ModelNode4 node, boolean linkBack) {

        // This follows the same rules as addLinkInternal, applied to the incoming links and
        // incoming descriptors.
        RelationLink[] links;

        boolean found;

        int n;

        if (node instanceof RelationLink) {
            links = this.getIncomingLinks();
            found = false;

            RelationLink last = (RelationLink) node;
            List list = FlowUtils.newList();

            if (links != null) {
                for (n = 0; n < links.length; n++) {
                    list.add(links[n]);
                    found |= (links[n] == last);
                }
            }

            if (!found) {
                list.add(last);
            }

            links = new RelationLink[list.size()];

            list.toArray(links);
            this.setIncomingLinks(links);

            // Passing false keeps the other side from calling back into this node.
            if (linkBack) {
                if (node instanceof CompositeNode2) {
                    ((CompositeNode2) node).detachChildNode(this, false);
                } else if (node instanceof LinkedModelNode) {
                    ((LinkedModelNode) node).addLinkInternal(this, false);
                }
            }
        } else if (node instanceof ElementWrapper) {
            ElementWrapper[] references = this.getIncomingDescriptors();
            ElementWrapper last = (ElementWrapper) node;

            found = false;

            List list = FlowUtils.newList();

            if (references != null) {
                for (n = 0; n < references.length; n++) {
                    list.add(references[n]);
                    found |= (references[n] == last);
                }
            }

            if (!found) {
                list.add(last);
            }

            references = new ElementWrapper[list.size()];

            list.toArray(references);
            this.setIncomingDescriptors(references);

            if (linkBack) {
                if (node instanceof LinkedDescriptor) {
                    ((LinkedDescriptor) node).addNodeBacklink(this, false);
                }
            }
        }
    }

    /**
     * Removes the specified relation link or descriptor from the incoming links of this node.
     *
     * @param node The node to be unlinked.
     * @param linkBack If true, the link to the receiver is also removed from the specified node.
     */
    protected void removeBacklinkInternal(FlowItem node, boolean linkBack) {

        // This follows the same rules as removeLinkInternal, applied to the incoming lists.
        RelationLink[] links;
        int n;

        boolean found;

        if (node instanceof RelationLink) {
            if ((links = this.getIncomingLinks()) != null) {
                found = false;

                List list = FlowUtils.newList();

                for (n = 0; n < links.length; n++) {
                    if (links[n] != node) {
                        list.add(links[n]);
                    } else {
                        found = true;
                    }
                }

                if (found) {
                    if (list.isEmpty()) {
                        this.setIncomingLinks((RelationLink[]) null);
                    } else {
                        links = new RelationLink[list.size()];

                        list.toArray(links);
                        this.setIncomingLinks(links);
                    }

                    if (linkBack) {
                        if (node instanceof CompositeNode2) {
                            ((CompositeNode2) node).attachNode((FlowItem) this, false);
                        } else if (node instanceof LinkedModelNode) {
                            ((LinkedModelNode) node).removeLinkInternal((FlowItem) this, false);
                        }
                    }
                }
            }
        } else if (node instanceof ElementWrapper) {
            ElementWrapper[] references = this.getIncomingDescriptors();

            if (references != null) {
                found = false;

                List list = FlowUtils.newList();

                for (n = 0; n < references.length; n++) {
                    if (references[n] != node) {
                        list.add(references[n]);
                    } else {
                        found = true;
                    }
                }

                if (found) {
                    if (list.isEmpty()) {
                        this.setIncomingDescriptors((ElementWrapper[]) null);
                    } else {
                        references = new ElementWrapper[list.size()];

                        list.toArray(references);
                        this.setIncomingDescriptors(references);
                    }

                    if (linkBack && node instanceof LinkedDescriptor) {
                        ((LinkedDescriptor) node).removeNodeBacklink(this, false);
                    }
                }
            }
        }
    }

    /**
     * Acquires the column types of this node merged with those of its siblings, without duplicates.
     *
     * @return The column types associated with the node.
     */
    @Override
    public ColumnType[] getTypes() {

        // With no siblings, the inherited array is returned as it is, duplicates included.
        ColumnType[] types = super.getTypes();
        ModelNode4[] siblings;

        int n;

        if ((siblings = this.getSiblings()) != null) {
            // Own types come first, then each sibling's types in sibling order, with duplicates
            // dropped by equals. For example, own {A, B} and a sibling's {B, C} give {A, B, C}.
            List list = FlowUtils.newList();

            for (n = 0; n < types.length; n++)
                if (!list.contains((Object) types[n])) {
                    list.add(types[n]);
                }

            for (n = 0; n < siblings.length; n++) {
                ColumnType[] elementTypes = siblings[n].getTypes();

                for (int m = 0; m < elementTypes.length; m++) {
                    if (!list.contains((Object) elementTypes[m])) {
                        list.add(elementTypes[m]);
                    }
                }
            }

            types = new ColumnType[list.size()];
            list.toArray(types);
        }

        return (types);
    }

    /**
     * Determines whether the receiver is the same as the specified object. Nodes are compared by identity when the
     * context requires it, otherwise by their owning models.
     *
     * @param object The specified object to compare for equality.
     * @return True if the receiver is the same as specified object, otherwise false.
     */
    @Override
    public boolean equals(Object object) {

        ModelNode4 branch;

        // In identity mode only the same reference is equal, even when the owners match. A context
        // must be set before this is called.
        if (this.getDiagram().usesIdentity()) {
            return (this == object);
        } else if (this == object) {
            return (true);
        } else if (object instanceof ModelNode4) {
            branch = (ModelNode4) object;

            // Otherwise two nodes are equal when their owning models are equal, so distinct nodes
            // of one model compare equal. hasChild, isSibling, isBefore and isMovable all depend
            // on this.
            return (this.getOwner().equals((Object) branch.getOwner()));
        } else {
            return (super.equals(object));
        }
    }

    /**
     * Creates a copy of the receiver, recording it in the specified map so that each node is copied only once. The
     * siblings and backlinked nodes are copied through the same map and linked to the copy.
     *
     * @param map A map from the original nodes to their copies.
     * @return The copy of the receiver.
     */
    public ModelNode4 copyWith(Map map) {

        // The map keys are the originals and the values their copies. A node that was already
        // copied returns that same copy.
        LinkedModelNode copy = (LinkedModelNode) map.get((Object) this);

        if (copy == null) {
            copy = new LinkedModelNode(this.getOwner(), this.getDiagram());

            // The copy is registered before siblings and descendants are copied, so a cycle
            // leading back to this node finds the copy instead of recursing without end.
            map.put((Object) this, (Object) copy);

            // These overwrite the model and context that were passed to the constructor.
            copy.setModel(this.getBaseModel());
            copy.setContext(this.getBaseContext());

            // Afterwards the copy's left hand node is the original and the original's right hand
            // node is the copy, so copying also changes the original.
            copy.setRightNode(this.getBaseNode());
            copy.setLeftNode(this);

            this.setRightNode(copy);

            ModelNode4[] siblings;

            if ((siblings = this.getSiblings()) != null) {
                for (int n = 0; n < siblings.length; n++) {
                    // attachSibling also makes the copy a child of each sibling's copy, which
                    // repeats the original child links among the copies.
                    copy.attachSibling(siblings[n].copyWith(map));
                }
            }

            ModelNode4[] descendants;

            if ((descendants = this.getDescendants()) != null) {
                for (int n = 0; n < descendants.length; n++) {
                    // moveTo adds each copied incoming link or descriptor to the copy's incoming
                    // lists and asks it to record the reverse link.
                    copy.moveTo(descendants[n].copyWith(map));
                }
            }
        }

        return (copy);
    }
}
