/*
 * Holds the state shared by one graph build: each node keyed by its schema, the jump nodes waiting
 * for a target, and each break's exit node. GraphBuilder fills all three while descending and
 * reads them only after the tree is complete.
 */
package icons;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 构建上下文
 */
class GraphContext {

    private final HashMap nodeMap;
    private final ArrayList pendingLinks;
    private final HashMap exitMap;

    final GraphBuilder builder;

    GraphContext(GraphBuilder builder) {
        this.builder = builder;
        nodeMap = new HashMap();
        pendingLinks = new ArrayList();
        exitMap = new HashMap();
    }

    public HashMap getNodeMap() {
        return nodeMap;
    }

    /**
     * A later put for an equal schema replaces the earlier node.
     */
    public void putNode(Schema schema, Node2 node) {
        getNodeMap().put(schema, node);
    }

    /**
     * Returns null for a schema that was never registered.
     */
    public Node2 getNode(Schema schema) {
        return (Node2) getNodeMap().get(schema);
    }

    public ArrayList getPendingLinks() {
        return pendingLinks;
    }

    public void addPendingLink(JumpNode jumpNode) {
        getPendingLinks().add(jumpNode);
    }

    public HashMap getExitMap() {
        return exitMap;
    }

    /**
     * Keyed by the break's JumpNode, so each break has at most one exit.
     */
    public void putExit(JumpNode jumpNode, Node2 parent) {
        getExitMap().put(jumpNode, parent);
    }

}
