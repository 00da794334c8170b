/*
 * Static helpers that turn path trees (PathBuilder step lists with nested branch trees) into node
 * lists, Path records of from/to PathStep pairs and ColumnSetting route records, and that merge,
 * compare and look up these records on an Artifact. Most public entry points call pruneTree first,
 * which rewrites the tree in place by closing open composite nodes and completing loop markers, so
 * later walks see the adjusted step list. Equality of paths and routes is decided by
 * ComponentState ids through idsMatch and routesMatch, while slot and route pairing elsewhere use
 * object identity. The canvas subtype decides which adapter and tree builder are created, and the
 * print helpers dump trees to standard error.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Has no fields and every method is static, so nothing is shared between calls except the objects
 * callers pass in.
 */
public class FlowUtils {

    /**
     * Reads the DiagramElement3 of the three known canvas kinds and reports its isEnabled flag;
     * any other canvas type, or a null element, yields false.
     */
    public static boolean hasItems(Canvas canvas) {
        boolean hasItems = false;
        if (canvas instanceof FlowContainerElement) {
            DiagramElement3 iterator = ((FlowContainerElement)canvas).getDiagramElement();
            if (iterator != null) {
                hasItems = iterator.isEnabled();
            }
        } else if (canvas instanceof LeafElement) {
            DiagramElement3 iterator = ((LeafElement)canvas).getDiagramElement();
            if (iterator != null) {
                hasItems = iterator.isEnabled();
            }
        } else if (canvas instanceof GroupElement) {
            DiagramElement3 iterator = ((GroupElement)canvas).getDiagramElement();
            if (iterator != null) {
                hasItems = iterator.isEnabled();
            }
        }
        return hasItems;
    }

    /**
     * The first matching instanceof wins, so a canvas that is both a container and a group gets a
     * TreeModel; only GroupElement gets ActivityDiagramRules, and every other canvas falls back to
     * createDefaultAdapter, which also builds a TreeModel.
     */
    public static ColumnList createAdapter(Canvas canvas, Artifact artifact, Options options) {
        ColumnList adapter = null;
        if (canvas instanceof FlowContainerElement) {
            adapter = new TreeModel(canvas, artifact, options);
        } else if (canvas instanceof LeafElement) {
            adapter = new TreeModel(canvas, artifact, options);
        } else if (canvas instanceof GroupElement) {
            adapter = new ActivityDiagramRules(canvas, artifact, options);
        } else {
            adapter = FlowUtils.createDefaultAdapter(canvas, artifact, options);
        }
        return adapter;
    }

    /**
     * Fallback used by createAdapter for canvas types it does not list.
     */
    public static ColumnList createDefaultAdapter(Canvas canvas, Artifact artifact, Options options) {
        return new TreeModel(canvas, artifact, options);
    }

    /**
     * Returns a two-element array of the builder's root view and whatever resolve returns for that
     * root, or null when createBuilder finds no builder for the canvas type; the tree is pruned in
     * place before building.
     */
    public static NodeGroup[] buildShapes(Canvas canvas, PathBuilder columns, FlowContext context) {
        FlowUtils.pruneTree(columns);
        FlowTreeBuilder builder = FlowUtils.createBuilder(canvas, columns, context);
        NodeGroup[] shapes = null;
        if (builder != null) {
            NodeGroup root = builder.getBuiltView();
            NodeGroup endNode = builder.resolve(root);
            shapes = new NodeGroup[]{root, endNode};
        }
        return shapes;
    }

    /**
     * Containers and groups get a FlowViewBuilder, leaves a LinkLayoutProcessor (a FlowViewBuilder
     * subtype, as the assignment shows), and any other canvas gets null, which buildShapes turns
     * into a null result.
     */
    protected static FlowTreeBuilder createBuilder(Canvas canvas, PathBuilder columns, FlowContext context) {
        FlowUtils.pruneTree(columns);
        FlowViewBuilder builder = null;
        if (canvas instanceof FlowContainerElement) {
            builder = new FlowViewBuilder(columns, context);
        } else if (canvas instanceof LeafElement) {
            builder = new LinkLayoutProcessor(columns, context);
        } else if (canvas instanceof GroupElement) {
            builder = new FlowViewBuilder(columns, context);
        }
        return builder;
    }

    /**
     * Pre-order dump of a column and all its descendants on one line with no trailing newline;
     * getChildren must return a non-null array, since its length is read without a check.
     */
    protected static void printNode(Column column) {
        System.err.print(String.valueOf(column) + " ");
        Column[] children = column.getChildren();
        for (int i = 0; i < children.length; ++i) {
            FlowUtils.printNode(children[i]);
        }
    }

    /**
     * Prints each step, and for each CompositeNode asks it for the branch trees at one less than
     * its segment index and prints those recursively, the same walk collectInto, pruneTree and
     * collectMarkers use.
     */
    protected static void printTree(PathBuilder tree) {
        int nc = tree.getStepCount();
        for (int i = 0; i < nc; ++i) {
            Column node = tree.getStep(i);
            System.err.print(String.valueOf(node) + " ");
            if (!(node instanceof CompositeNode)) continue;
            CompositeNode node2 = (CompositeNode)node;
            int offset = tree.getSegmentIndex(node2, i);
            List variations = node2.getBranches(tree, offset - 1);
            int vc = variations.size();
            for (int j = 0; j < vc; ++j) {
                FlowUtils.printTree((PathBuilder)variations.get(j));
            }
        }
    }

    /**
     * Debug dump to standard error. Each NodeGroup prints its shapes and flows on one line and then
     * recurses into each of them.
     */
    protected static void printFlow(FlowTreeItem free) {
        if (free instanceof NodeGroup) {
            NodeGroup node = (NodeGroup)free;
            System.err.print(node.getElement().getName() + " : ");
            NodeGroup[] shapes = node.getShapes();
            if (shapes != null) {
                System.err.print(" Shape { ");
                for (int i = 0; i < shapes.length; ++i) {
                    if (i > 0) {
                        System.err.print(", ");
                    }
                    System.err.print(shapes[i].getElement().getName());
                }
                System.err.print(" } ");
            }
            FlowLeaf[] flows = node.getFlows();
            if (flows != null) {
                System.err.print(" Flow { ");
                for (int i = 0; i < flows.length; ++i) {
                    if (i > 0) {
                        System.err.print(", ");
                    }
                    System.err.print(flows[i].getElement().getName());
                }
                System.err.print(" } ");
            }
            // The line for this node ends before any child is printed, so output is one line per
            // item in pre-order.
            System.err.println();
            if (shapes != null) {
                for (int i = 0; i < shapes.length; ++i) {
                    FlowUtils.printFlow(shapes[i]);
                }
            }
            if (flows != null) {
                for (int i = 0; i < flows.length; ++i) {
                    FlowUtils.printFlow(flows[i]);
                }
            }
        } else if (free instanceof FlowLeaf) {
            FlowLeaf wrapped = (FlowLeaf)free;
            System.err.print(wrapped.getElement().getName() + " : ");
            NodeGroup shape = wrapped.getShape();
            if (shape != null) {
                System.err.print(" Shape { ");
                System.err.print(shape.getElement().getName());
                System.err.print(" } ");
            }
            System.err.println();
            if (shape != null) {
                FlowUtils.printFlow(shape);
            }
        }
    }

    /**
     * Either argument may be null; with both null the result is an empty list. Tree columns come
     * first in walk order, then owners from the flow hierarchy, each added once by equals.
     */
    public static List collectNodes(PathBuilder tree, FlowTreeItem flow) {
        if (tree != null) {
            FlowUtils.pruneTree(tree);
        }
        List nodes = FlowUtils.newList();
        if (tree != null) {
            FlowUtils.collectInto(tree, nodes);
        }
        if (flow != null) {
            FlowUtils.collectFlowInto(flow, nodes);
        }
        return nodes;
    }

    /**
     * Tree-only form of collectNodes; the tree must be non-null because pruneTree reads it
     * directly. Note that the tree is pruned in place as a side effect.
     */
    public static List collectAll(PathBuilder tree) {
        FlowUtils.pruneTree(tree);
        List nodes = FlowUtils.newList();
        FlowUtils.collectInto(tree, nodes);
        return nodes;
    }

    /**
     * A composite node is added before the contents of its branches, so the list is in pre-order;
     * duplicates are skipped with List.contains, which costs a linear scan per step. No pruning
     * happens here, so callers prune first.
     */
    protected static void collectInto(PathBuilder tree, List nodes) {
        int nc = tree.getStepCount();
        for (int i = 0; i < nc; ++i) {
            Column node = tree.getStep(i);
            if (!nodes.contains(node)) {
                nodes.add(node);
            }
            if (!(node instanceof CompositeNode)) continue;
            CompositeNode node2 = (CompositeNode)node;
            int offset = tree.getSegmentIndex(node2, i);
            List variations = node2.getBranches(tree, offset - 1);
            int vc = variations.size();
            for (int j = 0; j < vc; ++j) {
                FlowUtils.collectInto((PathBuilder)variations.get(j), nodes);
            }
        }
    }

    /**
     * For a ModelNode4 this adds its own owner, then each sibling's owner, and then recurses only
     * into descendants; siblings' own siblings and descendants are not followed. Items that are
     * not ModelNode4 add nothing.
     */
    protected static void collectFlowInto(FlowTreeItem flow, List nodes) {
        ModelNode4 model;
        if (flow instanceof ModelNode4) {
            model = (ModelNode4)flow;
            Column owner = model.getOwner();
            if (!nodes.contains(owner)) {
                nodes.add(owner);
            }
            ModelNode4[] siblings = model.getSiblings();
            if (siblings != null) {
                for (int i = 0; i < siblings.length; ++i) {
                    owner = siblings[i].getOwner();
                    if (nodes.contains(owner)) continue;
                    nodes.add(owner);
                }
            }
            // The siblings variable is reused to hold the descendants array.
            if ((siblings = model.getDescendants()) != null) {
                for (int i = 0; i < siblings.length; ++i) {
                    FlowUtils.collectFlowInto(siblings[i], nodes);
                }
            }
        }
    }

    /**
     * Null-tolerant wrapper: a null list gives null rather than an empty array.
     */
    public static Column[] getNodes(ColumnList list) {
        Column[] nodes = null;
        if (list != null) {
            nodes = list.getColumns();
        }
        return nodes;
    }

    /**
     * For each binding, finds the first top-level column in list with the same ColumnType object
     * and trims the binding's selection to that column's children. A binding is dropped when the
     * matched column is not a CompositeNode, its selection is still non-empty and it has more than
     * one child; otherwise it is kept. Result is null, not empty, when nothing is kept; list must
     * be non-null whenever bindings is non-empty.
     */
    public static ColumnSelection[] filterBindings(ColumnList list, ColumnSelection[] bindings) {
        List<ColumnSelection> filtered = FlowUtils.newList();
        if (bindings != null && bindings.length > 0) {
            TreeGroup[] builders = list.getColumns();
            for (int i = 0; i < bindings.length; ++i) {
                ColumnSelection binding = bindings[i];
                Column parent = binding.getColumn();
                List selected = binding.getSelectedColumns();
                ColumnType type = parent.getType();
                Column built = null;
                Column[] expected = null;
                // Stops at the first top-level column whose type matches; types are compared by
                // identity.
                for (int j = 0; built == null && j < builders.length; ++j) {
                    if (builders[j].getType() != type) continue;
                    built = builders[j];
                    expected = built.getChildren();
                }
                // invalid starts as a copy of the whole selection and loses each expected child,
                // leaving only selected columns that are not children of the matched column. With
                // no matching column, expected stays null and the entire selection is treated as
                // invalid.
                List invalid = FlowUtils.copyToList(selected);
                if (expected != null) {
                    for (int j = 0; j < expected.length; ++j) {
                        invalid.remove(expected[j]);
                    }
                }
                // The trimming acts on the list returned by getSelectedColumns, not on the copy.
                selected.removeAll(invalid);
                // Example: a plain column with children A and B and selection [A] is dropped; with
                // an empty selection, or with no matching column at all, the binding is kept.
                if (!(built instanceof CompositeNode) && !selected.isEmpty() && expected != null && expected.length > 1) continue;
                filtered.add(bindings[i]);
            }
        }
        ColumnSelection[] results = null;
        if (!filtered.isEmpty()) {
            results = new ColumnSelection[filtered.size()];
            filtered.toArray(results);
        }
        return results;
    }

    /**
     * Bound columns are every selected child across all bindings; unbound columns are the
     * unselected children of bindings that select something, minus any column bound by another
     * binding. Returns each source tree whose collected nodes include no unbound column, e.g.
     * binding X with children A, B, C and selection [A] excludes every tree passing through B or
     * C. Returns null when source is null and an empty array when no tree qualifies.
     */
    public static PathBuilder[] selectUnbound(PathTreeSource source, ColumnSelection[] bindings) {
        List<Column> bound = FlowUtils.newList();
        List<Column> unbound = FlowUtils.newList();
        if (bindings != null && bindings.length > 0) {
            for (int i = 0; i < bindings.length; ++i) {
                Column enclosing = bindings[i].getColumn();
                Column[] children = enclosing.getChildren();
                // A copy is taken because the loop below drains selected with remove(0).
                List selected = FlowUtils.copyToList(bindings[i].getSelectedColumns());
                List unselected = FlowUtils.newList();
                for (int j = 0; j < children.length; ++j) {
                    unselected.add(children[j]);
                }
                unselected.removeAll(selected);
                // A binding with an empty selection adds nothing to either list, so it excludes no
                // trees.
                if (selected.isEmpty()) continue;
                while (!selected.isEmpty()) {
                    Column bound2 = (Column)selected.remove(0);
                    if (bound.contains(bound2)) continue;
                    bound.add(bound2);
                }
                while (!unselected.isEmpty()) {
                    Column eclipsed = (Column)unselected.remove(0);
                    if (unbound.contains(eclipsed)) continue;
                    unbound.add(eclipsed);
                }
            }
            // A column selected by one binding but unselected by another counts as bound.
            unbound.removeAll(bound);
        }
        PathBuilder[] trees = null;
        if (source != null) {
            List<PathBuilder> matches = FlowUtils.newList();
            for (int i = 0; i < source.getCount(); ++i) {
                PathBuilder tree = source.getTree(i);
                boolean unbound2 = false;
                // collectAll prunes each source tree in place as a side effect of this filter.
                List all = FlowUtils.collectAll(tree);
                // The loop body is empty: the update step evaluates contains before advancing j,
                // and the condition stops at the first unbound node found.
                for (int j = 0; !unbound2 && j < all.size(); unbound2 = unbound.contains(all.get(j)), ++j) {
                }
                if (unbound2) continue;
                matches.add(tree);
            }
            trees = new PathBuilder[matches.size()];
            matches.toArray(trees);
        }
        return trees;
    }

    /**
     * Merges the source's routes and paths into target and returns target itself. Both names are
     * set to a fixed value for the duration of the merge and restored in the finally block, so an
     * exception thrown by a merge step still leaves the original names in place.
     */
    public static Artifact mergeArtifacts(Artifact target, Artifact source, boolean includeRoutes, boolean includeTree, Options options) {
        String targetName = target.getName();
        String sourceName = source.getName();
        try {
            target.setName("Automatic");
            source.setName("Automatic");
            ColumnSetting[] routes = FlowUtils.mergeRoutes(target.getRoutes(), source.getRoutes(), includeRoutes, includeTree);
            target.setRoutes(routes);
            // The merged routes are re-read from target, so the decision below uses whatever
            // setRoutes stored.
            routes = target.getRoutes();
            // The non-short-circuit | evaluates both sides; options may be null. A true value lets
            // mergePaths keep leftover target paths that are flagged new.
            boolean selected = (routes != null && routes.length > 0) | (options != null && options.isIncludeAll());
            Path[] paths = FlowUtils.mergePaths(target.getPaths(), source.getPaths(), includeRoutes, includeTree, selected);
            target.setPaths(paths);
        }
        finally {
            target.setName(targetName);
            source.setName(sourceName);
        }
        return target;
    }

    /**
     * Pairs target and source paths in two passes, calling pathsMatch with includeRoot true and
     * then false; a paired target is kept, flagged not new, and its source partner is dropped.
     * Leftover targets survive only when includeNew is true and they are already flagged new;
     * leftover sources survive only when includeTree is true. Returns null when nothing survives.
     */
    protected static Path[] mergePaths(Path[] targetPaths, Path[] sourcePaths, boolean includeRoutes, boolean includeTree, boolean includeNew) {
        List<Path> paths = FlowUtils.newList();
        List<Path> leftTargets = FlowUtils.newList();
        List<Path> leftSources = FlowUtils.newList();
        if (targetPaths != null) {
            for (int i = 0; i < targetPaths.length; ++i) {
                leftTargets.add(targetPaths[i]);
            }
        }
        if (sourcePaths != null) {
            for (int i = 0; i < sourcePaths.length; ++i) {
                leftSources.add(sourcePaths[i]);
            }
        }
        for (int i = 0; i < leftTargets.size(); ++i) {
            Path target = leftTargets.get(i);
            for (int j = 0; j < leftSources.size(); ++j) {
                Path source = leftSources.get(j);
                if (!FlowUtils.pathsMatch(target, source, true)) continue;
                // Removing the current target shifts the next one into slot i, so the --i makes
                // the outer loop look at that slot again; break leaves the inner loop because
                // source has been removed from the list it was scanning.
                leftTargets.remove(target);
                leftSources.remove(source);
                target.setNew(false);
                paths.add(target);
                --i;
                break;
            }
        }
        for (int i = 0; i < leftTargets.size(); ++i) {
            Path target = leftTargets.get(i);
            for (int j = 0; j < leftSources.size(); ++j) {
                Path source = leftSources.get(j);
                if (!FlowUtils.pathsMatch(target, source, false)) continue;
                leftTargets.remove(target);
                leftSources.remove(source);
                target.setNew(false);
                paths.add(target);
                --i;
                break;
            }
        }
        if (includeNew) {
            while (!leftTargets.isEmpty()) {
                Path target = leftTargets.remove(0);
                if (!target.isNew()) continue;
                target.setNew(true);
                paths.add(target);
            }
        }
        if (includeTree) {
            while (!leftSources.isEmpty()) {
                Path source = leftSources.remove(0);
                source.setNew(false);
                paths.add(source);
            }
        }
        // Sorting with PathComparator here only decides the order in which default-named editable
        // paths are renamed. Names of non-editable paths, and of editable paths renamed by the
        // user, are reserved first.
        if (!paths.isEmpty()) {
            Path[] results = new Path[paths.size()];
            paths.toArray(results);
            Arrays.sort(results, new PathComparator());
            List<String> names = FlowUtils.newList();
            List<EditablePath> dups = FlowUtils.newList();
            for (int i = 0; i < results.length; ++i) {
                String name = results[i].getName();
                if (results[i] instanceof EditablePath) {
                    EditablePath editable = (EditablePath)results[i];
                    if (!name.equals(editable.getDefaultName())) {
                        names.add(name);
                        continue;
                    }
                    dups.add(editable);
                    continue;
                }
                names.add(name);
            }
            // Each queued path keeps its name when it is free, otherwise it takes the localized
            // "Path" label followed by the smallest counter from 1 that is free. Example: with
            // label L and L1 and L2 taken, a path named L1 tries L1, L2, then settles on L3, which
            // is then reserved for later paths.
            while (!dups.isEmpty()) {
                EditablePath editable = dups.remove(0);
                String name = editable.getName();
                int count = 0;
                while (names.contains(name)) {
                    name = Messages.getInstance().getString("Path") + ++count;
                }
                editable.setName(name);
                names.add(name);
            }
            // The returned array is rebuilt from the unsorted list, so callers get merge order
            // with the new names applied.
            results = new Path[paths.size()];
            paths.toArray(results);
            return results;
        }
        return null;
    }

    /**
     * Pairs routes whose components are the same object. The paired target survives, with its own
     * bindings when includeRoutes is set followed by source bindings not already present when
     * includeTree is set, so with both flags off the bindings become an empty array. Each target
     * pairs with at most one source, the first match. Unpaired targets are kept only with
     * includeRoutes and unpaired sources only with includeTree; an empty result is returned as
     * null.
     */
    protected static ColumnSetting[] mergeRoutes(ColumnSetting[] targetRoutes, ColumnSetting[] sourceRoutes, boolean includeRoutes, boolean includeTree) {
        List<ColumnSetting> routes = FlowUtils.newList();
        List<ColumnSetting> leftTargets = FlowUtils.newList();
        List<ColumnSetting> leftSources = FlowUtils.newList();
        if (targetRoutes != null) {
            for (int i = 0; i < targetRoutes.length; ++i) {
                leftTargets.add(targetRoutes[i]);
            }
        }
        if (sourceRoutes != null) {
            for (int i = 0; i < sourceRoutes.length; ++i) {
                leftSources.add(sourceRoutes[i]);
            }
        }
        for (int i = 0; i < leftTargets.size(); ++i) {
            ColumnSetting target = leftTargets.get(i);
            for (int j = 0; j < leftSources.size(); ++j) {
                ColumnSetting source = leftSources.get(j);
                if (target.getComponent() != source.getComponent()) continue;
                List bindingList = FlowUtils.newList();
                ComponentState[] targetBindings = target.getBindings();
                ComponentState[] sourceBindings = source.getBindings();
                if (includeRoutes && targetBindings != null) {
                    for (int k = 0; k < targetBindings.length; ++k) {
                        if (bindingList.contains(targetBindings[k])) continue;
                        bindingList.add(targetBindings[k]);
                    }
                }
                if (includeTree && sourceBindings != null) {
                    for (int k = 0; k < sourceBindings.length; ++k) {
                        if (bindingList.contains(sourceBindings[k])) continue;
                        bindingList.add(sourceBindings[k]);
                    }
                }
                // The merged binding array replaces the target's bindings, so the target object is
                // changed in place.
                ComponentState[] bindings = new ComponentState[bindingList.size()];
                bindingList.toArray(bindings);
                target.setBindings(bindings);
                leftTargets.remove(target);
                leftSources.remove(source);
                routes.add(target);
                // Same index step back as in mergePaths: the removal shifts the next target into
                // slot i.
                --i;
                break;
            }
        }
        if (includeRoutes) {
            while (!leftTargets.isEmpty()) {
                routes.add(leftTargets.remove(0));
            }
        }
        if (includeTree) {
            while (!leftSources.isEmpty()) {
                routes.add(leftSources.remove(0));
            }
        }
        if (!routes.isEmpty()) {
            ColumnSetting[] results = new ColumnSetting[routes.size()];
            routes.toArray(results);
            return results;
        }
        return null;
    }

    /**
     * Paths match when their root components match by idsMatch and they have the same number of
     * steps, each pair at the same position having matching from and to states. Example: [a→b]
     * against [a→b, b→c] fails on the count; a null step array counts as zero steps.
     */
    public static boolean pathsMatch(Path target, Path source, boolean includeRoot) {
        // the roots are compared whatever includeRoot says
        boolean compareRoots = true;
        if (target == source) {
            return true;
        }
        if (compareRoots) {
            ComponentState targetRoot = target.getComponent();
            ComponentState sourceRoot = source.getComponent();
            if (!FlowUtils.idsMatch(targetRoot, sourceRoot)) {
                return false;
            }
        }
        PathStep[] targetSteps = target.getSteps();
        PathStep[] sourceSteps = source.getSteps();
        int targetCount = 0;
        int sourceCount = 0;
        if (targetSteps != null) {
            targetCount = targetSteps.length;
        }
        if (sourceSteps != null) {
            sourceCount = sourceSteps.length;
        }
        if (targetCount != sourceCount) {
            return false;
        }
        for (int i = 0; i < targetCount; ++i) {
            if (!FlowUtils.idsMatch(targetSteps[i].getFrom(), sourceSteps[i].getFrom())) {
                return false;
            }
            if (FlowUtils.idsMatch(targetSteps[i].getTo(), sourceSteps[i].getTo())) continue;
            return false;
        }
        return true;
    }

    /**
     * Two states match when they are the same object, both null, both with null ids, or with equal
     * ids. Example: two distinct states whose id is "x" match; a state with id "x" against one
     * with a null id does not.
     */
    protected static boolean idsMatch(ComponentState target, ComponentState source) {
        if (target == source) {
            return true;
        }
        if (target == null && source == null) {
            return true;
        }
        if (target == null || source == null) {
            return false;
        }
        String targetId = target.getId();
        String sourceId = source.getId();
        if (targetId == null && sourceId == null) {
            return true;
        }
        if (targetId == null || sourceId == null) {
            return false;
        }
        return targetId.equals(sourceId);
    }

    /**
     * Applies the same id rule as idsMatch, written inline, to the components and then to each
     * binding at the same position, so order matters: bindings [a, b] do not match [b, a], and a
     * length difference fails at once.
     */
    protected static boolean routesMatch(ColumnSetting target, ColumnSetting source) {
        ComponentState targetState = target.getComponent();
        ComponentState sourceState = source.getComponent();
        if (targetState != null || sourceState != null) {
            if (targetState == null || sourceState == null) {
                return false;
            }
            String targetId = targetState.getId();
            String sourceId = sourceState.getId();
            if ((targetId != null || sourceId != null) && (targetId == null || sourceId == null || !targetId.equals(sourceId))) {
                return false;
            }
        }
        ComponentState[] targetStates = target.getBindings();
        ComponentState[] sourceStates = source.getBindings();
        int targetCount = 0;
        int sourceCount = 0;
        if (targetStates != null) {
            targetCount = targetStates.length;
        }
        if (sourceStates != null) {
            sourceCount = sourceStates.length;
        }
        if (targetCount != sourceCount) {
            return false;
        }
        for (int i = 0; i < targetCount; ++i) {
            ComponentState targetBinding = targetStates[i];
            ComponentState sourceBinding = sourceStates[i];
            if (targetBinding != null || sourceBinding != null) {
                if (targetBinding == null || sourceBinding == null) {
                    return false;
                }
                String targetId = targetBinding.getId();
                String sourceId = sourceBinding.getId();
                if ((targetId != null || sourceId != null) && (targetId == null || sourceId == null || !targetId.equals(sourceId))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds a throwaway path from the pruned tree with the artifact's routes and returns the
     * first stored path that matches it, so the caller gets the artifact's own Path object.
     * Returns null when the artifact has no paths or none match.
     */
    public static Path findPath(Artifact artifact, PathBuilder tree) {
        FlowUtils.pruneTree(tree);
        Path duplicate = FlowUtils.buildPath(tree, artifact.getRoutes());
        Path[] paths = artifact.getPaths();
        if (paths != null) {
            for (int i = 0; i < paths.length; ++i) {
                if (!FlowUtils.pathsMatch(duplicate, paths[i], true)) continue;
                return paths[i];
            }
            for (int i = 0; i < paths.length; ++i) {
                if (!FlowUtils.pathsMatch(duplicate, paths[i], false)) continue;
                return paths[i];
            }
        }
        return null;
    }

    /**
     * Each built path is cached in built, and the second loop runs only after the first has filled
     * every slot without returning. Building a path prunes each source tree in place.
     */
    public static PathBuilder findMatchingNode(PathTreeSource source, Path path, ColumnSetting[] routes) {
        int count = source.getCount();
        PathBuilder[] trees = new PathBuilder[count];
        Path[] built = new Path[count];
        for (int i = 0; i < count; ++i) {
            trees[i] = source.getTree(i);
            built[i] = FlowUtils.buildPath(trees[i], routes);
            if (!FlowUtils.pathsMatch(built[i], path, true)) continue;
            return trees[i];
        }
        for (int i = 0; i < count; ++i) {
            if (!FlowUtils.pathsMatch(built[i], path, false)) continue;
            return trees[i];
        }
        return null;
    }

    /**
     * The binding is converted into a template route, and a stored route is returned only when its
     * component id and its ordered binding ids match the template's.
     */
    public static ColumnSetting findRoute(Artifact artifact, ColumnSelection binding) {
        ColumnSetting template = FlowUtils.toRoute(binding);
        ColumnSetting[] routes = artifact.getRoutes();
        if (routes != null) {
            for (int i = 0; i < routes.length; ++i) {
                if (!FlowUtils.routesMatch(template, routes[i])) continue;
                return routes[i];
            }
        }
        return null;
    }

    /**
     * Reverse lookup of findRoute: returns the first binding whose converted template matches the
     * route, or null when bindings is null or nothing matches.
     */
    public static ColumnSelection findBinding(ColumnSelection[] bindings, ColumnSetting route) {
        if (bindings != null) {
            int count = bindings.length;
            for (int i = 0; i < count; ++i) {
                ColumnSelection binding = bindings[i];
                ColumnSetting template = FlowUtils.toRoute(binding);
                if (!FlowUtils.routesMatch(template, route)) continue;
                return bindings[i];
            }
        }
        return null;
    }

    /**
     * Rebuilds selections from stored routes: each route's component is mapped to a canvas slot
     * type, the first top-level column of that type becomes the group, and each bound state is
     * mapped to the first child of its slot type. Routes whose component, group or every binding
     * cannot be resolved are skipped, and selection order follows the route's binding order.
     * Returns null when no route yields a selection.
     */
    public static ColumnSelection[] buildBindings(Artifact artifact, ColumnList list, Canvas canvas) {
        ColumnSelection[] bindings = null;
        ColumnSetting[] routes = artifact.getRoutes();
        ColumnType rootType = null;
        if (routes != null) {
            TreeGroup group = null;
            Column[] children = null;
            ComponentState[] stateList = null;
            TreeGroup[] roots = list.getColumns();
            List bindingList = FlowUtils.newList();
            for (int i = 0; i < routes.length; ++i) {
                ComponentState component = routes[i].getComponent();
                stateList = routes[i].getBindings();
                rootType = FlowUtils.findSlot(component, canvas);
                if (rootType == null) continue;
                group = null;
                children = null;
                for (int j = 0; group == null && j < roots.length; ++j) {
                    if (roots[j].getType() != rootType) continue;
                    group = roots[j];
                    children = group.getChildren();
                }
                if (group == null || children == null) continue;
                List selections = FlowUtils.newList();
                if (stateList != null) {
                    for (int j = 0; j < stateList.length; ++j) {
                        ColumnType selectionType = FlowUtils.findSlot(stateList[j], canvas);
                        if (selectionType == null) continue;
                        Column selection = null;
                        for (int k = 0; selection == null && k < children.length; ++k) {
                            if (children[k].getType() != selectionType) continue;
                            selection = children[k];
                        }
                        if (selection == null) continue;
                        selections.add(selection);
                    }
                }
                if (selections.isEmpty()) continue;
                bindingList.add(new ColumnSelection(group, selections));
            }
            if (!bindingList.isEmpty()) {
                bindings = new ColumnSelection[bindingList.size()];
                bindingList.toArray(bindings);
            }
        }
        return bindings;
    }

    /**
     * Scans the canvas item list for a NamedValue whose value is the very same state object, not
     * an equal one, and returns the first; items that are not NamedValue are skipped, and null is
     * returned when none matches.
     */
    protected static ColumnType findSlot(ComponentState state, Canvas canvas) {
        Vector<ColumnType> types = (Vector<ColumnType>)canvas.getItemList();
        for (ColumnType type : types) {
            if (!(type instanceof NamedValue) || ((NamedValue)type).getValue() != state) continue;
            return type;
        }
        return null;
    }

    /**
     * Sorts the caller's array in place with NodeComparator, then names each path with the
     * localized "Invalid Path" label and its one-based position in sorted order. No routes are
     * passed, so steps are recorded only after predecessors with two or more children.
     */
    public static Path[] buildPaths(PathBuilder[] trees) {
        int count = trees.length;
        Path[] paths = new Path[count];
        Arrays.sort(trees, new NodeComparator());
        for (int i = 0; i < count; ++i) {
            String name = Messages.getInstance().getString("Invalid Path") + (i + 1);
            paths[i] = FlowUtils.buildNamedPath(trees[i], null, name);
        }
        return paths;
    }

    /**
     * The array is copied before sorting, so the order of the artifact's own path array is left as
     * it was; a null array passes through.
     */
    public static Path[] sortedPaths(Artifact artifact) {
        Path[] paths = artifact.getPaths();
        if (paths != null) {
            Path[] copy = new Path[paths.length];
            for (int i = 0; i < paths.length; ++i) {
                copy[i] = paths[i];
            }
            Arrays.sort(copy, new PathComparator());
            paths = copy;
        }
        return paths;
    }

    /**
     * Builds an artifact with no extra bindings or routes.
     */
    public static Artifact createArtifact(PathTreeSource source, String title) {
        return FlowUtils.createArtifactFull(source, null, null, title);
    }

    /**
     * Routes are derived from the given selections through toRoute.
     */
    public static Artifact createArtifactWithBindings(PathTreeSource source, ColumnSelection[] selections, String title) {
        return FlowUtils.createArtifactFull(source, selections, null, title);
    }

    /**
     * The given routes are merged over the new artifact's own routes.
     */
    public static Artifact createArtifactWithRoutes(PathTreeSource source, ColumnSetting[] routes, String title) {
        return FlowUtils.createArtifactFull(source, null, routes, title);
    }

    /**
     * Routes start from whatever the new artifact already holds, then binding-derived routes are
     * merged in, and explicit routes are merged as the target so that a shared component keeps the
     * explicit route object with its bindings first. One path is built per source tree; paths are
     * named by each tree's position after sorting with NodeComparator, while the path array itself
     * stays in source order.
     */
    protected static Artifact createArtifactFull(PathTreeSource source, ColumnSelection[] bindings, ColumnSetting[] routes, String title) {
        Artifact artifact = new Artifact(title);
        int bc = 0;
        if (bindings != null) {
            bc = bindings.length;
        }
        ColumnSetting[] routeList = artifact.getRoutes();
        ColumnSetting[] newRoutes = new ColumnSetting[bc];
        for (int i = 0; i < bc; ++i) {
            newRoutes[i] = FlowUtils.toRoute(bindings[i]);
        }
        // Both flags are true, so every route survives and bindings of paired routes are combined;
        // if both inputs are empty the result is null.
        routeList = FlowUtils.mergeRoutes(routeList, newRoutes, true, true);
        if (routes != null) {
            routeList = FlowUtils.mergeRoutes(routes, routeList, true, true);
        }
        artifact.setRoutes(routeList);
        int count = source.getCount();
        Path[] paths = new Path[count];
        Map<PathBuilder, Path> map = FlowUtils.newMap();
        PathBuilder[] trees = new PathBuilder[count];
        for (int i = 0; i < count; ++i) {
            trees[i] = source.getTree(i);
            paths[i] = FlowUtils.buildPath(trees[i], routeList);
            map.put(trees[i], paths[i]);
        }
        Arrays.sort(trees, new NodeComparator());
        for (int i = 0; i < count; ++i) {
            // The cast holds because buildPath returns what buildNamedPath builds, which is an
            // EditablePath.
            EditablePath ePath = (EditablePath)map.get(trees[i]);
            ePath.setName(Messages.getInstance().getString("Path") + (i + 1));
            // Recording the default name lets mergePaths later tell an untouched path name from
            // one that was renamed.
            ePath.setDefaultName(ePath.getName());
        }
        artifact.setPaths(paths);
        return artifact;
    }

    /**
     * Recurses into composite branches first. An open ClosableNode not yet closed in this tree is
     * closed and the two steps before it are removed. An unfinished FlowLoopNode start marker is
     * completed and the two steps after it are removed. A marker that is both start and end,
     * following a ClosableNode, may cut the tree off at the marker and end the walk. The tree is
     * changed in place and returned.
     */
    public static PathBuilder pruneTree(PathBuilder tree) {
        int count = tree.getStepCount();
        for (int i = 0; i < count; ++i) {
            ClosableNode closable;
            Column o = tree.getStep(i);
            if (o instanceof CompositeNode) {
                CompositeNode loop = (CompositeNode)o;
                int offset = tree.getSegmentIndex(loop, i);
                List branches = loop.getBranches(tree, offset - 1);
                int bc = branches.size();
                for (int j = 0; j < bc; ++j) {
                    FlowUtils.pruneTree((PathBuilder)branches.get(j));
                }
                if (!loop.isOpen() || !(loop instanceof ClosableNode)) continue;
                closable = (ClosableNode)loop;
                if (closable.isClosedIn(tree)) continue;
                closable.closeIn(tree);
                // The higher index is removed first so the second removal still hits the intended
                // step.
                tree.removeStepAt(i - 1);
                tree.removeStepAt(i - 2);
                count -= 2;
                continue;
            }
            if (!(o instanceof LoopMarker)) continue;
            LoopMarker loop2 = (LoopMarker)o;
            if (!loop2.isEnd()) {
                if (!(loop2 instanceof FlowLoopNode)) continue;
                FlowLoopNode node = (FlowLoopNode)loop2;
                if (node.isComplete(tree)) continue;
                node.complete(tree);
                // Again removed from the higher index down so i + 1 is not shifted before its own
                // removal.
                tree.removeStepAt(i + 2);
                tree.removeStepAt(i + 1);
                count -= 2;
                continue;
            }
            if (!loop2.isStart() || !(loop2 instanceof FlowLoopNode)) continue;
            int targetCount = loop2.getCount();
            o = tree.getStep(i - 1);
            // The step just before the marker must be a ClosableNode; otherwise the marker is left
            // alone.
            if (!(o instanceof ClosableNode)) continue;
            closable = (ClosableNode)o;
            List variations = closable.getBranches(tree, tree.getSegmentIndex(closable, i - 1) - 1);
            // validate turns true when some branch leads to a node with no children or with any
            // child other than this marker. Example: if every branch node's only child is this
            // marker, nothing is changed.
            boolean validate = false;
            for (int j = 0; j < variations.size(); ++j) {
                Column o2 = ((Reference)variations.get(j)).getNode();
                Column[] children = o2.getChildren();
                if (children == null || children.length == 0) {
                    validate = true;
                    break;
                }
                for (int k = 0; k < children.length; ++k) {
                    if (children[k] == loop2) continue;
                    validate = true;
                    break;
                }
            }
            if (!validate) continue;
            loop2.setMarked(true);
            // Deletes from the last step back to the marker itself, keeping each index valid while
            // count shrinks.
            for (int j = count - 1; j >= i; --j) {
                tree.removeStepAt(j);
                --count;
            }
            for (int j = 0; j < variations.size(); ++j) {
                Reference ref = (Reference)variations.get(j);
                Column targetNode = ref.getNode();
                boolean choice = false;
                // A branch reference is applied only when its node is one of the marker's targets,
                // compared by identity.
                for (int k = 0; !choice && k < targetCount; ++k) {
                    choice = targetNode == loop2.getTarget(k);
                }
                if (!choice) continue;
                ref.apply();
            }
            // The walk stops here, so at most one such cut happens per pruneTree call.
            break;
        }
        return tree;
    }

    /**
     * Uses the localized "Path" label as the name; buildNamedPath prunes the tree again.
     */
    protected static Path buildPath(PathBuilder tree, ColumnSetting[] routes) {
        FlowUtils.pruneTree(tree);
        return FlowUtils.buildNamedPath(tree, routes, Messages.getInstance().getString("Path"));
    }

    /**
     * The root component comes from the first step's type, which must be a NamedValue; an empty
     * tree leaves the component unset and gives an empty step array.
     */
    protected static Path buildNamedPath(PathBuilder tree, ColumnSetting[] routes, String name) {
        FlowUtils.pruneTree(tree);
        EditablePath path = new EditablePath();
        path.setName(name);
        path.setDefaultName(path.getName());
        if (tree.getStepCount() > 0) {
            path.setComponent(((NamedValue)tree.getStep(0).getType()).getValue());
        }
        List<PathStep> pathList = FlowUtils.newList();
        FlowUtils.collectMarkers(tree, routes, null, pathList);
        PathStep[] pathSteps = new PathStep[pathList.size()];
        pathList.toArray(pathSteps);
        path.setSteps(pathSteps);
        return path;
    }

    /**
     * A step from predecessor to node is recorded when the predecessor has at least two children
     * or when its component is the very object of some route's component. The predecessor is the
     * previous step, or parent for the first step, so a top-level first step with null parent is
     * never recorded. Composite nodes record nothing themselves but pass themselves as parent to
     * their branches. Example: P with children [A, B] followed by A records P→A; a plain chain
     * with no routes records nothing.
     */
    protected static void collectMarkers(PathBuilder tree, ColumnSetting[] routes, Column parent, List pathList) {
        int tc = tree.getStepCount();
        for (int i = 0; i < tc; ++i) {
            Column node = tree.getStep(i);
            Column node2 = parent;
            if (i > 0) {
                node2 = tree.getStep(i - 1);
            }
            if (node instanceof CompositeNode) {
                CompositeNode loop = (CompositeNode)node;
                int offset = tree.getSegmentIndex(loop, i);
                List variations = loop.getBranches(tree, offset - 1);
                for (int j = 0; j < variations.size(); ++j) {
                    FlowUtils.collectMarkers((PathBuilder)variations.get(j), routes, node, pathList);
                }
                continue;
            }
            boolean capture = false;
            if (node2 != null) {
                ComponentState source;
                Column[] children = node2.getChildren();
                capture |= children != null && children.length >= 2;
                // The route scan runs only when the child-count test has not already chosen to
                // capture, and it stops at the first match.
                if (routes != null && !capture) {
                    source = ((NamedValue)node2.getType()).getValue();
                    for (int j = 0; !capture && j < routes.length; ++j) {
                        capture |= routes[j].getComponent() == source;
                    }
                }
                if (capture) {
                    source = ((NamedValue)node2.getType()).getValue();
                    ComponentState target = ((NamedValue)node.getType()).getValue();
                    PathStep step = new PathStep();
                    step.setFrom(source);
                    step.setTo(target);
                    pathList.add(step);
                }
            }
        }
    }

    /**
     * The root comes from the binding's column type and the bindings from the selected columns in
     * list order; every type involved must be a NamedValue. An empty selection gives an empty
     * bindings array.
     */
    public static ColumnSetting toRoute(ColumnSelection binding) {
        ColumnSetting route = new ColumnSetting();
        ComponentState root = ((NamedValue)binding.getColumn().getType()).getValue();
        List children = binding.getSelectedColumns();
        ComponentState[] bindings = new ComponentState[children.size()];
        for (int i = 0; i < bindings.length; ++i) {
            bindings[i] = ((NamedValue)((Column)children.get(i)).getType()).getValue();
        }
        route.setComponent(root);
        route.setBindings(bindings);
        return route;
    }

    /**
     * Factory used for the tree-to-path lookup in createArtifactFull.
     */
    public static Map newMap() {
        return new RowMap();
    }

    /**
     * Factory for the raw mutable lists used throughout this class.
     */
    public static List newList() {
        return new ArrayList();
    }

    /**
     * Shallow copy, so callers can remove from it without changing the original collection.
     */
    public static List copyToList(Collection originals) {
        return new ArrayList(originals);
    }
}
