package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.BoundedRangeModel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.event.ChangeListener;

/**
 * Manages move/resize alignment for a Canvas.
 */
public final class ConnectorRouter
{
    /**
     * Marker for an IndexedSnapItem that has no specific handle. In that case adjustPoint tries
     * both the StartComparator and the EndComparator offsets on each side instead of picking one
     * by index.
     */
    public static final int NO_INDEX = -1;

    /**
     * Snap radius in pixels. Every probe loop runs 2 * 5 + 1 = 11 times, stepping the offsets 0,
     * +1, -1, +2, -2 and so on up to +5, -5. The nearest candidate is therefore met first, and a
     * positive offset is met before the negative one of the same size.
     */
    private static final int SNAP_DISTANCE = 5;

    /**
     * Colour for the selection layers drawn by paintLayers; the span guides use
     * ALT_HIGHLIGHT_COLOR instead.
     */
    private static final Color HIGHLIGHT_COLOR = new java.awt.Color(250, 160, 20);

    /**
     * One-pixel butt-capped stroke with equal 3-pixel dashes and gaps. It is set for the selection
     * layers and the previous stroke is restored after painting.
     */
    private static final java.awt.BasicStroke DASHED_STROKE = new java.awt.BasicStroke(1.0f, java.awt.BasicStroke.CAP_BUTT, java.awt.BasicStroke.JOIN_MITER,
                                                                                       10.0f, new float[] { 3.0f }, 0.0f);

    private static final int PADDING = 10;

    private static final int MARGIN = SNAP_DISTANCE + 1;

    private static final int SPACING = MARGIN;

    /**
     * Colour for the span guides drawn by paintHighlights. Those are painted after the layers, so
     * spans appear on top of them.
     */
    private static final Color ALT_HIGHLIGHT_COLOR = new java.awt.Color(250, 90, 20);

    /**
     * Same dash pattern as DASHED_STROKE, kept as its own constant for the span guides.
     */
    private static final java.awt.BasicStroke ALT_DASHED_STROKE = new java.awt.BasicStroke(1.0f, java.awt.BasicStroke.CAP_BUTT, java.awt.BasicStroke.JOIN_MITER,
                                                                                           10.0f, new float[] { 3.0f }, 0.0f);

    /**
     * Raw map from a type key or component name to its GuideRules. Being static, it is shared by
     * every router: register writes to it and lookupPolicy reads it.
     */
    private static final HashMap registry = new HashMap();

    /**
     * Fallback GuideRules that lookupPolicy returns for any key with no registered entry.
     */
    private static final DefaultSnapper DEFAULT_POLICY = new DefaultSnapper();

    /**
     * Shared acceptor consulted by isBoxCandidate, isShapeCandidate, acceptsDrop and
     * findNestedRoute. While it is null, all four reject, so no box or Element2 route can start.
     */
    private static GuideAcceptor checker;

    /**
     * Canvas that gets repainted and whose visible rectangle bounds full-length guide lines; a
     * nested router shares its parent's host.
     */
    private final Canvas host;


    private static HashMap getRegistry()
    {
        return registry;
    }

    private static DefaultSnapper getDefaultPolicy()
    {
        return DEFAULT_POLICY;
    }

    /**
     * Entries are replaced, not merged, so the last registration under a key wins for every
     * router. Registering null makes lookupPolicy fall back to the default.
     */
    public static void register(String key, GuideRules policy)
    {
        getRegistry().put(key, policy);
    }

    /**
     * Always returns a usable policy: a missing key and a null entry both yield DEFAULT_POLICY, so
     * callers never need to null-check the result.
     */
    static GuideRules lookupPolicy(String key)
    {
        GuideRules policy = (GuideRules) getRegistry().get(key);
        if (policy == null)
        {
            policy = getDefaultPolicy();
        }

        return policy;
    }

    /**
     * Because the field is static, setting it changes the behaviour of every router at once.
     */
    public static void setChecker(GuideAcceptor value)
    {
        checker = value;
    }

    private static GuideAcceptor getChecker()
    {
        return checker;
    }

    /**
     * Pane whose two scroll bar models carry the shared scroll listener. A nested router is given
     * the same pane when it is created.
     */
    private JScrollPane scrollPane;
    private BoundedRangeModel horizontalModel;
    private BoundedRangeModel verticalModel;

    /**
     * Created on first use and reused for both models, so removeChangeListener is always passed
     * the same instance that was added.
     */
    private ChangeListener scrollListener;


    /**
     * A new router starts disabled and without a scroll pane. setEnabled(true) is needed before
     * any route can start.
     */
    public ConnectorRouter(Canvas component)
    {
        host = component;
    }

    Canvas getHost()
    {
        return host;
    }

    /**
     * Attaches the change listener to the scroll bar models of the scroll pane.
     */
    public void setScrollPane(JScrollPane value)
    {
        // Both models are detached before the pane changes, so the listener never stays on the old
        // pane's bars. A null pane leaves both models detached, a bar or model that is null is
        // skipped, and passing the pane already held does nothing.
        if (scrollPane != value)
        {
            setHorizontalModel(null);
            setVerticalModel(null);
            scrollPane = value;
            if (scrollPane != null)
            {
                JScrollBar horizontalScrollBar = scrollPane.getHorizontalScrollBar();
                JScrollBar verticalScrollBar = scrollPane.getVerticalScrollBar();
                if (horizontalScrollBar != null)
                {
                    BoundedRangeModel horizontalModel = horizontalScrollBar.getModel();
                    if (horizontalModel != null)
                    {
                        setHorizontalModel(horizontalModel);
                    }
                }

                if (verticalScrollBar != null)
                {
                    BoundedRangeModel verticalModel = verticalScrollBar.getModel();
                    if (verticalModel != null)
                    {
                        setVerticalModel(verticalModel);
                    }
                }
            }
        }
    }

    private JScrollPane getScrollPane()
    {
        return scrollPane;
    }

    /**
     * The identity check keeps the listener from being added twice to one model. The old model
     * loses the listener before the new model gains it.
     */
    private void setHorizontalModel(BoundedRangeModel value)
    {
        if (horizontalModel != value)
        {
            if (horizontalModel != null)
            {
                ChangeListener listener = getScrollListener();
                horizontalModel.removeChangeListener(listener);
            }

            horizontalModel = value;
            if (value != null)
            {
                value.addChangeListener(getScrollListener());
            }
        }
    }

    /**
     * Mirrors setHorizontalModel for the vertical scroll bar model.
     */
    private void setVerticalModel(BoundedRangeModel value)
    {
        if (verticalModel != value)
        {
            if (verticalModel != null)
            {
                ChangeListener listener = getScrollListener();
                verticalModel.removeChangeListener(listener);
            }

            verticalModel = value;
            if (value != null)
            {
                value.addChangeListener(getScrollListener());
            }
        }
    }

    private ChangeListener getScrollListener()
    {
        if (scrollListener == null)
        {
            scrollListener = new SnapChangeListener(this);
        }

        return scrollListener;
    }

    /**
     * Guards every route start and isActiveWorker. Because setEnabled also resets, disabling drops
     * any stored route.
     */
    private boolean enabled;

    /**
     * Resetting on both transitions clears the stored results, the painted guides and the nested
     * router, so a re-enabled router starts from nothing.
     */
    public void setEnabled(boolean value)
    {
        if (enabled != value)
        {
            enabled = value;
            reset();
        }
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * Source of the last finished task. It and lastContext are nulled when a new route starts and
     * are set together by finishWorker; currentState needs both to be non-null.
     */
    private ToolContext lastSource;
    private SnapTable lastContext;
    /**
     * Task currently building a table. While it is non-null, currentState returns null, and
     * finishWorker accepts results only from the task held here.
     */
    private SnapTask worker;

    /**
     * Package-visible per-side state; the shown code only clears these four fields, in reset.
     */
    SnapLayer verticalSelection;
    SnapLayer horizontalSelection;
    GuideLine verticalSpan;
    GuideLine horizontalSpan;

    /**
     * Starts a box move route. The box must pass both the static acceptor and the policy for its
     * type key, tested against itself with bounds considered. Clearing lastSource and lastContext
     * first makes currentState return null until the new task finishes. The worker is stored
     * before start, so even a task that finishes at once is matched by finishWorker. A rejected
     * box resets the router instead.
     */
    public void beginRouteFromShape(Box component)
    {
        if (isEnabled() && component != null
         && isBoxCandidate(component, component, true, lookupPolicy(component.getTypeKey())))
        {
            lastContext = null;
            lastSource = null;

            // Set the properties for the worker thread
            SnapItemAdapter source = new SnapItemAdapter(this, component);
            SnapTable context = new SnapTable();

            SnapTask task = new GuideLayoutTask(this, source, context);
            worker = task;
            task.start();
        }
        else
        {
            reset();
        }
    }

    /**
     * Same flow for a named component. Its policy is looked up by getName and applyTarget replaces
     * the acceptor check, so this start does not depend on a GuideAcceptor being set.
     */
    public void beginRouteFromPort(NamedComponent component)
    {
        if (isEnabled() && component != null
         && lookupPolicy(component.getName()).applyTarget(component, true))
        {
            lastContext = null;
            lastSource = null;

            // Set the properties for the worker thread
            SnapItemAdapter source = new SnapItemAdapter(this, component);
            SnapTable context = new SnapTable();

            SnapTask task = new GuideLayoutTask(this, source, context);
            worker = task;
            task.start();
        }
        else
        {
            reset();
        }
    }

    /**
     * Like beginRouteFromShape, but records a handle index; adjustPoint uses the index to choose
     * which comparator offset applies on each side, and NO_INDEX means both.
     */
    public void beginRouteFromShapeAt(Box component, int index)
    {
        if (isEnabled() && component != null
         && isBoxCandidate(component, component, true, lookupPolicy(component.getTypeKey())))
        {
            lastContext = null;
            lastSource = null;

            // Set the properties for the worker thread
            IndexedSnapItem source = new IndexedSnapItem(this, component, index);
            SnapTable context = new SnapTable();

            SnapTask task = new GuideLayoutTask(this, source, context);
            worker = task;
            task.start();
        }
        else
        {
            reset();
        }
    }

    /**
     * Named-component counterpart of beginRouteFromShapeAt, gated by applyTarget instead of the
     * acceptor.
     */
    public void beginRouteFromPortAt(NamedComponent component, int index)
    {
        if (isEnabled() && component != null && lookupPolicy(component.getName()).applyTarget(component, true))
        {
            lastContext = null;
            lastSource = null;

            // Set the properties for the worker thread
            IndexedSnapItem source = new IndexedSnapItem(this, component, index);
            SnapTable context = new SnapTable();

            SnapTask task = new GuideLayoutTask(this, source, context);
            worker = task;
            task.start();
        }
        else
        {
            reset();
        }
    }

    /**
     * Starts a route for an Element2 item, which must pass isShapeCandidate. A SelectionSnapTask
     * builds the table from a PointItemSource holding the item and the grab point; that source
     * later drives the PointItemSource branches of adjustPoint and of the painting.
     */
    public void beginRouteFromSegment(Element2 item, Point point)
    {
        if (isEnabled() && item != null
         && isShapeCandidate(item, item, true, lookupPolicy(item.getTypeKey())))
        {
            lastContext = null;
            lastSource = null;

            // Set the properties for the worker thread
            PointItemSource source = new PointItemSource(this, item, point);
            SnapTable context = new SnapTable();

            SnapTask task = new SelectionSnapTask(this, source, context);
            worker = task;
            task.start();
        }
        else
        {
            reset();
        }
    }

    /**
     * Lets a running task see whether it has been superseded: a newer start, a reset or disabling
     * all make this false for the old task.
     */
    boolean isActiveWorker(SnapTask source)
    {
        return isEnabled() && worker == source;
    }

    /**
     * The identity check drops the results of a stale task. The accepted task's source and table
     * become the state that currentState exposes.
     */
    void finishWorker(SnapTask source)
    {
        if (worker == source && source != null)
        {
            worker = null;
            lastSource = source.getSource();
            lastContext = source.getLines();
        }
    }

    /**
     * Router for an Element2 route inside the box routed here. It is created by
     * forwardRouteToNested and dropped by reset.
     */
    private ConnectorRouter nested;

    /**
     * Only items whose policy reports isActive are forwarded, and nothing happens when this router
     * is disabled or the item is null. The nested router is created once with this router's host,
     * scroll pane and enabled flag, then reused; each call restarts its route.
     */
    public void forwardRouteToNested(Element2 item, Point point)
    {
        if (isEnabled() && item != null && lookupPolicy(item.getTypeKey()).isActive())
        {
            ConnectorRouter nestedManager = nested;
            if (nestedManager == null)
            {
                nestedManager = new ConnectorRouter(getHost());
                nestedManager.setScrollPane(getScrollPane());
                nestedManager.setEnabled(isEnabled());
                nested = nestedManager;
            }

            nestedManager.beginRouteFromSegment(item, point);
        }
    }

    /**
     * Snapshot of the finished route, or null while a worker runs or before any task has finished.
     * The fields are read into locals once, so the checks and the binding use the same values.
     */
    private GuideBinding currentState()
    {
        SnapTask currentWorker = worker;
        ToolContext source = lastSource;
        SnapTable context = lastContext;
        if (currentWorker != null || source == null || context == null)
        {
            return null;
        }

        return new GuideBinding(this, source, context);
    }

    /**
     * With no worker running and results stored, re-runs a task over the same source and table:
     * GuideLayoutTask for an AlignmentTarget, otherwise SelectionSnapTask for an ItemSource. With
     * a worker running, restarts the route from that worker's own source through the matching
     * beginRouteFrom method, which replaces the worker so the old task's results are ignored. With
     * neither, nothing happens.
     */
    final void resumeRouting()
    {
        SnapTask currentWorker = worker;
        ToolContext source = lastSource;
        SnapTable context = lastContext;
        if (currentWorker == null && source != null && context != null)
        {
            if (source instanceof AlignmentTarget)
            {
                AlignmentTarget target = (AlignmentTarget) source;
                // Set the properties for the worker thread
                SnapTask task = new GuideLayoutTask(this, target, context);
                worker = task;
                task.start();
            }
            else if (source instanceof ItemSource)
            {
                ItemSource target = (ItemSource) source;
                // Set the properties for the worker thread
                SnapTask task = new SelectionSnapTask(this, target, context);
                worker = task;
                task.start();
            }
        }
        else if (currentWorker != null)
        {
            source = currentWorker.getSource();
            if (source instanceof SnapItemAdapter)
            {
                SnapItemAdapter target = (SnapItemAdapter) source;
                // A non-null selected box restarts as a shape route; otherwise the adapter's named
                // source restarts as a port route. Both keep the same kind of source adapter as
                // before.
                Box shape = target.getSelected();
                if (shape != null)
                {
                    beginRouteFromShape(shape);
                }
                else
                {
                    beginRouteFromPort(target.getSource());
                }
            }
            else if (source instanceof IndexedSnapItem)
            {
                IndexedSnapItem target = (IndexedSnapItem) source;
                Box shape = target.getSelected();
                if (shape != null)
                {
                    beginRouteFromShapeAt(shape, target.getIndex());
                }
                else
                {
                    beginRouteFromPortAt(target.getSource(), target.getIndex());
                }
            }
            else if (source instanceof PointItemSource)
            {
                PointItemSource target = (PointItemSource) source;
                beginRouteFromSegment(target.getItem(), target.getPoint());
            }
        }
    }

    /**
     * True only when valueObject is the box routed here and value is the Element2 of the nested
     * route. valueObject is cast to Component, so when value is non-null a non-Component argument
     * throws ClassCastException.
     */
    public boolean isRoutedTo(ColumnType valueObject, Element2 value)
    {
        if (value != null)
        {
            SnapPair container = findNestedRoute((Component) valueObject);
            if (container != null)
            {
                return container.item == value;
            }
        }

        return false;
    }

    /**
     * Pairs this router's finished box route with the nested router's finished Element2 route.
     * Both routes must have finished, this side must hold a SnapItemAdapter whose selected box is
     * target, the nested side must hold a PointItemSource, and the acceptor must accept the box as
     * a container; otherwise the result is null. The self check keeps a router from pairing with
     * itself.
     */
    private SnapPair findNestedRoute(Component target)
    {
        ConnectorRouter nestedManager = nested;
        if (nestedManager != null && this != nestedManager)
        {
            GuideBinding state = currentState();
            GuideBinding nestedState = nestedManager.currentState();
            if (state == null || nestedState == null)
            {
                return null;
            }

            ToolContext source = state.getHolder();
            ToolContext nestedSource = nestedState.getHolder();
            if (source instanceof SnapItemAdapter && nestedSource instanceof PointItemSource)
            {
                SnapItemAdapter itemAdapter = (SnapItemAdapter) source;
                PointItemSource itemSource = (PointItemSource) nestedSource;
                Box item = itemAdapter.getSelected();
                Element2 connector = itemSource.getItem();
                if (item == target)
                {
                    GuideAcceptor checker = getChecker();
                    if (checker != null && checker.acceptsContainer(item))
                    {
                        return new SnapPair(this, nestedManager, connector);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Snaps point in place for the dragged component and returns the same Point object. A nested
     * pair takes precedence; otherwise the finished route's source type picks the branch, and the
     * component must be the one that route holds. Each branch that runs updates the active
     * selection and guide through both accessors and repaints when either changed. With no
     * finished route, point is returned untouched.
     */
    public Point adjustPoint(Component source, Point point)
    {
        SnapPair container = findNestedRoute(source);
        if (container != null)
        {
            // The nested router is asked to snap the centre of source rather than point itself:
            // point (100, 50) on a 40 by 20 component gives (120, 60).
            Point sourcePoint = new Point(point.x + source.getWidth() / 2,
                point.y + source.getHeight() / 2);
            // The centre is copied to ints first, because the nested adjustPoint changes and
            // returns the same Point, so sourcePoint and targetPoint end up as one object.
            int offsetX = sourcePoint.x;
            int offsetY = sourcePoint.y;
            Point targetPoint = container.otherManager.adjustPoint((Component) container.item, sourcePoint);
            offsetX -= targetPoint.x;
            offsetY -= targetPoint.y;
            // Point moves by exactly as much as the nested router moved the centre. If (120, 60)
            // came back as (123, 58), the offsets are -3 and 2, and point (100, 50) becomes (103,
            // 48).
            point.x -= offsetX;
            point.y -= offsetY;
            return point;
        }

        GuideBinding data = currentState();
        if (data != null)
        {
            ToolContext source2 = data.getHolder();
            if (source2 instanceof SnapItemAdapter)
            {
                SnapItemAdapter itemSource = (SnapItemAdapter) source2;
                Component item = itemSource.getComponent();
                if (item == source)
                {
                    // The SnapGeometry accessor drives the first set of searches and fills
                    // currentVerticalSelection. The GuideAccessorImpl accessor drives the second
                    // set and fills currentHorizontalSelection.
                    SnapGeometry horizontalGuide = new SnapGeometry(this);
                    GuideAccessorImpl verticalGuide = new GuideAccessorImpl(this);
                    if (source.isVisible())
                    {
                        GuideRules strategy = lookupPolicy(itemSource.getPolicyKey());
                        Rectangle sourceBounds = itemSource.getSourceBounds();
                        Rectangle targetBounds = item.getBounds();
                        // Account for the difference in geometry when checking guides.
                        int deltaX = horizontalGuide.getRectX(sourceBounds) - horizontalGuide.getRectX(targetBounds);
                        // The delta between the recorded source bounds and the component's present
                        // bounds is added to point before searching and removed in the finally
                        // block. The search thus runs in the table's geometry while the caller's
                        // point keeps its own. For example, reading 10 from the source bounds and
                        // 14 from the current bounds gives a delta of -4: a point at 14 is
                        // searched as 10, and a value of 12 written by a snap comes back as 16.
                        int deltaY = verticalGuide.getRectX(sourceBounds) - verticalGuide.getRectX(targetBounds);
                        try
                        {
                            horizontalGuide.setPointX(point, horizontalGuide.getPointX(point) + deltaX);
                            verticalGuide.setPointX(point, verticalGuide.getPointX(point) + deltaY);

                            /**
                             * Find the appropriate layer of selection.
                             */
                            SnapLayer currentVerticalSelection = null;
                            SnapLayer currentHorizontalSelection = null;
                            // Layers are searched only when the policy allows moving. canSnapTo
                            // and canSnapFrom then pick which of the two searches run; a skipped
                            // search leaves its layer null, which clears that side's selection
                            // when applied.
                            if (strategy.allowsMove(itemSource.getSelected(), itemSource.getSource()))
                            {
                                if (strategy.canSnapTo(itemSource.getSelected(), itemSource.getSource()))
                                {
                                    currentVerticalSelection = findAlignedLayer(horizontalGuide, point, itemSource, null, data);
                                }

                                if (strategy.canSnapFrom(itemSource.getSelected(), itemSource.getSource()))
                                {
                                    currentHorizontalSelection = findAlignedLayer(verticalGuide, point, itemSource, null, data);
                                }
                            }

                            // When resizing is allowed, routeAlignment also computes span guides
                            // and weighs them against the layers; otherwise only the layers are
                            // applied.
                            if (strategy.allowsResize(itemSource.getSelected(), itemSource.getSource()))
                            {
                                if (routeAlignment(horizontalGuide, verticalGuide, point, itemSource, strategy, currentVerticalSelection,
                                    currentHorizontalSelection, data))
                                {
                                    repaintDirty();
                                }
                            }
                            else
                            {
                                boolean changed = applyCandidate(horizontalGuide, point, currentVerticalSelection, null);
                                changed |= applyCandidate(verticalGuide, point, currentHorizontalSelection, null);
                                if (changed)
                                {
                                    repaintDirty();
                                }
                            }
                        }
                        finally
                        {
                            horizontalGuide.setPointX(point, horizontalGuide.getPointX(point) - deltaX);
                            verticalGuide.setPointX(point, verticalGuide.getPointX(point) - deltaY);
                        }
                    }
                    else
                    {
                        // An invisible component gets no snapping. Applying null to both sides
                        // clears any guides still shown for it.
                        boolean changed = applyCandidate(horizontalGuide, point, null, null);
                        changed |= applyCandidate(verticalGuide, point, null, null);
                        if (changed)
                        {
                            repaintDirty();
                        }
                    }
                }
            }
            else if (source2 instanceof IndexedSnapItem)
            {
                IndexedSnapItem itemSource = (IndexedSnapItem) source2;
                Component item = itemSource.getComponent();
                if (item == source)
                {
                    SnapGeometry horizontalGuide = new SnapGeometry(this);
                    GuideAccessorImpl verticalGuide = new GuideAccessorImpl(this);
                    GuideRules strategy = lookupPolicy(itemSource.getPolicyKey());
                    SnapLayer currentVerticalSelection = null;
                    SnapLayer currentHorizontalSelection = null;
                    if (strategy.allowsMove(itemSource.getSelected(), itemSource.getSource()))
                    {
                        Rectangle sourceBounds = itemSource.getSourceBounds();
                        Rectangle targetBounds = item.getBounds();
                        // Handle index recorded when the route began; it decides which comparator
                        // offsets are tried below.
                        int currentIndex = itemSource.getIndex();

                        boolean vertical = false;
                        boolean horizontal = false;
                        // Without a handle, both comparators are tried on each side. The second
                        // search receives the first one's layer as its base, so it keeps that
                        // layer unless it finds one at least as near. The identity test afterwards
                        // tells which comparator produced the final layer, so the matching offset
                        // is used when applying it.
                        if (currentIndex == NO_INDEX)
                        {
                            StartComparator reverseCompare = new StartComparator(this);
                            EndComparator forwardCompare = new EndComparator(this);
                            SnapLayer reverseVerticalSelection;
                            if (strategy.canSnapTo(itemSource.getSelected(), itemSource.getSource()))
                            {
                                reverseVerticalSelection = findIndexedLayer(reverseCompare, true, horizontalGuide, verticalGuide, point,
                                    itemSource, sourceBounds, targetBounds, currentVerticalSelection, data);
                                currentVerticalSelection = findIndexedLayer(forwardCompare, true, horizontalGuide, verticalGuide, point,
                                    itemSource, sourceBounds, targetBounds, reverseVerticalSelection, data);
                            }
                            else
                            {
                                reverseVerticalSelection = null;
                            }

                            SnapLayer forwardHorizontalSelection;
                            if (strategy.canSnapFrom(itemSource.getSelected(), itemSource.getSource()))
                            {
                                forwardHorizontalSelection = findIndexedLayer(forwardCompare, false, horizontalGuide, verticalGuide, point,
                                    itemSource, sourceBounds, targetBounds, currentHorizontalSelection, data);
                                currentHorizontalSelection = findIndexedLayer(reverseCompare, false, horizontalGuide, verticalGuide, point,
                                    itemSource, sourceBounds, targetBounds, forwardHorizontalSelection, data);
                            }
                            else
                            {
                                forwardHorizontalSelection = null;
                            }

                            // Apply with the comparator whose pass produced the selection.
                            if (reverseVerticalSelection == currentVerticalSelection)
                            {
                                // When the second pass returned its base unchanged, the layer came
                                // from the first pass and must be applied with that pass's
                                // comparator offset. Two null results also land here, which simply
                                // clears the selection.
                                vertical = applyIndexedLayer(reverseCompare, true, horizontalGuide, verticalGuide, point,
                                    sourceBounds, targetBounds, currentVerticalSelection);
                            }
                            else
                            {
                                vertical = applyIndexedLayer(forwardCompare, true, horizontalGuide, verticalGuide, point,
                                    sourceBounds, targetBounds, currentVerticalSelection);
                            }

                            if (forwardHorizontalSelection == currentHorizontalSelection)
                            {
                                horizontal = applyIndexedLayer(forwardCompare, false, horizontalGuide, verticalGuide, point,
                                    sourceBounds, targetBounds, currentHorizontalSelection);
                            }
                            else
                            {
                                horizontal = applyIndexedLayer(reverseCompare, false, horizontalGuide, verticalGuide, point,
                                    sourceBounds, targetBounds, currentHorizontalSelection);
                            }
                        }
                        else
                        {
                            // For a specific handle, indices 1, 2 and 8 use the StartComparator
                            // offset on this side, and 4, 5 and 6 use the EndComparator offset.
                            // Any other index, or a policy without canSnapTo, clears this side.
                            if (strategy.canSnapTo(itemSource.getSelected(), itemSource.getSource()))
                            {
                                switch (currentIndex)
                                {
                                    case 2:
                                    case 1:
                                    case 8:
                                        {
                                            StartComparator reverseCompare = new StartComparator(this);
                                            currentVerticalSelection = findIndexedLayer(reverseCompare, true, horizontalGuide, verticalGuide, point,
                                                itemSource, sourceBounds, targetBounds, currentVerticalSelection, data);
                                            vertical = applyIndexedLayer(reverseCompare, true, horizontalGuide, verticalGuide, point,
                                                sourceBounds, targetBounds, currentVerticalSelection);
                                            break;
                                        }

                                    case 6:
                                    case 5:
                                    case 4:
                                        {
                                        EndComparator forwardCompare = new EndComparator(this);
                                        currentVerticalSelection = findIndexedLayer(forwardCompare, true, horizontalGuide, verticalGuide, point,
                                            itemSource, sourceBounds, targetBounds, currentVerticalSelection, data);
                                        vertical = applyIndexedLayer(forwardCompare, true, horizontalGuide, verticalGuide, point,
                                            sourceBounds, targetBounds, currentVerticalSelection);
                                            break;
                                        }

                                    default:
                                        {
                                            vertical = applyCandidate(horizontalGuide, point, null, null);
                                            break;
                                        }
                                }
                            }
                            else
                            {
                                vertical = applyCandidate(horizontalGuide, point, null, null);
                            }

                            // On the other side, indices 2, 3 and 4 use the EndComparator offset,
                            // and 6, 7 and 8 use the StartComparator offset. Other indices, or a
                            // policy without canSnapFrom, clear it. Unlike the move branch, handle
                            // routes compute no span guides.
                            if (strategy.canSnapFrom(itemSource.getSelected(), itemSource.getSource()))
                            {
                                switch (currentIndex)
                                {
                                    case 3:
                                    case 2:
                                    case 4:
                                        {
                                            EndComparator forwardCompare = new EndComparator(this);
                                            currentHorizontalSelection = findIndexedLayer(forwardCompare, false, horizontalGuide, verticalGuide, point,
                                                itemSource, sourceBounds, targetBounds, currentHorizontalSelection, data);
                                            horizontal = applyIndexedLayer(forwardCompare, false, horizontalGuide, verticalGuide, point,
                                                sourceBounds, targetBounds, currentHorizontalSelection);
                                            break;
                                        }

                                    case 7:
                                    case 6:
                                    case 8:
                                        {
                                            StartComparator reverseCompare = new StartComparator(this);
                                            currentHorizontalSelection = findIndexedLayer(reverseCompare, false, horizontalGuide, verticalGuide, point,
                                                itemSource, sourceBounds, targetBounds, currentHorizontalSelection, data);
                                            horizontal = applyIndexedLayer(reverseCompare, false, horizontalGuide, verticalGuide, point,
                                                sourceBounds, targetBounds, currentHorizontalSelection);
                                            break;
                                        }

                                    default:
                                        {
                                            horizontal = applyCandidate(verticalGuide, point, null, null);
                                            break;
                                        }
                                }
                            }
                            else
                            {
                                horizontal = applyCandidate(verticalGuide, point, null, null);
                            }
                        }

                        if (vertical || horizontal)
                        {
                            repaintDirty();
                        }
                    }
                    else
                    {
                        // A policy that forbids moving clears both sides for this handle route.
                        boolean changed = applyCandidate(horizontalGuide, point, null, null);
                        changed |= applyCandidate(verticalGuide, point, null, null);
                        if (changed)
                        {
                            repaintDirty();
                        }
                    }
                }
            }
            else if (source2 instanceof PointItemSource)
            {
                // For an Element2 route, the item is matched against the component by reference,
                // and the policy is looked up by the item's own type key.
                PointItemSource itemSource = (PointItemSource) source2;
                Element2 item = itemSource.getItem();
                if (item == source)
                {
                    SnapGeometry horizontalGuide = new SnapGeometry(this);
                    GuideAccessorImpl verticalGuide = new GuideAccessorImpl(this);
                    GuideRules strategy = lookupPolicy(item.getTypeKey());

                    SnapLayer currentVerticalSelection = null;
                    SnapLayer currentHorizontalSelection = null;
                    // The first two searches probe around point itself with distance 0. When the
                    // policy also lets the shape move, the far end of the shape is probed as well,
                    // and each second search keeps the nearer of the two results as its base.
                    if (strategy.canShapeSnap(item))
                    {
                        currentVerticalSelection = findPointLayer(horizontalGuide, horizontalGuide.getPointX(point), 0, currentVerticalSelection, data);
                        currentHorizontalSelection = findPointLayer(verticalGuide, verticalGuide.getPointX(point), 0, currentHorizontalSelection, data);

                        if (strategy.canShapeMove(item))
                        {
                            // First the end points
                            int sourceX0 = item.getStartX();
                            // The shape's extent comes from its start and end coordinates and is
                            // negative when the end lies before the start. For example, start (10,
                            // 20) and end (40, 25) give a 30 by 5 rectangle at (10, 20).
                            int sourceY0 = item.getStartY();
                            int sourceX1 = item.getEndX();
                            int sourceY1 = item.getEndY();
                            // Then the bounds
                            Rectangle shapeBounds = new Rectangle(sourceX0, sourceY0, (sourceX1 - sourceX0), (sourceY1 - sourceY0));
                            // distance is the dimension of the shape
                            int horizontalDistance = horizontalGuide.getRectWidth(shapeBounds);
                            // Probes at point plus the extent and passes the extent as the
                            // distance stored in the resulting layer.
                            currentVerticalSelection = findPointLayer(horizontalGuide, horizontalGuide.getPointX(point) + horizontalDistance,
                                horizontalDistance, currentVerticalSelection, data);
                            int verticalDistance = verticalGuide.getRectWidth(shapeBounds);
                            currentHorizontalSelection = findPointLayer(verticalGuide, verticalGuide.getPointX(point) + verticalDistance,
                                verticalDistance, currentHorizontalSelection, data);
                        }
                    }

                    boolean changed;
                    // A resizable shape also gets span guides from routeShape, weighed against
                    // these layers; otherwise only the layers are applied. In that case both
                    // applyCandidate calls run before their results are combined, so the second
                    // side is always applied.
                    if (strategy.canShapeResize(item))
                    {
                        changed = routeShape(horizontalGuide, verticalGuide, point, itemSource, strategy, currentVerticalSelection,
                            currentHorizontalSelection, data);
                    }
                    else
                    {
                        changed = applyCandidate(horizontalGuide, point, currentVerticalSelection, null);
                        boolean shapeChanged = applyCandidate(verticalGuide, point, currentHorizontalSelection, null);
                        changed = changed || shapeChanged;
                    }

                    if (changed)
                    {
                        repaintDirty();
                    }
                }
            }
        }

        return point;
    }

    /**
     * Lets callers snap against the nested Element2 route directly. Without a nested router, the
     * point comes back unchanged.
     */
    public Point adjustPointNested(Component source, Point point)
    {
        ConnectorRouter nestedManager = nested;
        if (nestedManager != null)
        {
            return nestedManager.adjustPoint(source, point);
        }

        return point;
    }

    /**
     * Clears the active selection and guide through both accessors when the finished route's
     * source is this component. The point is passed as null, which applyCandidate accepts because
     * no candidate gets written into it.
     */
    private void refreshForComponent(Component source)
    {
        GuideBinding data = currentState();
        if (data != null)
        {
            ToolContext source2 = data.getHolder();
            if (source2 instanceof SnapItemAdapter)
            {
                SnapItemAdapter itemSource = (SnapItemAdapter) source2;
                Component item = itemSource.getComponent();
                if (item == source)
                {
                    SnapGeometry horizontalGuide = new SnapGeometry(this);
                    GuideAccessorImpl verticalGuide = new GuideAccessorImpl(this);

                    boolean changed = applyCandidate(horizontalGuide, null, null, null);
                    changed |= applyCandidate(verticalGuide, null, null, null);
                    if (changed)
                    {
                        repaintDirty();
                    }
                }
            }
            else if (source2 instanceof IndexedSnapItem)
            {
                IndexedSnapItem itemSource = (IndexedSnapItem) source2;
                Component item = itemSource.getComponent();
                if (item == source)
                {
                    SnapGeometry horizontalGuide = new SnapGeometry(this);
                    GuideAccessorImpl verticalGuide = new GuideAccessorImpl(this);

                    boolean changed = applyCandidate(horizontalGuide, null, null, null);
                    changed |= applyCandidate(verticalGuide, null, null, null);
                    if (changed)
                    {
                        repaintDirty();
                    }
                }
            }
            else if (source2 instanceof PointItemSource)
            {
                PointItemSource itemSource = (PointItemSource) source2;
                Element2 item = itemSource.getItem();
                if (item == source)
                {
                    SnapGeometry horizontalGuide = new SnapGeometry(this);
                    GuideAccessorImpl verticalGuide = new GuideAccessorImpl(this);

                    boolean changed = applyCandidate(horizontalGuide, null, null, null);
                    changed |= applyCandidate(verticalGuide, null, null, null);
                    if (changed)
                    {
                        repaintDirty();
                    }
                }
            }
        }
    }

    /**
     * Only the nested router is refreshed: this router's own guides are untouched, and nothing
     * happens when no route is nested.
     */
    public void refreshComponent(Component source)
    {
        ConnectorRouter nestedManager = nested;
        if (nestedManager != null)
        {
            nestedManager.refreshForComponent(source);
        }
    }

    /**
     * Shifts point through both accessors by the comparator's offsets between the recorded and
     * current bounds, then searches only the side chosen by isX. The finally block undoes the
     * shift even if the search throws, so point leaves as it came in.
     */
    private SnapLayer findIndexedLayer(SnapComparator compare, boolean isX, SnapGeometry horizontalGuide, GuideAccessorImpl verticalGuide, Point point,
                                                IndexedSnapItem itemSource, Rectangle sourceBounds, Rectangle targetBounds, SnapLayer selection,
                                                GuideBinding data)
    {
        int deltaX = compare.compare(horizontalGuide, sourceBounds, targetBounds);
        int deltaY = compare.compare(verticalGuide, sourceBounds, targetBounds);
        try
        {
            horizontalGuide.setPointX(point, horizontalGuide.getPointX(point) + deltaX);
            verticalGuide.setPointX(point, verticalGuide.getPointX(point) + deltaY);
            if (isX)
            {
                selection = findAlignedLayer(horizontalGuide, point, itemSource, selection, data);
            }
            else
            {
                selection = findAlignedLayer(verticalGuide, point, itemSource, selection, data);
            }
        }
        finally
        {
            horizontalGuide.setPointX(point, horizontalGuide.getPointX(point) - deltaX);
            verticalGuide.setPointX(point, verticalGuide.getPointX(point) - deltaY);
        }

        return selection;
    }

    /**
     * Applies the same shift as findIndexedLayer, so the layer's value is written in the table's
     * geometry. Undoing the shift afterwards moves the written value back into the component's
     * current geometry.
     */
    private boolean applyIndexedLayer(SnapComparator compare, boolean isX, SnapGeometry horizontalGuide, GuideAccessorImpl verticalGuide, Point point,
                                             Rectangle sourceBounds, Rectangle targetBounds, SnapLayer candidate)
    {
        boolean changed;
        int deltaX = compare.compare(horizontalGuide, sourceBounds, targetBounds);
        int deltaY = compare.compare(verticalGuide, sourceBounds, targetBounds);
        try
        {
            horizontalGuide.setPointX(point, horizontalGuide.getPointX(point) + deltaX);
            verticalGuide.setPointX(point, verticalGuide.getPointX(point) + deltaY);
            if (isX)
            {
                changed = applyCandidate(horizontalGuide, point, candidate, null);
            }
            else
            {
                changed = applyCandidate(verticalGuide, point, candidate, null);
            }
        }
        finally
        {
            horizontalGuide.setPointX(point, horizontalGuide.getPointX(point) - deltaX);
            verticalGuide.setPointX(point, verticalGuide.getPointX(point) - deltaY);
        }

        return changed;
    }

    /**
     * Probes the leading position first, with distance 0. For a SnapItemAdapter it then probes
     * point plus the width and point plus half the width (the middle probe), each probe receiving
     * the previous layer as its base. With point 100 and width 40 the probes are 100, 140 and 120.
     * The accessor's leading and trailing offsets bound every probe, and a null bound means that
     * side is unbounded.
     */
    private SnapLayer findAlignedLayer(GuideAccessor accessor, Point point, AlignmentTarget data, SnapLayer baseLayer, GuideBinding context)
    {
        SnapLayer layer;
        Rectangle sourceBounds = data.getSourceBounds();
        Double min = accessor.getLeadingOffset(data);
        Double max = accessor.getTrailingOffset(data);
        layer = findLayerAt(accessor, accessor.getPointX(point), 0, false, min, max, baseLayer, context);
        if (data instanceof SnapItemAdapter)
        {
            layer = findLayerAt(accessor, accessor.getPointX(point) + accessor.getRectWidth(sourceBounds), accessor.getRectWidth(sourceBounds),
                false, min, max, layer, context);
            layer = findLayerAt(accessor, accessor.getPointX(point) + (accessor.getRectWidth(sourceBounds)) / 2,
                (accessor.getRectWidth(sourceBounds)) / 2, true, min, max, layer, context);
        }

        return layer;
    }

    /**
     * Walks the 11 offsets around sourceX in the accessor's left guide map and returns the nearest
     * layer found, or baseLayer unchanged. For example, with sourceX 100, no base and a guide key
     * at 103, the probes 100, 101, 99, 102 and 98 miss, and 103 hits at the sixth step, giving a
     * layer with gap 3.
     */
    private SnapLayer findLayerAt(GuideAccessor accessor, int sourceX, int distance, boolean isMiddle, Double min, Double max, SnapLayer baseLayer, GuideBinding context)
    {
        SnapLayer currentVerticalSelection;
        currentVerticalSelection = baseLayer;
        SnapTable builder = context.getBuilder();
        TreeMap guideMap = accessor.getLeftGuideMap(builder);
        for (int count = 0; count < 2 * SNAP_DISTANCE + 1; count++)
        {
            // Offsets follow 0, +1, -1, up to +5, -5. The value is boxed because the guide map is
            // keyed by Integer.
            Integer currentVariance = new Integer(sourceX + ((count + 1) / 2) * (((count % 2) == 0) ? -1 : 1));
            // Signed gap from sourceX to the probe. The walk stops once this gap is farther than
            // the base's, ignoring sign, or once the probe leaves the min..max range; since
            // offsets only grow, no later probe could do better.
            int value = currentVariance.intValue() - sourceX;
            /**
             * Break out once the distance is greater than the distance for the current layer OR
             * If the currentVariance is less or more than the requested outside range.
             */
            if (Comparison.GREATER_THAN == compareDistanceExact(value, currentVerticalSelection, true)
             || (min != null && currentVariance.intValue() < min.doubleValue())
             || (max != null && currentVariance.intValue() > max.doubleValue()))
            {
                break;
            }

            /**
             * Check for the components at this layer.
             * If there are any initialize a new container.
             */
            ArrayList sources = (ArrayList) guideMap.get(currentVariance);
            // Only boxes in the table's link list count, and their handle at this coordinate must
            // suit the probe. MIDDLE handles match only the middle probe, SIDE handles only the
            // other probes, and a box with no handle here is skipped.
            if (sources != null)
            {
                SnapLayer container = null;
                for (Iterator inner = sources.iterator(); inner.hasNext();)
                {
                    Box item = (Box) inner.next();
                    if (builder.containsLink(item))
                    {
                        // The handle is found with the box's own policy, looked up by its type
                        // key, not with the dragged item's policy.
                        HandleType type = accessor.findHandle(lookupPolicy(item.getTypeKey()), item, currentVariance.intValue());
                        if (type == null
                         || (type == HandleType.MIDDLE && !isMiddle)
                         || (type == HandleType.SIDE && isMiddle))
                        {
                            continue;
                        }

                        // The first matching box decides the layer. The same signed gap as the
                        // base chains the base as parent, so both are painted; a farther gap
                        // returns the base at once; a nearer gap starts a fresh layer. A gap of
                        // equal size but opposite sign counts as farther, so the earlier layer is
                        // kept. Later boxes at this probe join the same layer.
                        if (container == null)
                        {
                            Comparison compareResult = compareDistance(value, currentVerticalSelection);
                            /**
                             * Use the same selection list or start a new container.
                             */
                            if (Comparison.EQUALS == compareResult)
                            {
                                container = new SnapLayer(this, currentVariance, distance, value, currentVerticalSelection);
                            }
                            else if (Comparison.GREATER_THAN == compareResult)
                            {
                                /**
                                 * Short circuit if guide is greater than the current selection.
                                 */
                                return currentVerticalSelection;
                            }
                            else
                            {
                                container = new SnapLayer(this, currentVariance, distance, value, null);
                            }
                        }

                        container.addBox(item);
                    }
                }

                // A layer found at this probe ends the walk. An empty list, or boxes that were all
                // skipped, move on to the next offset.
                if (container != null)
                {
                    currentVerticalSelection = container;
                    /**
                    * Break out of the iteration.
                    */
                    break;
                }
            }
        }

        return currentVerticalSelection;
    }

    /**
     * Works like findLayerAt, but over points in the accessor's right guide map, with no range
     * limits, no handle filtering and no early stop on distance. It stops at the first probe that
     * has points, then compares that gap with the base the same way findLayerAt does.
     */
    private SnapLayer findPointLayer(GuideAccessor accessor, int sourceX, int distance, SnapLayer baseLayer, GuideBinding context)
    {
        SnapLayer currentVerticalSelection;
        currentVerticalSelection = baseLayer;
        SnapTable builder = context.getBuilder();
        TreeMap guideMap = accessor.getRightGuideMap(builder);
        for (int count = 0; count < 2 * SNAP_DISTANCE + 1; count++)
        {
            Integer currentVariance = new Integer(sourceX + ((count + 1) / 2) * (((count % 2) == 0) ? -1 : 1));
            /**
             * Check for the source points at this layer.
             * If there are any initialize the container.
             */
            ArrayList sources = (ArrayList) guideMap.get(currentVariance);
            if (sources == null || sources.isEmpty())
            {
                continue;
            }
            else
            {
                int value = currentVariance.intValue() - sourceX;
                SnapLayer container = null;
                Comparison compareResult = compareDistance(value, currentVerticalSelection);
                /**
                 * Short circuit when the guide is greater than the current selection.
                 */
                if (Comparison.GREATER_THAN == compareResult)
                {
                    return currentVerticalSelection;
                }
                /**
                 * Use the same selection list or start a new container.
                 */
                else if (Comparison.EQUALS == compareResult)
                {
                    container = new SnapLayer(this, currentVariance, distance, value, currentVerticalSelection);
                }
                else
                {
                    container = new SnapLayer(this, currentVariance, distance, value, null);
                }

                for (Iterator inner = sources.iterator(); inner.hasNext();)
                {
                    Point item = (Point) inner.next();
                    container.addPoint(item);
                }

                currentVerticalSelection = container;
            }

            if (currentVerticalSelection != null)
            {
                break;
            }
        }

        return currentVerticalSelection;
    }

    /**
     * Finds the span guides between the nearest neighbours of the source bounds
     * and applies them together with the given layers.
     */
    private boolean routeAlignment(GuideAccessor accessor, GuideAccessor other, Point point, AlignmentTarget data, GuideRules strategy,
                                   SnapLayer baseA, SnapLayer baseB, GuideBinding context)
    {
        // Classifies every linked box against the source bounds and keeps, for each of four
        // groups, only the boxes at the nearest edge: the largest bottom above, the smallest top
        // below, the largest right to the left and the smallest left to the right. Ties at that
        // edge are all kept. A box that overlaps the source on both ranges, or on neither, joins
        // no group, and the strict comparisons exclude a box whose edge equals the source edge.
        SnapTable builder = context.getBuilder();
        Rectangle sourceBounds = data.getSourceBounds();

        ArrayList components = builder.getLinks();

        /**
         * Create containers for the nearest components on each side of the source shape.
         */
        ArrayList below = new ArrayList();
        ArrayList above = new ArrayList();
        ArrayList left = new ArrayList();
        ArrayList right = new ArrayList();
        // Edge of the nearest box in each group. Each stays 0 while its group is empty:
        // findMiddleGuide checks both groups before using them, and the minimum and maximum
        // finders iterate an empty group without effect.
        int expectedBottom = 0;
        int expectedTop = 0;
        int expectedLeft = 0;
        int expectedRight = 0;
        /**
         * The source values are constant for the x/y values.
         */
        int sourceLeft = sourceBounds.x;
        int sourceTop = sourceBounds.y;
        int sourceRight = sourceBounds.x + sourceBounds.width;
        int sourceBottom = sourceBounds.y + sourceBounds.height;
        for (Iterator iterator = components.iterator(); iterator.hasNext();)
        {
            Box item = (Box) iterator.next();
            int x0 = item.getX();
            int y0 = item.getY();
            int x1 = item.getRight();
            int y1 = item.getBottom();
            /**
             * The component overlaps the source horizontally.
             */
            if (overlaps(sourceLeft, sourceRight, x0, x1))
            {
                /**
                 * This component is above the source shape.
                 */
                if (y1 < sourceTop)
                {
                    // An equal bottom joins the group, a larger bottom (nearer the source top)
                    // replaces the group, and a smaller one is ignored; the other three groups
                    // follow the same pattern.
                    if (!above.isEmpty() && y1 == expectedBottom)
                    {
                        above.add(item);
                    }
                    else if (!above.isEmpty() && y1 > expectedBottom)
                    {
                        expectedBottom = y1;
                        above.clear();
                        above.add(item);
                    }
                    else if (above.isEmpty())
                    {
                        expectedBottom = y1;
                        above.add(item);
                    }
                }
                /**
                 * This component is below the source shape.
                 */
                else if (y0 > sourceBottom)
                {
                    if (!below.isEmpty() && y0 == expectedTop)
                    {
                        below.add(item);
                    }
                    else if (!below.isEmpty() && y0 < expectedTop)
                    {
                        expectedTop = y0;
                        below.clear();
                        below.add(item);
                    }
                    else if (below.isEmpty())
                    {
                        expectedTop = y0;
                        below.add(item);
                    }
                }
            }
            /**
             * Else check whether the component overlaps the source vertically.
             */
            else if (overlaps(sourceTop, sourceBottom, y0, y1))
            {
                /**
                 * This component is to the left of the source shape.
                 */
                if (x1 < sourceLeft)
                {
                    if (!left.isEmpty() && x1 == expectedLeft)
                    {
                        left.add(item);
                    }
                    else if (!left.isEmpty() && x1 > expectedLeft)
                    {
                        expectedLeft = x1;
                        left.clear();
                        left.add(item);
                    }
                    else if (left.isEmpty())
                    {
                        expectedLeft = x1;
                        left.add(item);
                    }
                }
                /**
                 * This component is to the right of the source shape.
                 */
                else if (x0 > sourceRight)
                {
                    if (!right.isEmpty() && x0 == expectedRight)
                    {
                        right.add(item);
                    }
                    else if (!right.isEmpty() && x0 < expectedRight)
                    {
                        expectedRight = x0;
                        right.clear();
                        right.add(item);
                    }
                    else if (right.isEmpty())
                    {
                        expectedRight = x0;
                        right.add(item);
                    }
                }
            }
        }

        GuideLine guideA = null;
        // The above and below groups feed the first accessor's guides, and the left and right
        // groups feed the other accessor's guides. Each chain tries the centring guide, then the
        // minimum side, then the maximum side, and every step receives the previous result, so
        // only the nearest guide, or equally near chained guides, survive.
        if (strategy.canSnapTo(data.getSelected(), data.getSource()))
        {
            GuideLine guide = findMiddleGuide(accessor, accessor.getPointX(point), data, expectedBottom, expectedTop, above, below);
            guide = findMinGuide(accessor, accessor.getPointX(point), data, expectedBottom, above, guide, context);
            guide = findMaxGuide(accessor, accessor.getPointX(point), data, expectedTop, below, guide, context);
            guideA = guide;
        }

        GuideLine guideB = null;
        if (strategy.canSnapFrom(data.getSelected(), data.getSource()))
        {
            GuideLine guide = findMiddleGuide(other, other.getPointX(point), data, expectedLeft, expectedRight, left, right);
            guide = findMinGuide(other, other.getPointX(point), data, expectedLeft, left, guide, context);
            guide = findMaxGuide(other, other.getPointX(point), data, expectedRight, right, guide, context);
            guideB = guide;
        }

        /**
         * Make sure the spans are applied before selections.
         */
        boolean changed = applyCandidate(accessor, point, baseA, guideA);
        changed |= applyCandidate(other, point, baseB, guideB);

        return changed;
    }

    /**
     * Builds a guide that would centre the source between the nearest lower and upper groups. It
     * needs both groups and a gap wider than the source. For example, with lower edge 100, upper
     * edge 200 and size 40, the centred position is 100 + (200 - 100 - 40) / 2 = 130, and a point
     * at 127 is within SNAP_DISTANCE at distance 3.
     */
    private GuideLine findMiddleGuide(GuideAccessor accessor, int sourceValue, AlignmentTarget source, int expectedLower, int expectedUpper, ArrayList lowerGroup, ArrayList upperGroup)
    {
        GuideLine guide = null;
        int shapeSize = accessor.getRectWidth(source.getSourceBounds());
        if (!lowerGroup.isEmpty() && !upperGroup.isEmpty() && expectedUpper - expectedLower > shapeSize)
        {
            int value = expectedLower + (expectedUpper - expectedLower - shapeSize) / 2;
            int distance = value - sourceValue;
            if (Math.abs(distance) <= SNAP_DISTANCE)
            {
                guide = new GuideLine(this, value, 0, distance, Anchor2.MIDDLE, true, null);
                /**
                 * Identify the span values.
                 */
                Box spanItem = (Box) lowerGroup.get(0);
                // The guide's start box is the lower-group box with the largest item position. Its
                // end box is the upper-group box with the smallest far edge. paintGuide draws
                // these two boxes around the source.
                for (Iterator iterator = lowerGroup.iterator(); iterator.hasNext();)
                {
                    Box item = (Box) iterator.next();
                    if (accessor.getItemX(item) > accessor.getItemX(spanItem))
                    {
                        spanItem = item;
                    }
                }
                guide.setStartItem(spanItem);

                spanItem = (Box) upperGroup.get(0);
                for (Iterator iterator = upperGroup.iterator(); iterator.hasNext();)
                {
                    Box item = (Box) iterator.next();
                    if (accessor.getItemX(item) + accessor.getItemWidth(item) < accessor.getItemX(spanItem) + accessor.getItemWidth(spanItem))
                    {
                        spanItem = item;
                    }
                }
                guide.setEndItem(spanItem);
            }
        }

        return guide;
    }

    /**
     * Looks for equal spacing on the lower side. variance is the gap between the source and the
     * nearest lower edge; for each lower-group box, the method seeks another box whose key in the
     * bottom guide map lies the same gap before that box. If one is close enough, the guide places
     * the source so both gaps match; the matching box furthest along becomes the start and the
     * group box the end.
     */
    private GuideLine findMinGuide(GuideAccessor accessor, int sourceValue, AlignmentTarget data, int expectedBottom, ArrayList components, GuideLine currentGuide, GuideBinding context)
    {
        SnapTable builder = context.getBuilder();
        int variance = sourceValue - expectedBottom;
        if (variance > 0)
        {
            GuideLine vertical = null;
            TreeMap guideMap = accessor.getBottomGuideMap(builder);
            for (Iterator iterator = components.iterator(); iterator.hasNext();)
            {
                Box item = (Box) iterator.next();
                // Probe centre. With a group box at 50 of width 30 and expectedBottom 80, a source
                // at 100 gives variance 20 and a centre of 30. A non-positive centre is skipped.
                int upper = accessor.getItemX(item) - variance;
                if (upper > 0)
                {
                    for (int count = 0; count < 2 * SNAP_DISTANCE + 1; count++)
                    {
                        Integer currentVariance = new Integer(upper + ((count + 1) / 2) * (((count % 2) == 0) ? -1 : 1));
                        // Source position that mirrors the probe across the group box. Probe 30
                        // gives 50 - 30 + 50 + 30 = 100, so value 0; probe 31 gives 99, so value
                        // -1.
                        int lower = accessor.getItemX(item) - currentVariance.intValue() + accessor.getItemX(item) + accessor.getItemWidth(item);
                        int value = lower - sourceValue;
                        // The walk stops once the gap is farther, ignoring sign, than either the
                        // incoming guide or the guide already built here.
                        if (Comparison.GREATER_THAN == compareDistanceExact(value, currentGuide, true))
                        {
                            break;
                        }
                        else if (Comparison.GREATER_THAN == compareDistanceExact(value, vertical, true))
                        {
                            break;
                        }
                        else
                        {
                            ArrayList targetList = (ArrayList) guideMap.get(currentVariance);
                            // Only boxes that overlap the group box on the cross range count, so a
                            // box far off to the side at the right spacing does not snap.
                            // filterOverlapping returns null when none remain.
                            targetList = filterOverlapping(accessor, item, targetList);
                            if (targetList != null && targetList.size() > 0)
                            {
                                // Among equally distant matches, the guide keeps the group box
                                // furthest along. A later group box that is not further along ends
                                // this probe walk; otherwise the guide is rebuilt from it.
                                if (vertical != null && Comparison.EQUALS == compareDistance(value, vertical))
                                {
                                    /**
                                     * There may be multiple snap points that are equidistant.
                                     * Keep the current one unless this item lies further along.
                                     */
                                    if (accessor.getItemX(item) <= accessor.getItemX(vertical.getEndItem()))
                                    {
                                        break;
                                    }

                                    /**
                                     * Flush and reset the snap.
                                     */
                                    vertical = null;
                                }

                                /**
                                 * Initialize the guide.
                                 */
                                for (Iterator innerIterator = targetList.iterator(); innerIterator.hasNext();)
                                {
                                    Box spanItem = (Box) innerIterator.next();
                                    // As in findLayerAt, the same signed gap as the incoming guide
                                    // chains it as parent, a farther gap returns the incoming
                                    // guide, and a nearer gap starts a new guide.
                                    if (vertical == null)
                                    {
                                        Comparison compareResult = compareDistance(value, currentGuide);
                                         /**
                                         * Use the same selection list or start a new container.
                                         */
                                        if (Comparison.EQUALS == compareResult)
                                        {
                                            vertical = new GuideLine(this, lower, 0, value, Anchor2.MIN, true, currentGuide);
                                        }
                                        else if (Comparison.GREATER_THAN == compareResult)
                                        {
                                            /**
                                             * Short circuit.
                                             */
                                            return currentGuide;
                                        }
                                        else
                                        {
                                            vertical = new GuideLine(this, lower, 0, value, Anchor2.MIN, true, null);
                                        }
                                        vertical.setEndItem(item);
                                    }

                                    if (vertical.getStartItem() == null)
                                    {
                                        vertical.setStartItem(spanItem);
                                    }
                                    else
                                    {
                                        if (accessor.getItemX(spanItem) > accessor.getItemX(vertical.getStartItem()))
                                        {
                                            vertical.setStartItem(spanItem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (vertical != null)
            {
                currentGuide = vertical;
            }
        }

        return currentGuide;
    }

    /**
     * Mirror of findMinGuide on the upper side, using the top guide map. variance is the gap from
     * the source's far edge to the nearest upper edge, and the guide places the source so the gap
     * before the group box equals the gap after it. The group box becomes the start, and the
     * matching box with the smallest far edge becomes the end.
     */
    private GuideLine findMaxGuide(GuideAccessor accessor, int sourceValue, AlignmentTarget data, int expectedTop, ArrayList components, GuideLine currentGuide, GuideBinding context)
    {
        SnapTable builder = context.getBuilder();
        int shapeSize = accessor.getRectWidth(data.getSourceBounds());
        // For example, a source at 100 of size 40 with expectedTop 200 gives variance 200 - 140 =
        // 60. A group box at 200 of width 30 then gives a probe centre of 230 + 60 = 290.
        int variance = expectedTop - (sourceValue + shapeSize);
        if (variance > 0)
        {
            GuideLine vertical = null;
            TreeMap guideMap = accessor.getTopGuideMap(builder);
            for (Iterator iterator = components.iterator(); iterator.hasNext();)
            {
                Box item = (Box) iterator.next();
                int lower = accessor.getItemX(item) + accessor.getItemWidth(item) + variance;
                if (lower > 0)
                {
                    for (int count = 0; count < 2 * SNAP_DISTANCE + 1; count++)
                    {
                        Integer currentVariance = new Integer(lower + ((count + 1) / 2) * (((count % 2) == 0) ? -1 : 1));
                        // Probe 290 gives 200 - (290 - 230) - 40 = 100, so value 0. Each further
                        // step of the probe moves the snapped position one pixel the opposite way.
                        int upper = accessor.getItemX(item) - (currentVariance.intValue() - (accessor.getItemX(item) + accessor.getItemWidth(item))) - shapeSize;
                        int value = upper - sourceValue;
                        if (Comparison.GREATER_THAN == compareDistanceExact(value, currentGuide, true))
                        {
                            break;
                        }
                        else if (Comparison.GREATER_THAN == compareDistanceExact(value, vertical, true))
                        {
                            break;
                        }
                        else
                        {
                            ArrayList targetList = (ArrayList) guideMap.get(currentVariance);
                            targetList = filterOverlapping(accessor, item, targetList);
                            if (targetList != null && targetList.size() > 0)
                            {
                                // Among equally distant matches, the group box ending earliest is
                                // kept. A later box ending at or beyond it ends this walk.
                                if (vertical != null && Comparison.EQUALS == compareDistance(value, vertical))
                                {
                                    /**
                                     * There may be multiple snap points that are equidistant.
                                     * Keep the current one unless this item ends closer.
                                     */
                                    if (accessor.getItemX(item) + accessor.getItemWidth(item) >= accessor.getItemX(vertical.getStartItem()) + accessor.getItemWidth(vertical.getStartItem()))
                                    {
                                        break;
                                    }

                                    /**
                                     * Flush and reset the snap.
                                     */
                                    vertical = null;
                                }

                                /**
                                 * Initialize the guide.
                                 */
                                for (Iterator innerIterator = targetList.iterator(); innerIterator.hasNext();)
                                {
                                    Box spanItem = (Box) innerIterator.next();
                                    if (vertical == null)
                                    {
                                        Comparison compareResult = compareDistance(value, currentGuide);
                                         /**
                                         * Use the same selection list or start a new container.
                                         */
                                        if (Comparison.EQUALS == compareResult)
                                        {
                                            vertical = new GuideLine(this, upper, 0, value, Anchor2.MAX, true, currentGuide);
                                        }
                                        else if (Comparison.GREATER_THAN == compareResult)
                                        {
                                            /**
                                             * Short circuit.
                                             */
                                            return currentGuide;
                                        }
                                        else
                                        {
                                            vertical = new GuideLine(this, upper, 0, value, Anchor2.MAX, true, null);
                                        }
                                        vertical.setStartItem(item);
                                    }

                                    if (vertical.getEndItem() == null)
                                    {
                                        vertical.setEndItem(spanItem);
                                    }
                                    else
                                    {
                                        if (accessor.getItemX(spanItem) + accessor.getItemWidth(spanItem) < accessor.getItemX(vertical.getEndItem()) + accessor.getItemWidth(vertical.getEndItem()))
                                        {
                                            vertical.setEndItem(spanItem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (vertical != null)
            {
                currentGuide = vertical;
            }
        }

        return currentGuide;
    }

    /**
     * Keeps the boxes of destList that overlap sourceItem on the range read by getItemY and
     * getItemHeight. Returns null, not an empty list, when destList is null or nothing overlaps.
     */
    private ArrayList filterOverlapping(GuideAccessor accessor, Box sourceItem, ArrayList destList)
    {
        if (destList != null)
        {
            /**
             * Prevent snaps to components that do not overlap the current component.
             */
            ArrayList upperList = new ArrayList();
            /**
             * y values of the source shape.
             */
            int ybase0 = accessor.getItemY(sourceItem);
            int ybase1 = ybase0 + accessor.getItemHeight(sourceItem);
            /**
             * Add each target item that overlaps with the source shape.
             */
            for (Iterator iterator = destList.iterator(); iterator.hasNext();)
            {
                Box targetItem = (Box) iterator.next();
                int targetY0 = accessor.getItemY(targetItem);
                int targetY1 = targetY0 + accessor.getItemHeight(targetItem);
                if (overlaps(ybase0, ybase1, targetY0, targetY1))
                {
                    upperList.add(targetItem);
                }
            }

            if (!upperList.isEmpty())
            {
                return upperList;
            }
        }

        return null;
    }

    /**
     * Finds the span guides for a shape and applies them together with the given layers.
     */
    private boolean routeShape(GuideAccessor accessor, GuideAccessor other, Point point, ItemSource source, GuideRules respository,
                               SnapLayer baseA, SnapLayer baseB, GuideBinding context)
    {
        // Span guides for an Element2 are computed for both accessors independently, and each is
        // then weighed against that accessor's layer.
        GuideLine guideA = findShapeGuide(accessor, point, source, respository, context);
        GuideLine guideB = findShapeGuide(other, point, source, respository, context);

        /**
         * Make sure the spans are applied before selection values.
         */
        boolean changed = applyCandidate(accessor, point, baseA, guideA);
        changed |= applyCandidate(other, point, baseB, guideB);

        return changed;
    }

    /**
     * Finds the nearest keys below and above the point in the right guide map. It then tries a
     * midpoint span, a mirrored span below and a mirrored span above, each for the point itself
     * (distance 0, inverted) and, for a movable shape, for point plus the extent (not inverted).
     * Each call gets the previous result as its current guide.
     */
    private GuideLine findShapeGuide(GuideAccessor accessor, Point point, ItemSource data, GuideRules strategy, GuideBinding context)
    {
        GuideLine bestGuide;
        SnapTable builder = context.getBuilder();
        Element2 source = data.getItem();

        int shapeSize;
        if (strategy.canShapeMove(source))
        {
            // First the end points
            int sourceX0 = source.getStartX();
            int sourceY0 = source.getStartY();
            int sourceX1 = source.getEndX();
            int sourceY1 = source.getEndY();
            // Then the bounds
            Rectangle sourceBounds = new Rectangle(sourceX0, sourceY0, (sourceX1 - sourceX0), (sourceY1 - sourceY0));
            shapeSize = accessor.getRectWidth(sourceBounds);
        }
        else
        {
            shapeSize = 0;
        }

        /**
         * The target container.
         */
        GuideLine container = null;
        TreeMap guideMap = accessor.getRightGuideMap(builder);
        /**
         * Access the sorted list of Integer values.
         * The list is used as an index.
         */
        ArrayList points = new ArrayList(guideMap.keySet());
        Integer currentVariance = new Integer(accessor.getPointX(point));
        // TreeMap.keySet is in ascending order, which is what binarySearch requires of the list.
        int index = Collections.binarySearch(points, currentVariance);
        int lowerIndex;
        int upperIndex;

        // An exact hit skips that key and takes its neighbours. Otherwise binarySearch returns
        // -(insertion point) - 1, and the two formulas give insertion point - 1 and insertion
        // point. With keys [10, 30, 50], a point at 35 returns -3, giving indices 1 and 2 (30 and
        // 50); a point at 30 returns 1, giving 10 and 50.
        if (index >= 0)
        {
            lowerIndex = index - 1;
            upperIndex = index + 1;
        }
        else
        {
            lowerIndex = (index + 2) * (-1);
            upperIndex = (index + 1) * (-1);
        }

        Integer lowerValue;
        ArrayList current;
        // An index outside the list leaves that side null, so a point beyond the first or last key
        // only tries the span on the side that exists.
        if (lowerIndex >= 0 && lowerIndex < points.size())
        {
            lowerValue = (Integer) points.get(lowerIndex);
            current = (ArrayList) guideMap.get(lowerValue);
        }
        else
        {
            lowerValue = null;
            current = null;
        }

        Integer upperValue;
        ArrayList other;
        if (upperIndex >= 0 && upperIndex < points.size())
        {
            upperValue = (Integer) points.get(upperIndex);
            other = (ArrayList) guideMap.get(upperValue);
        }
        else
        {
            upperValue = null;
            other = null;
        }

        /**
         * Check the span values.
         */
        if (lowerValue != null && upperValue != null)
        {
            container = findMiddleSpan(accessor, currentVariance.intValue(), 0, true, lowerValue.intValue(), upperValue.intValue(), current, other, container);
            if (strategy.canShapeMove(source))
            {
                container = findMiddleSpan(accessor, currentVariance.intValue() + shapeSize, shapeSize, false, lowerValue.intValue(), upperValue.intValue(),
                    current, other, container);
            }
        }

        /**
         * Check the minimum value.
         */
        if (lowerValue != null)
        {
            container = findMinSpan(accessor, currentVariance.intValue(), 0, true, lowerValue.intValue(), current, container, context);
            if (strategy.canShapeMove(source))
            {
                container = findMinSpan(accessor, currentVariance.intValue() + shapeSize, shapeSize, false, lowerValue.intValue(), current, container, context);
            }
        }

        /**
         * Check the maximum value.
         */
        if (upperValue != null)
        {
            container = findMaxSpan(accessor, currentVariance.intValue(), 0, true, upperValue.intValue(), other, container, context);
            if (strategy.canShapeMove(source))
            {
                container = findMaxSpan(accessor, currentVariance.intValue() + shapeSize, shapeSize, false, upperValue.intValue(), other, container, context);
            }
        }

        bestGuide = container;

        return bestGuide;
    }

    /**
     * Midpoint span. With neighbours 30 and 50 the midpoint is 40, and a probe at 37 snaps with
     * variance 3. Start points come from the lower key's list and end points from the upper key's
     * list. Returns currentGuide unchanged when either list is empty or the midpoint is out of
     * reach.
     */
    private GuideLine findMiddleSpan(GuideAccessor accessor, int sourceValue, int distance, boolean isInverted, int expectedLower, int expectedUpper, ArrayList lowerGroup, ArrayList upperGroup, GuideLine currentGuide)
    {
        GuideLine container = null;
        if (!lowerGroup.isEmpty() && !upperGroup.isEmpty() && expectedUpper - expectedLower > 0)
        {
            int value = expectedLower + (expectedUpper - expectedLower) / 2;
            int variance = value - sourceValue;
            if (Math.abs(variance) <= SNAP_DISTANCE)
            {
                /**
                 * Use the same selection list or start a new container.
                 */
                Comparison compareResult = compareDistance(variance, currentGuide);
                if (Comparison.EQUALS == compareResult)
                {
                    container = new GuideLine(this, value, distance, variance, Anchor2.MIDDLE, isInverted, currentGuide);
                }
                else if (Comparison.GREATER_THAN == compareResult)
                {
                    /**
                     * Current selection is the container.
                     */
                    return currentGuide;
                }
                else
                {
                    container = new GuideLine(this, value, distance, variance, Anchor2.MIDDLE, isInverted, null);
                }

                /**
                 * Identify the span points.
                 */
                for (Iterator iterator = lowerGroup.iterator(); iterator.hasNext();)
                {
                    Point item = (Point) iterator.next();
                    container.addStartPoint(item);
                }

                for (Iterator iterator = upperGroup.iterator(); iterator.hasNext();)
                {
                    Point item = (Point) iterator.next();
                    container.addEndPoint(item);
                }
            }
            else
            {
                /**
                 * Current selection is the container.
                 */
                return currentGuide;
            }
        }
        else
        {
            /**
             * Current selection is the container.
             */
            return currentGuide;
        }

        return container;
    }

    /**
     * Mirrored span below. variance is the gap from the lower neighbour to the probe and must
     * exceed SNAP_DISTANCE; the search looks for points the same gap beyond the neighbour. For
     * example, neighbour 30 and probe 45 give variance 15 and centre the search on 15. A point at
     * 15 yields position 30 + 15 = 45 and value 0, while one at 16 yields 44 and value -1.
     */
    private GuideLine findMinSpan(GuideAccessor accessor, int sourceValue, int distance, boolean isInverted, int expectedBottom, ArrayList components, GuideLine currentGuide, GuideBinding context)
    {
        GuideLine vertical = null;
        SnapTable builder = context.getBuilder();
        TreeMap guideMap = accessor.getRightGuideMap(builder);
        int variance = sourceValue - expectedBottom;
        if (variance > SNAP_DISTANCE)
        {
            int upper = expectedBottom - variance;
            if (upper > 0)
            {
                for (int count = 0; count < 2 * SNAP_DISTANCE + 1; count++)
                {
                    Integer currentVariance = new Integer(upper + ((count + 1) / 2) * (((count % 2) == 0) ? -1 : 1));
                    int value = expectedBottom + (expectedBottom - currentVariance.intValue()) - sourceValue;
                    if (Comparison.GREATER_THAN == compareDistanceExact(value, currentGuide, true))
                    {
                        break;
                    }
                    else if (Comparison.GREATER_THAN == compareDistanceExact(value, vertical, true))
                    {
                        break;
                    }
                    else
                    {
                        // Points found at a later probe with a gap of the same size but opposite
                        // sign are added as extra start points to the guide already built. The
                        // neighbour's points are added as end points only once, when the guide is
                        // created.
                        ArrayList spanList = (ArrayList) guideMap.get(currentVariance);
                        if (spanList != null && spanList.size() > 0)
                        {
                            if (vertical == null)
                            {
                                /**
                                 * Use the same selection list or start a new container.
                                 */
                                Comparison compareResult = compareDistance(value, currentGuide);
                                if (Comparison.EQUALS == compareResult)
                                {
                                    vertical = new GuideLine(this, expectedBottom + (expectedBottom - currentVariance.intValue()), distance, value,
                                        Anchor2.MIN, isInverted, currentGuide);
                                }
                                else if (Comparison.GREATER_THAN == compareResult)
                                {
                                    /**
                                     * Short circuit.
                                     */
                                    return currentGuide;
                                }
                                else
                                {
                                    vertical = new GuideLine(this, expectedBottom + (expectedBottom - currentVariance.intValue()), distance, value,
                                        Anchor2.MIN, isInverted, null);
                                }

                                for (Iterator iterator = components.iterator(); iterator.hasNext();)
                                {
                                    Point item = (Point) iterator.next();
                                    vertical.addEndPoint(item);
                                }
                            }

                            for (Iterator iterator = spanList.iterator(); iterator.hasNext();)
                            {
                                Point item = (Point) iterator.next();
                                vertical.addStartPoint(item);
                            }
                        }
                    }
                }
            }
        }

        if (vertical != null)
        {
            currentGuide = vertical;
        }

        return currentGuide;
    }

    /**
     * Mirrored span above. With neighbour 50 and probe 40, variance is 10 and the search centres
     * on 60; a point at 60 gives 50 - 10 - 40 = 0. The neighbour's points become start points and
     * the found points become end points.
     */
    private GuideLine findMaxSpan(GuideAccessor accessor, int sourceValue, int distance, boolean isInverted, int expectedTop, ArrayList components, GuideLine currentGuide, GuideBinding context)
    {
        GuideLine vertical = null;
        SnapTable builder = context.getBuilder();
        TreeMap guideMap = accessor.getRightGuideMap(builder);
        int variance = expectedTop - sourceValue;
        if (variance > SNAP_DISTANCE)
        {
            int lower = expectedTop + variance;
            if (lower > 0)
            {
                for (int count = 0; count < 2 * SNAP_DISTANCE + 1; count++)
                {
                    Integer currentVariance = new Integer(lower + ((count + 1) / 2) * (((count % 2) == 0) ? -1 : 1));
                    int value = expectedTop - (currentVariance.intValue() - expectedTop) - sourceValue;
                    if (Comparison.GREATER_THAN == compareDistanceExact(value, currentGuide, true))
                    {
                        break;
                    }
                    else if (Comparison.GREATER_THAN == compareDistanceExact(value, vertical, true))
                    {
                        break;
                    }
                    else
                    {
                        ArrayList spanList = (ArrayList) guideMap.get(currentVariance);
                        if (spanList != null && spanList.size() > 0)
                        {
                            if (vertical == null)
                            {
                                /**
                                 * Use the same selection list or start a new container.
                                 */
                                Comparison compareResult = compareDistance(value, currentGuide);
                                if (Comparison.EQUALS == compareResult)
                                {
                                    vertical = new GuideLine(this, expectedTop - (currentVariance.intValue() - expectedTop), distance, value,
                                        Anchor2.MAX, isInverted, currentGuide);
                                }
                                else if (Comparison.GREATER_THAN == compareResult)
                                {
                                    /**
                                     * Short circuit.
                                     */
                                    return currentGuide;
                                }
                                else
                                {
                                    vertical = new GuideLine(this, expectedTop - (currentVariance.intValue() - expectedTop), distance, value,
                                        Anchor2.MAX, isInverted, null);
                                }

                                for (Iterator iterator = components.iterator(); iterator.hasNext();)
                                {
                                    Point item = (Point) iterator.next();
                                    vertical.addStartPoint(item);
                                }
                            }

                            for (Iterator iterator = spanList.iterator(); iterator.hasNext();)
                            {
                                Point item = (Point) iterator.next();
                                vertical.addEndPoint(item);
                            }
                        }
                    }
                }
            }
        }

        if (vertical != null)
        {
            currentGuide = vertical;
        }

        return currentGuide;
    }

    /**
     * Applies the closer of the layer and the guide to the point and records it as active.
     */
    private boolean applyCandidate(GuideAccessor accessor, Point point, SnapLayer candidate, GuideLine span)
    {
        // Decides between a layer and a span guide for one accessor, writes the winner into point
        // and records both results as the accessor's active state. Equal gaps with the same sign
        // keep both; equal size with opposite sign keeps the layer; otherwise the nearer one wins.
        // A null candidate records null, which clears what was shown before, and point may be null
        // only when both candidates are null.
        SnapLayer currentSelection;
        GuideLine currentGuide;
        currentSelection = candidate;
        currentGuide = span;

        /**
         * Override the current layer if the guide is closer.
         */
        if (candidate != null && span != null)
        {
            int layerDistance = Math.abs(candidate.getGap());
            int guideDistance = Math.abs(span.getGap());
            if (layerDistance == guideDistance)
            {
                /**
                 * Check if the positive and negative values are equal.
                 */
                if (candidate.getGap() != span.getGap())
                {
                    currentGuide = null;
                }
            }
            else if (layerDistance > guideDistance)
            {
                currentSelection = null;
            }
            else
            {
                currentGuide = null;
            }
        }

        boolean changed = false;
        if (currentGuide != null)
        {
            accessor.setPointX(point, currentGuide.getLower() - currentGuide.getUpper());
        }
        // Active state is recorded even when null. The change flags from both calls are combined,
        // so the caller repaints if either the guide or the selection changed.
        changed |= accessor.setActiveGuide(currentGuide);
        if (currentSelection != null)
        {
            // The selection is written after the guide, so when both are kept, the selection's
            // value is the one left in point.
            accessor.setPointX(point, currentSelection.getLower() - currentSelection.getUpper());
        }
        changed |= accessor.setActiveSelection(currentSelection);

        return changed;
    }

    public void reset()
    {
        // Dropping the worker makes any running task fail isActiveWorker and be ignored by
        // finishWorker, so its results are discarded.
        worker = null;
        lastSource = null;
        lastContext = null;
        /**
         * Reset all the properties.
         */
        verticalSelection = null;
        horizontalSelection = null;
        verticalSpan = null;
        horizontalSpan = null;

        // The last painted guide area is repainted once to erase it, then emptied so a second
        // reset does not repaint it again.
        Rectangle rect = dirtyRect;
        if (rect.width > 0 && rect.height > 0)
        {
            getHost().repaint(rect);
            dirtyRect = new Rectangle();
        }

        // The nested router is reset, its scroll listener detached and the reference dropped, so
        // forwardRouteToNested builds a fresh one next time.
        ConnectorRouter nestedManager = nested;
        if (nestedManager != null)
        {
            nestedManager.reset();
            nestedManager.detach();
            nested = null;
        }
    }

    /**
     * Re-paints the rectangle surrounding the current paint.
     */
    private void repaintDirty()
    {
        // Keeps the area painted last time, then measures the new guides by painting them into a
        // throw-away 1 by 1 image; paint replaces dirtyRect as a side effect. The union of both
        // areas is repainted on the host, so old guides are erased and new ones drawn in one
        // request.
        Rectangle destination = new Rectangle(dirtyRect);
        Graphics graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
        if (graphics instanceof Graphics2D)
        {
            paint((Graphics2D) graphics);
            /**
             * Create the union with the new dirtyRect.
             */
            unionBounds(destination, dirtyRect);
        }
        // Nothing is repainted when both areas are empty.
        if (destination.width > 0 && destination.height > 0)
        {
            getHost().repaint(destination);
        }
    }

    /**
     * Paint guides for move or resize operation.
     */
    public void paint(Graphics2D g)
    {
        // The drawing helpers grow bounds as they draw. Layers are painted before span guides, so
        // spans appear on top, and the total replaces dirtyRect for the next repaintDirty or
        // reset. The nested router then paints and keeps its own dirty area.
        Rectangle bounds = new Rectangle();
        paintLayers(g, bounds);
        paintHighlights(g, bounds);
        /**
         * Remember the painted area.
         */
        dirtyRect = bounds;

        ConnectorRouter nestedManager = nested;
        if (nestedManager != null)
        {
            nestedManager.paint(g);
        }
    }

    /**
     * Paints the move and resize selection layers.
     */
    private void paintLayers(Graphics2D g, Rectangle bounds)
    {
        GuideBinding data = currentState();
        if (data != null)
        {
            // Only a finished route paints: box and handle routes draw axis layers, and
            // PointItemSource routes draw shape layers. The previous colour and stroke are
            // restored in the finally block, so the caller's graphics settings survive.
            ToolContext source = data.getHolder();
            if (source instanceof AlignmentTarget)
            {
                AlignmentTarget target = (AlignmentTarget) source;
                Rectangle sourceBounds = target.getSourceBounds();
                Color previousColor = g.getColor();
                java.awt.Stroke previousStroke = g.getStroke();
                try
                {
                    g.setColor(HIGHLIGHT_COLOR);
                    g.setStroke(DASHED_STROKE);
                    SnapGeometry mutator = new SnapGeometry(this);
                    paintAxisLayer(mutator, g, sourceBounds, mutator.getActiveSelection(), bounds);
                    GuideAccessorImpl otherMutator = new GuideAccessorImpl(this);
                    paintAxisLayer(otherMutator, g, sourceBounds, otherMutator.getActiveSelection(), bounds);
                }
                finally
                {
                    g.setStroke(previousStroke);
                    g.setColor(previousColor);
                }
            }
            else if (source instanceof PointItemSource)
            {
                PointItemSource data2 = (PointItemSource) source;
                Element2 target = data2.getItem();
                Point point = data2.getPoint();
                Color previousColor = g.getColor();
                java.awt.Stroke previousStroke = g.getStroke();
                try
                {
                    g.setColor(HIGHLIGHT_COLOR);
                    g.setStroke(DASHED_STROKE);
                    SnapGeometry mutator = new SnapGeometry(this);
                    paintShapeLayer(mutator, g, target, point, mutator.getActiveSelection(), bounds);
                    GuideAccessorImpl otherMutator = new GuideAccessorImpl(this);
                    paintShapeLayer(otherMutator, g, target, point, otherMutator.getActiveSelection(), bounds);
                }
                finally
                {
                    g.setStroke(previousStroke);
                    g.setColor(previousColor);
                }
            }
        }
    }

    private void paintAxisLayer(GuideAccessor accessor, Graphics2D g, Rectangle sourceBounds, SnapLayer currentSelection, Rectangle bounds)
    {
        // Draws the layer's line at its stored position, spanning the source and every box in the
        // layer on the cross range. For example, a source from 100 to 140 with boxes from 80 to
        // 120 and from 130 to 170 gives a line from 80 to 170. Parent layers, chained for equal
        // gaps, are drawn by recursion.
        if (currentSelection != null)
        {
            /**
             * The position of the painted line.
             */
            int currentVariance = currentSelection.getLower();
            ArrayList components = currentSelection.getBoxes();
            /**
             * The start and end values.
             */
            int upper = accessor.getRectY(sourceBounds);
            int lower = accessor.getRectY(sourceBounds) + accessor.getRectHeight(sourceBounds);
            /**
             * Adjust the line end based on the position of the source and component positions.
             */
            for (Iterator iterator = components.iterator(); iterator.hasNext();)
            {
                Box item = (Box) iterator.next();
                upper = Math.min(upper, accessor.getItemY(item));
                lower = Math.max(lower, accessor.getItemY(item) + accessor.getItemHeight(item));
            }

            /**
             * If the upper/lower has not changed then paint a line across the visible area.
             */
            if (upper == accessor.getRectY(sourceBounds) && lower == accessor.getRectY(sourceBounds) + accessor.getRectHeight(sourceBounds))
            {
                // When no box reaches past the source, the line runs across the host's whole
                // visible rectangle instead.
                Rectangle clipBounds = getHost().getVisibleRect();
                upper = accessor.getRectY(clipBounds);
                lower = accessor.getRectY(clipBounds) + accessor.getRectHeight(clipBounds);
            }

            /**
             * Finally paint the line.
             */
            accessor.drawGuideLine(g, upper, lower, currentVariance, bounds);

            /**
             * Check the child nodes.
             */
            paintAxisLayer(accessor, g, sourceBounds, currentSelection.getParent(), bounds);
        }
    }

    /**
     * Draws a shape layer's line from the grab point, offset by the shape's own cross coordinate,
     * out to the farthest points in the layer, then draws its parent layers.
     */
    private void paintShapeLayer(GuideAccessor accessor, Graphics2D g, Element2 target, Point point, SnapLayer currentSelection, Rectangle bounds)
    {
        if (currentSelection != null)
        {
            /**
             * The position of the painted line.
             */
            int currentVariance = currentSelection.getLower();
            ArrayList points = currentSelection.getPoints();
            /**
             * The start and end values.
             */
            int y0;
            if (point != null)
            {
                y0 = accessor.getShapeY(target) + accessor.getPointY(point);
            }
            else
            {
                /**
                 * Fall back to the mouse position.
                 */
                Point mousePosition = target.getDisplayComponent().getMousePosition();
                // With no grab point, the mouse position over the item's display component is
                // used. If the mouse is outside that component, this layer and its parents are not
                // painted.
                if (mousePosition != null)
                {
                    y0 = accessor.getPointY(mousePosition);
                }
                else
                {
                    /**
                     * Without a mouse position there is nothing to paint.
                    */
                    return;
                }
            }

            int upper = y0;
            int lower = y0;
            /**
             * Adjust the line end based on the position of the source and component positions.
             */
            for (Iterator iterator = points.iterator(); iterator.hasNext();)
            {
                Point item = (Point) iterator.next();
                int value = accessor.getPointY(item);
                upper = Math.min(upper, value);
                lower = Math.max(lower, value);
            }

            /**
             * Finally paint the line.
             */
            accessor.drawGuideLine(g, upper, lower, currentVariance, bounds);

            /**
             * Check the child nodes.
             */
            paintShapeLayer(accessor, g, target, point, currentSelection.getParent(), bounds);
        }
    }

    /**
     * Paints the move and resize guide spans.
     */
    private void paintHighlights(Graphics2D g, Rectangle bounds)
    {
        // Same structure as paintLayers, but draws the active span guides with the alternate
        // colour and stroke. Element2 routes are matched here by ItemSource rather than by
        // PointItemSource.
        GuideBinding data = currentState();
        if (data != null)
        {
            ToolContext source = data.getHolder();
            if (source instanceof AlignmentTarget)
            {
                AlignmentTarget target = (AlignmentTarget) source;
                Rectangle sourceBounds = target.getSourceBounds();
                Color previousColor = g.getColor();
                java.awt.Stroke previousStroke = g.getStroke();
                try
                {
                    g.setColor(ALT_HIGHLIGHT_COLOR);
                    g.setStroke(ALT_DASHED_STROKE);
                    SnapGeometry mutator = new SnapGeometry(this);
                    paintGuide(mutator, g, sourceBounds, mutator.getActiveGuide(), bounds);
                    GuideAccessorImpl otherMutator = new GuideAccessorImpl(this);
                    paintGuide(otherMutator, g, sourceBounds, otherMutator.getActiveGuide(), bounds);
                }
                finally
                {
                    g.setStroke(previousStroke);
                    g.setColor(previousColor);
                }
            }
            else if (source instanceof ItemSource)
            {
                Element2 target = ((ItemSource) source).getItem();
                Color previousColor = g.getColor();
                java.awt.Stroke previousStroke = g.getStroke();
                try
                {
                    g.setColor(ALT_HIGHLIGHT_COLOR);
                    g.setStroke(ALT_DASHED_STROKE);
                    SnapGeometry mutator = new SnapGeometry(this);
                    paintShapeGuide(mutator, g, target, mutator.getActiveGuide(), bounds);
                    GuideAccessorImpl otherMutator = new GuideAccessorImpl(this);
                    paintShapeGuide(otherMutator, g, target, otherMutator.getActiveGuide(), bounds);
                }
                finally
                {
                    g.setStroke(previousStroke);
                    g.setColor(previousColor);
                }
            }
        }
    }

    private void paintGuide(GuideAccessor accessor, Graphics2D g, Rectangle sourceBounds, GuideLine currentGuide, Rectangle bounds)
    {
        if (currentGuide != null)
        {
            // The three boxes are passed in an order set by the anchor: for MIDDLE the source sits
            // between start and end, for MIN it follows them, and for MAX it comes first. Parent
            // guides are drawn by recursion.
            if (Anchor2.MIDDLE == currentGuide.getAnchor())
            {
                accessor.drawGuideBox(g, currentGuide.getStartItem().getBounds(), sourceBounds, currentGuide.getEndItem().getBounds(), bounds);
            }
            else if (Anchor2.MIN == currentGuide.getAnchor())
            {
                /**
                 * Lower and upper are switched based on the relative positions.
                 */
                accessor.drawGuideBox(g, currentGuide.getStartItem().getBounds(), currentGuide.getEndItem().getBounds(), sourceBounds, bounds);
            }
            else if (Anchor2.MAX == currentGuide.getAnchor())
            {
                accessor.drawGuideBox(g, sourceBounds, currentGuide.getStartItem().getBounds(), currentGuide.getEndItem().getBounds(), bounds);
            }

            /**
             * Check the child nodes.
             */
            paintGuide(accessor, g, sourceBounds, currentGuide.getParent(), bounds);
        }
    }

    /**
     * A guide found for the point itself is marked inverted and drawn from the item's start
     * coordinates; one found for point plus the extent is drawn from the end coordinates. The
     * anchor then places that inner point between or beside the guide's start and end point sets,
     * as paintGuide does for boxes.
     */
    private void paintShapeGuide(GuideAccessor accessor, Graphics2D g, Element2 target, GuideLine currentGuide, Rectangle bounds)
    {
        if (currentGuide != null)
        {
            ArrayList innerPoints = new ArrayList();
            if (currentGuide.isInverted())
            {
                innerPoints.add(new Point(target.getStartX(), target.getStartY()));
            }
            else
            {
                innerPoints.add(new Point(target.getEndX(), target.getEndY()));
            }

            if (Anchor2.MIDDLE == currentGuide.getAnchor())
            {
                accessor.drawGuideSet(g, currentGuide.getStartPoints(), innerPoints, currentGuide.getEndPoints(), bounds);
            }
            else if (Anchor2.MIN == currentGuide.getAnchor())
            {
                /**
                 * Lower and upper are switched based on the relative positions.
                 */
                accessor.drawGuideSet(g, currentGuide.getStartPoints(), currentGuide.getEndPoints(), innerPoints, bounds);
            }
            else if (Anchor2.MAX == currentGuide.getAnchor())
            {
                accessor.drawGuideSet(g, innerPoints, currentGuide.getStartPoints(), currentGuide.getEndPoints(), bounds);
            }

            /**
             * Check the child nodes.
             */
            paintShapeGuide(accessor, g, target, currentGuide.getParent(), bounds);
        }
    }

    /**
     * Both the shared acceptor and the policy must agree. With no acceptor set, the answer is
     * false whatever the policy says.
     */
    boolean isBoxCandidate(Box source, Component target, boolean considerBounds, GuideRules strategy)
    {
        GuideAcceptor checker = getChecker();
        if (source != null && checker != null)
        {
            return checker.acceptsItem(source, target) && strategy.isSnapCandidate(source, target, considerBounds);
        }

        return false;
    }

    /**
     * Counterpart of isBoxCandidate for an Element2, using acceptsShape and isShapeSnapCandidate.
     */
    boolean isShapeCandidate(Element2 source, Component target, boolean considerBounds, GuideRules strategy)
    {
        GuideAcceptor checker = getChecker();
        if (source != null && checker != null)
        {
            return checker.acceptsShape(source, target) && strategy.isShapeSnapCandidate(source, target, considerBounds);
        }

        return false;
    }

    /**
     * Whether the box is the given component itself (the item being routed), compared by
     * reference.
     */
    public static boolean isSameItem(Box box, Component component)
    {
        return box == component;
    }

    /**
     * Whether a node may snap to another view: never to itself, to a view it lies in, or to a
     * view lying in it.
     */
    static boolean isSnapAllowed(DiagramNode item, Component other)
    {
        return item != other && !javax.swing.SwingUtilities.isDescendingFrom(item, other)
            && !javax.swing.SwingUtilities.isDescendingFrom(other, item);
    }

    /**
     * No policy is consulted here. The answer is false when source is null or no acceptor is set.
     */
    public static boolean acceptsDrop(ColumnType source, Component target)
    {
        GuideAcceptor checker = getChecker();
        if (source != null && checker != null)
        {
            return checker.acceptsElement(source, target);
        }

        return false;
    }

    /**
     * Detaches the scroll listeners and drops the worker state.
     */
    public void detach()
    {
        // Unlike reset, this leaves the active selections, guides, dirty area and nested router
        // alone and repaints nothing; it only removes the scroll listener and forgets the route.
        setHorizontalModel(null);
        setVerticalModel(null);
        worker = null;
        lastSource = null;
        lastContext = null;
    }

    /**
     * Compare the distance using the absolute value.
     */
    private Comparison compareDistance(int distance, GuideBase target)
    {
        // Gaps count as equal only when they have the same sign. A gap of 3 against a stored gap
        // of -3 is GREATER_THAN, so the finders keep whichever layer or guide they found first.
        return compareDistanceExact(distance, target, false);
    }

    private Comparison compareDistanceExact(int distance, GuideBase target, boolean compareNegative)
    {
        if (target == null)
        {
            return Comparison.LESS_THAN;
        }

        // A null target reports LESS_THAN, so any candidate beats having none. With
        // compareNegative set, gaps of equal size match regardless of sign, which lets the probe
        // loops keep walking through the mirrored offset instead of stopping.
        int left = Math.abs(distance);
        int right = Math.abs(target.getGap());
        if (distance == target.getGap() || (compareNegative && left == right))
        {
            return Comparison.EQUALS;
        }
        else if (left < right)
        {
            return Comparison.LESS_THAN;
        }
        else
        {
            return Comparison.GREATER_THAN;
        }
    }

    /**
     * Returns true if the two ranges overlap.
     */
    private boolean overlaps(int x0, int y0, int x1, int y1)
    {
        // Treats the first range as x0 to y0 and the second as x1 to y1, and reports whether an
        // end of one falls inside the other. Ranges that only touch count as overlapping, so 0..10
        // and 10..20 overlap, while 0..10 and 11..20 do not.
        if (x0 <= x1 && x1 < y0)
        {
            return true;
        }

        if (x0 <= y1 && y1 < y0)
        {
            return true;
        }

        if (x1 <= x0 && x0 < y1)
        {
            return true;
        }

        if (x1 <= y0 && y0 < y1)
        {
            return true;
        }

        return false;
    }

    /**
    * Property used for paint operations.
    */
    private Rectangle dirtyRect = new Rectangle();

    /**
     * Draw segment.
     * Adjust the dirty rectangle.
     */
    void drawSegment(Graphics2D g, int x0, int y0, int x1, int y1, Rectangle destination)
    {
        // The stroked outline's bounds include the line width, so the area later repainted covers
        // every painted pixel. Without a stroke, the two endpoints are added instead.
        g.drawLine(x0, y0, x1, y1);
        java.awt.Stroke drawStroke = g.getStroke();
        if (drawStroke != null)
        {
            unionBounds(destination, drawStroke.createStrokedShape(new Line2D.Double(x0, y0, x1, y1)).getBounds2D());
        }
        else
        {
            destination.add(x0, y0);
            destination.add(x1, y1);
        }
    }

    /**
     * Fill the shape.
     * Adjust the dirty rectangle.
     */
    void fillShape(Graphics2D g, Shape shape, Rectangle destination)
    {
        // When a stroke is set, the fill is measured by its stroked outline, which reaches
        // slightly beyond the fill itself.
        g.fill(shape);
        java.awt.Stroke drawStroke = g.getStroke();
        if (drawStroke != null)
        {
            unionBounds(destination, drawStroke.createStrokedShape(shape).getBounds2D());
        }
        else
        {
            unionBounds(destination, shape.getBounds2D());
        }
    }

    /**
     * Adjust the dirty rectangle.
     */
    private void unionBounds(Rectangle destination, Rectangle2D drawBounds)
    {
        // An empty destination is replaced rather than unioned, because Rectangle.add would
        // otherwise stretch the area to include the empty rectangle's location, such as the origin
        // of a new Rectangle.
        if (destination.getWidth() == 0 || destination.getHeight() == 0)
        {
            destination.setFrame(drawBounds);
        }
        else
        {
            destination.add(drawBounds);
        }
    }
}
