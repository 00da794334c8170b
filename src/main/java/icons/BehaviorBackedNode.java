/*
 * Extends a shape node view so that each lifecycle, layout, paint and change hook is first handled
 * by ShapeNodeView and then reported, with the same arguments, to one NodeBehavior bound to this
 * node. The base call runs before the forwarding call, so the behavior sees the state the base
 * class has just set. All overrides except updatePreferredSize are final, so subclasses cannot
 * skip the notification. The two accept methods let sub-level flow info views and their links
 * connect, in addition to whatever the base class allows.
 */
package icons;

import java.awt.Rectangle;

abstract class BehaviorBackedNode extends ShapeNodeView {

    /**
     * Set by a field initializer, which Java runs only after the ShapeNodeView constructor
     * returns, so the behavior is null while that constructor runs.
     */
    private NodeBehavior behavior = new NodeBehavior(this);

    @Override
    public final void setFigureVisible(boolean visible) {
        super.setFigureVisible(visible);
        behavior.figureVisibleChanged(visible);
    }

    @Override
    protected final void setHighlighted(boolean highlighted) {
        super.setHighlighted(highlighted);
        behavior.highlightedChanged(highlighted);
    }

    @Override
    protected final void shiftLayer(int delta) {
        super.shiftLayer(delta);
        behavior.layerShifted(delta);
    }

    @Override
    protected final void refreshFigure() {
        super.refreshFigure();
        behavior.figureRefreshed();
    }

    @Override
    protected final void beginUpdate() {
        super.beginUpdate();
        behavior.updateBegun();
    }

    @Override
    protected final void endUpdate() {
        super.endUpdate();
        behavior.updateEnded();
    }

    @Override
    protected final void setHorizontalInsets(int leftInset, int rightInset) {
        super.setHorizontalInsets(leftInset, rightInset);
        behavior.horizontalInsetsChanged(leftInset, rightInset);
    }

    @Override
    public final void moveHorizontally(int delta) {
        super.moveHorizontally(delta);
        behavior.movedHorizontally(delta);
    }

    @Override
    public final void moveVertically(int delta) {
        super.moveVertically(delta);
        behavior.movedVertically(delta);
    }

    @Override
    public final void handleChange(int upper, ChangeSource lower, ChangeDetail y) {
        super.handleChange(upper, lower, y);
        behavior.changeHandled(upper, lower, y);
    }

    @Override
    public final void paintRegion(Rectangle clipBounds) {
        super.paintRegion(clipBounds);
        behavior.regionPainted(clipBounds);
    }

    protected BehaviorBackedNode(final DiagramCanvas canvas, final StereotypedNodeSpec nodepSpec) {
        super(canvas, nodepSpec);
    }

    @Override
    public final boolean acceptsConnection(final Figure source, final Element2 element) {
        // Short-circuits: a SubLevelFlowInfoView source is accepted without consulting the base
        // rules, and any other source falls back to them.
        return source instanceof SubLevelFlowInfoView || super.acceptsConnection(source, element);
    }

    @Override
    public final boolean acceptsLink(final Element2 source) {
        // Same rule as acceptsConnection, applied to links: a SubLevelFlowLinkView is always
        // accepted, and other link sources go to the base check.
        return source instanceof SubLevelFlowLinkView || super.acceptsLink(source);
    }

    @Override
    protected final void detach() {
        super.detach();
        behavior.detached();
    }

    @Override
    protected final void applyPresentation(Presentation presentation, Object spec) {
        super.applyPresentation(presentation, spec);
        behavior.presentationApplied(presentation, spec);
    }

    @Override
    public final void updateFigure() {
        super.updateFigure();
        behavior.figureUpdated();
    }

    @Override
    protected final void childrenChanged(boolean attach, ModelElement2[] children) {
        super.childrenChanged(attach, children);
        behavior.childrenChanged(attach, children);
    }

    @Override
    public void updatePreferredSize(int newPreferredWidth, int newPreferredHeight) {
        super.updatePreferredSize(newPreferredWidth, newPreferredHeight);
        behavior.preferredSizeUpdated(newPreferredWidth, newPreferredHeight);
    }
}
