package icons;

import java.util.Iterator;
import java.util.List;

/**
 * Turns a PathBuilder of steps into a linked tree of flow nodes and returns its first node when
 * that node is a NodeGroup. buildTree walks the steps in order and creates a join, entry or
 * connector node for each one. It recurses into the branch sub-paths of composite steps and chains
 * each node to the one before it by calling moveTo on the previous node. A join node instead
 * receives every leaf reachable from the previous node. Each node is registered with the
 * FlowContext found for its path and step index, when the io tree has one, and all nodes share one
 * lazily created ViewResult.
 */
public class FlowViewBuilder implements FlowTreeBuilder {
    /**
     * Path that getBuiltView builds from.
     */
    private PathBuilder root;
    /**
     * Root of the FlowContext tree searched by findIo and findIoByNode; when it is null, nodes are
     * registered nowhere.
     */
    private FlowContext io;
    /**
     * Created at the first node creation and never reset, so a second getBuiltView on the same
     * builder adds its nodes to the same ViewResult.
     */
    private ViewResult result;

    public FlowViewBuilder(PathBuilder root, FlowContext io) {
        init(root, io);
    }

    protected void init(PathBuilder root, FlowContext io) {
        setRoot(root);
        setIo(io);
    }

    protected void setRoot(PathBuilder root) {
        this.root = root;
    }

    public PathBuilder getRoot() {
        return root;
    }

    protected void setIo(FlowContext io) {
        this.io = io;
    }

    public FlowContext getIo() {
        return io;
    }

    protected void setResult(ViewResult result) {
        this.result = result;
    }

    /**
     * Returns null while no result exists and autoCreate is false.
     */
    protected ViewResult getOrCreateResult(boolean autoCreate) {
        if (result == null && autoCreate) {
            setResult(new ViewResult());
        }
        return result;
    }

    /**
     * Builds from the root path with no source node. An empty path, or a first node of another
     * kind, yields null.
     */
    public NodeGroup getBuiltView() {
        NodeGroup builtView = null;
        ModelNode4 aNode = buildTree(getRoot(), null);
        if (aNode instanceof NodeGroup) {
            builtView = (NodeGroup) aNode;
        }
        return builtView;
    }

    /**
     * Returns the node made for step 0, or null for an empty path. When source is given, it
     * becomes the predecessor of that first node; this is how branch sub-paths hang off the
     * composite node that contains them.
     */
    protected ModelNode4 buildTree(PathBuilder path, ModelNode4 source) {
        ModelNode4 toCollect = null;
        ModelNode4 parent = source;
        int stepCount = path.getStepCount();
        for (int i = 0; i < stepCount; i++) {
            Column step = path.getStep(i);
            FlowContext context = findIo(path, i);
            ColumnType type = step.getType();
            ModelNode4 node = null;
            // Join detection is tested first, so a LoopMarker or a joined TreeGroup becomes a
            // FlowJoinNode whatever its type. A step matching none of the three cases leaves node
            // null.
            if (isJoinStep(step, i, path)) {
                node = newJoinNode(step, context);
            } else if (type instanceof JoinColumnType) {
                node = newEntryNode(step, context);
            } else if (type instanceof Element2) {
                node = newConnectorNode(step, context);
            }
            if (step instanceof CompositeNode) {
                CompositeNode parentStep = (CompositeNode) step;
                // Each branch is built recursively with this step's node as its source.
                List subPathList = parentStep.getBranches(path, path.indexOfStep(parentStep, i) - 1);
                if (subPathList != null && !subPathList.isEmpty()) {
                    Iterator subPaths = subPathList.iterator();
                    while (subPaths.hasNext()) {
                        PathBuilder subPath = (PathBuilder) subPaths.next();
                        buildTree(subPath, node);
                    }
                    Column join = parentStep.getJoin(path);
                    if (join != null) {
                        // The join's context is looked up at the index shifted by the branch
                        // count: a composite at step 2 with 3 branches uses index 5.
                        FlowJoinNode joinNode = newJoinNode(join, findIo(path, i + subPathList.size()));
                        boolean attach = true;
                        // A terminal LoopMarker join still gets a node and a context registration,
                        // but the composite's node is not moved to it.
                        if (join instanceof LoopMarker && ((LoopMarker) join).isTerminal()) {
                            attach = false;
                        }
                        if (attach) {
                            node.moveTo(joinNode);
                        }
                    }
                }
            }
            // A join node takes every leaf under the previous node rather than the previous node
            // itself, so all open branch ends converge on it.
            if (node instanceof FlowJoinNode && parent != null) {
                ModelNode4[] leaves = collectLeaves(parent);
                for (int j = 0; j < leaves.length; j++) {
                    leaves[j].moveTo(node);
                }
            } else if (parent != null) {
                parent.moveTo(node);
            }
            // Only the first step's node is returned; later nodes are reached through the chain.
            if (i == 0) {
                toCollect = node;
            }
            parent = node;
        }
        return toCollect;
    }

    /**
     * True for every LoopMarker and for a TreeGroup joined by this path. Also true for a TreeGroup
     * that is the very object returned as the join of the composite step just before it. All other
     * steps give false.
     */
    protected boolean isJoinStep(Column step, int index, PathBuilder path) {
        if (!(step instanceof LoopMarker)) {
            if (step instanceof TreeGroup) {
                TreeGroup leaf = (TreeGroup) step;
                if (leaf.isJoinedBy(path)) {
                    return true;
                } else if (index > 0) {
                    Column prefix = path.getStep(index - 1);
                    if (prefix instanceof CompositeNode && ((CompositeNode) prefix).getJoin(path) == step) {
                        return true;
                    }
                }
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Depth-first: a group contributes the leaves of its branches before those of its leaf
     * children, and a FlowLeaf contributes the leaves of its sub-group. When nothing is found, the
     * node itself is the only leaf, so the result is never empty. For group G with empty branches
     * B1 and B2 and a leaf L1 without a group, the result is [B1, B2, L1].
     */
    protected ModelNode4[] collectLeaves(ModelNode4 node) {
        List leaves = FlowUtils.newList();
        if (node instanceof NodeGroup) {
            NodeGroup group = (NodeGroup) node;
            NodeGroup[] branches = group.getBranches();
            if (branches != null) {
                for (int j = 0; j < branches.length; j++) {
                    ModelNode4[] subLeaves = collectLeaves(branches[j]);
                    for (int k = 0; k < subLeaves.length; k++) {
                        leaves.add(subLeaves[k]);
                    }
                }
            }
            FlowLeaf[] childerns = group.getLeaves();
            if (childerns != null) {
                for (int j = 0; j < childerns.length; j++) {
                    ModelNode4[] subLeaves = collectLeaves(childerns[j]);
                    for (int k = 0; k < subLeaves.length; k++) {
                        leaves.add(subLeaves[k]);
                    }
                }
            }
        } else if (node instanceof FlowLeaf) {
            FlowLeaf cNode = (FlowLeaf) node;
            NodeGroup subflow = cNode.getGroup();
            if (subflow != null) {
                ModelNode4[] subLeaves = collectLeaves(subflow);
                for (int j = 0; j < subLeaves.length; j++) {
                    leaves.add(subLeaves[j]);
                }
            }
        }
        if (leaves.isEmpty()) {
            leaves.add(node);
        }
        ModelNode4[] toCollect = new ModelNode4[leaves.size()];
        leaves.toArray(toCollect);
        return toCollect;
    }

    protected FlowContext findIo(PathBuilder path, int index) {
        FlowContext context = getIo();
        if (context != null) {
            return findIoAt(context, path, index);
        }
        return null;
    }

    /**
     * Pre-order search that matches the path by identity and the index by value; the first match
     * wins.
     */
    private FlowContext findIoAt(FlowContext parent, PathBuilder path, int index) {
        if (parent.getPath() == path && parent.getIndex() == index) {
            return parent;
        }
        Iterator childIter = parent.getChildren();
        while (childIter.hasNext()) {
            FlowContext context = findIoAt((FlowContext) childIter.next(), path, index);
            if (context != null) {
                return context;
            }
        }
        return null;
    }

    protected FlowContext findIoByNode(FlowTreeItem node) {
        FlowContext context = getIo();
        if (context != null) {
            return findIoByNodeIn(context, node);
        }
        return null;
    }

    /**
     * The same pre-order search, keyed on node identity.
     */
    private FlowContext findIoByNodeIn(FlowContext parent, FlowTreeItem node) {
        if (parent.getNode() == node) {
            return parent;
        }
        Iterator childIter = parent.getChildren();
        while (childIter.hasNext()) {
            FlowContext context = findIoByNodeIn((FlowContext) childIter.next(), node);
            if (context != null) {
                return context;
            }
        }
        return null;
    }

    protected CompositeNode2 newEntryNode(Column step, FlowContext context) {
        CompositeNode2 node = new CompositeNode2(step, getOrCreateResult(true));
        // Each factory registers its node only when a context was found.
        if (context != null) {
            context.addNode(node);
        }
        ColumnType type = step.getType();
        if (type instanceof JoinColumnType) {
            node.setJoinType((JoinColumnType) type);
        }
        return node;
    }

    protected FlowJoinNode newJoinNode(Column step, FlowContext context) {
        FlowJoinNode node = new FlowJoinNode(step, getOrCreateResult(true));
        if (context != null) {
            context.addNode(node);
        }
        ColumnType type = step.getType();
        if (type instanceof JoinColumnType) {
            node.setJoinType((JoinColumnType) type);
        } else if (type instanceof Element2) {
            // A connector-typed step cannot be a join. This exception leaves buildTree and
            // getBuiltView after the node is already registered with its context.
            throw new IllegalArgumentException("not support: join by connector");
        }
        return node;
    }

    protected ConnectorNode newConnectorNode(Column step, FlowContext context) {
        ConnectorNode connectorNode = new ConnectorNode(step, getOrCreateResult(true));
        if (context != null) {
            context.addNode(connectorNode);
        }
        ColumnType type = step.getType();
        if (type instanceof Element2) {
            connectorNode.setConnector((Element2) type);
        }
        return connectorNode;
    }

    /**
     * Returns the group unchanged.
     */
    public NodeGroup resolve(NodeGroup node) {
        return node;
    }
}
