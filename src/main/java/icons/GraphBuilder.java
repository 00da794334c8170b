/*
 * Turns a method's statement tree into a graph of nodes rooted at a ListNode. build() descends
 * through buildChildren, buildNode and buildBranch, which share one GraphContext that registers
 * nodes by schema, queues jump nodes and maps each break to its exit node. A stack of the
 * containers being filled lets a break find its innermost enclosing BranchNode or SwitchNode. Only
 * after the whole tree exists does build() link labels and gotos to their targets and point each
 * break at the node after its exit, so forward references resolve.
 */
package icons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

public class GraphBuilder {

    public GraphBuilder() {}

    /**
     * Children from c() fill the root, then d() becomes the root's branch binding; both passes
     * share one stack, and the root pushed in the first pass is still on it during the second.
     */
    public ListNode build(Method2 method2) {
        GraphContext ctx = new GraphContext(this);

        ListNode root = new ListNode();

        Stack stack = new Stack();

        ArrayList children = method2.c();
        buildChildren(children, root, stack, ctx);

        ArrayList tail = method2.d();
        buildBranch(tail, root, stack, ctx);

        // Resolves queued jumps only now that every node is in the map. When the node's schema is
        // a Label, the key comes from its a(); otherwise it comes from the Goto definition's g().
        // A key with no registered node leaves the target null.
        ArrayList links = ctx.getPendingLinks();
        int i = 0;
        for (int size = links.size(); i < size; i++) {
            JumpNode node = (JumpNode) links.get(i);
            Label label = (Label) node.getSchema();
            Goto goToNode = (Goto) node.getDefinition();
            Schema ref;
            if (label != null) {
                ref = label.a();
            } else {
                ref = goToNode.g();
            }
            Node2 refNode = ctx.getNode(ref);
            node.setTarget(refNode);
        }

        // Each break targets the sibling after its exit; if the exit is last in its list, the list
        // itself becomes the exit one level up. Example: for root [if(... break ...), s], the exit
        // is the if at index 0, so the target is s.
        HashMap exitMap = ctx.getExitMap();
        for (Object key : exitMap.keySet()) {
            JumpNode exitNode = (JumpNode) key;
            Node2 exit = (Node2) exitMap.get(exitNode);
            Node2 target = exit.getParentNode();
            Node2 nextNode = null;
            do {
                // The climb ends at the first parent that is not a ListNode, such as a ChainNode
                // or BlockNode; with no next node found, the break gets a new TypedNode with no
                // schema.
                if (!(target instanceof ListNode) || nextNode != null) {
                    break;
                }
                children = ((ListNode) target).getChildren();
                int index = children.indexOf(exit);
                if (index + 1 < children.size()) {
                    nextNode = (Node2) children.get(index + 1);
                } else {
                    exit = target;
                    target = target.getParentNode();
                }
            } while (true);
            if (nextNode != null) {
                exitNode.setTarget(nextNode);
            } else {
                exitNode.setTarget(new TypedNode(null));
            }
        }

        return root;
    }

    /**
     * Builds and registers one node for schema. children and cursor are the caller's sibling list
     * and position, which only the while case reads and advances. The stack holds the enclosing
     * containers, innermost on top.
     */
    private Node2 buildNode(Schema schema, ArrayList children, ChildCursor cursor, Stack stack, GraphContext ctx) {

        if (schema instanceof WhileStatement) {
            WhileStatement whileStmt = (WhileStatement) schema;
            ChainNode chainNode = new ChainNode();

            // Only the loop ListNode is registered under the while schema, so a lookup finds it
            // rather than the chain.
            ListNode loopNode = new ListNode(whileStmt);
            ctx.putNode(whileStmt, loopNode);
            chainNode.addChild(loopNode);
            loopNode.setParentNode(chainNode);

            // The loop builds on a copy so nothing it pushes reaches the caller's stack. The for
            // and do parts below copy the outer stack too, without the loop node.
            Stack whileStack = new Stack();
            whileStack.addAll(stack);

            buildChildren(whileStmt.g(), loopNode, whileStack, ctx);
            buildBranch(whileStmt.h(), loopNode, whileStack, ctx);

            // Each following ForStatement joins the chain and moves the cursor to it. A
            // DoStatement becomes the tail, moves the cursor and stops the scan, and anything else
            // stops it without a move. Example: for [while, for, do, s] the cursor ends at 2, so
            // the caller resumes at s. A for or do not reached this way falls to the plain
            // statement case.
            int n = children.size();
            int k = cursor.getIndex() + 1;
            while(k < n) {
                Schema item = (Schema) children.get(k);
                if (item instanceof ForStatement) {
                    ForStatement forStmt = (ForStatement) item;
                    ListNode forNode = new ListNode(forStmt);
                    ctx.putNode(forStmt, forNode);
                    chainNode.addChild(forNode);
                    forNode.setParentNode(chainNode);

                    Stack forStack = new Stack();
                    forStack.addAll(stack);

                    buildChildren(forStmt.g(), forNode, forStack, ctx);
                    buildBranch(forStmt.h(), forNode, forStack, ctx);

                    cursor.setIndex(k);
                } else if (item instanceof DoStatement) {
                    DoStatement doStmt = (DoStatement) item;
                    ListNode doNode = new ListNode(doStmt);
                    ctx.putNode(doStmt, doNode);
                    chainNode.setTail(doNode);
                    doNode.setParentNode(chainNode);

                    Stack doStack = new Stack();
                    doStack.addAll(stack);

                    buildChildren(doStmt.g(), doNode, doStack, ctx);
                    buildBranch(doStmt.h(), doNode, doStack, ctx);

                    cursor.setIndex(k);
                    break;
                } else {
                    break;
                }

                k++;
            }

            return chainNode;
        } else if (schema instanceof IfStatement) {
            IfStatement ifStmt = (IfStatement) schema;
            BranchNode ifNode = new BranchNode(ifStmt);
            ctx.putNode(ifStmt, ifNode);

            // buildChildren pushes the if node and never pops it; cutting the stack back to this
            // depth drops it and everything pushed inside, so later siblings do not see it as an
            // enclosing branch.
            int depth = stack.size();
            buildChildren(ifStmt.g(), ifNode, stack, ctx);
            buildBranch(ifStmt.h(), ifNode, stack, ctx);
            stack.setSize(depth);

            return ifNode;
        } else if (schema instanceof ConditionalStatement) {
            // A ConditionalStatement also becomes a BranchNode and gets the same depth restore as
            // an if.
            ConditionalStatement switchStmt = (ConditionalStatement) schema;
            BranchNode switchNode = new BranchNode(switchStmt);
            ctx.putNode(switchStmt, switchNode);

            int depth = stack.size();
            buildChildren(switchStmt.g(), switchNode, stack, ctx);
            buildBranch(switchStmt.h(), switchNode, stack, ctx);
            stack.setSize(depth);

            return switchNode;
        } else if (schema instanceof SwitchStatement) {
            // A SwitchStatement gets a SwitchNode, which a break also accepts as its exit.
            SwitchStatement forStmt = (SwitchStatement) schema;
            SwitchNode forNode = new SwitchNode(forStmt);
            ctx.putNode(forStmt, forNode);

            int depth = stack.size();
            buildChildren(forStmt.g(), forNode, stack, ctx);
            buildBranch(forStmt.h(), forNode, stack, ctx);
            stack.setSize(depth);

            return forNode;
        } else if (schema instanceof RawSource) {
            RawSource label = (RawSource) schema;
            TypedNode labelNode = new TypedNode(label);
            ctx.putNode(label, labelNode);

            return labelNode;
        } else if (schema instanceof BreakStatement) {
            BreakStatement forStmt = (BreakStatement) schema;
            JumpNode forNode = new JumpNode(forStmt);
            ctx.putNode(forStmt, forNode);

            // Pops a copy from the top to find the innermost BranchNode or SwitchNode. Plain
            // ListNodes such as loop bodies are passed over, and with no match no exit is
            // recorded.
            Stack stackTemp = new Stack();
            stackTemp.addAll(stack);
            while (!stackTemp.isEmpty()) {
                Node2 node = (Node2) stackTemp.pop();
                if (node instanceof BranchNode) {
                    ctx.putExit(forNode, node);
                    break;
                } else if (node instanceof SwitchNode) {
                    ctx.putExit(forNode, node);
                    break;
                }
            }

            return forNode;
        } else if (schema instanceof Label) {
            Label label = (Label) schema;
            JumpNode labelNode = new JumpNode(label);
            ctx.putNode(label, labelNode);

            ctx.addPendingLink(labelNode);

            return labelNode;
        } else {
            // Any other schema becomes a StatementNode whose h() list, when not empty, becomes its
            // branch binding.
            StatementNode statementNode = new StatementNode(schema);
            ctx.putNode(schema, statementNode);

            buildBranch(schema.h(), statementNode, stack, ctx);

            return statementNode;
        }
    }

    /**
     * Pushes container and leaves it on the stack; callers that need it gone restore the depth or
     * pass a copy.
     */
    private void buildChildren(ArrayList children, ListNode container, Stack stack, GraphContext ctx) {
        stack.add(container);

        int i = 0;
        for (int size = children.size(); i < size; i++) {
            Schema schema = (Schema) children.get(i);

            ChildCursor cursor = new ChildCursor(this, i);
            Node2 childNode = buildNode(schema, children, cursor, stack, ctx);
            // Takes the cursor's value so the loop's i++ skips siblings that a while chain
            // consumed.
            i = cursor.getIndex();

            container.addChild(childNode);
            childNode.setParentNode(container);

            // For every other kind, the g() list is flattened into the same container right after
            // the node itself.
            if (!(schema instanceof IfStatement)
                    && !(schema instanceof WhileStatement)
                    && !(schema instanceof SwitchStatement)
                    && !(schema instanceof ConditionalStatement)) {
                buildChildren(schema.g(), container, stack, ctx);
            }
        }
    }

    /**
     * An empty list attaches nothing and leaves the container without a binding. Otherwise a
     * BlockNode with the container's schema becomes its binding and holds one node per Definition.
     */
    private void buildBranch(ArrayList children, Node2 container, Stack stack, GraphContext ctx) {
        if (children.isEmpty()) {
            return;
        }

        BlockNode listNode = new BlockNode(container.getSchema());
        container.setBinding(listNode);
        listNode.setParentNode(container);

        int i = 0;
        for (int size = children.size(); i < size; i++) {
            Definition definition = (Definition) children.get(i);
            // A Goto becomes a JumpNode queued for linking; it is not put in the node map.
            if (definition instanceof Goto) {
                Goto gotoNode = (Goto) definition;
                JumpNode jumpNode = new JumpNode(gotoNode);
                listNode.addChild(jumpNode);
                jumpNode.setParentNode(listNode);

                ctx.addPendingLink(jumpNode);
            } else {
                // Other definitions get a ListNode filled from e() on the caller's stack, and the
                // stack depth is not restored here.
                ListNode compositeNode = new ListNode(definition);
                listNode.addChild(compositeNode);
                compositeNode.setParentNode(listNode);

                buildChildren(definition.e(), compositeNode, stack, ctx);
            }
        }
    }

}
