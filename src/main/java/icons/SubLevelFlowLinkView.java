/*
 * Connector view for links that touch a sub-level flow info view; it cannot be reconnected, edited
 * or labelled, and offers no popup menu or inline editor. Synchronisation goes to the info view
 * end, while focus and activation are steered to the opposite end.
 */
package icons;

import javax.swing.JPopupMenu;

public class SubLevelFlowLinkView extends ConnectorView implements FlowInfoElement {

    public SubLevelFlowLinkView(final DiagramCanvas canvas, final ViewType nodepSpec) {
        super(canvas, nodepSpec);
        applyZoom(canvas.getZoom());
    }

    @Override
    protected boolean synchronize(final SyncEvent synch) {
        // The source is checked first, and the target is used only when the source is not an info
        // view; a removed info view is not synchronised.
        Figure view = getSourceFigure();
        if (!(view instanceof SubLevelFlowInfoView)) {
            view = getTargetFigure();
        }
        if (view instanceof SubLevelFlowInfoView && !view.isRemoved()) {
            ((SubLevelFlowInfoView) view).syncWith(synch);
        }
        return super.synchronize(synch);
    }

    @Override
    public boolean canReconnectSource() {
        return false;
    }

    @Override
    public boolean canReconnectTarget() {
        return false;
    }

    @Override
    protected boolean isEditable() {
        return false;
    }

    @Override
    protected void layoutLabels() {
    }

    @Override
    public JPopupMenu createPopupMenu(final int x, final int y) {
        return null;
    }

    @Override
    public boolean focusChanged(final boolean focused) {
        Figure view = getSourceFigure();
        // When the source is an info view the target is asked instead; a null figure falls back to
        // the link's own handling.
        if (view instanceof SubLevelFlowInfoView)
            view = getTargetFigure();
        return view != null ? view.focusChanged(focused) : super
                .focusChanged(focused);
    }

    @Override
    public InlineEditor createEditor(final EditRequest request, final boolean x,
            final boolean y) {
        return null;
    }

    @Override
    public void activate() {
        Figure view = getSourceFigure();
        if (view instanceof SubLevelFlowInfoView) {
            view = getTargetFigure();
        }
        // The other end is activated unless it is missing or is itself an info view, in which case
        // the link activates itself.
        if (view != null && !(view instanceof SubLevelFlowInfoView)) {
            view.activate();
        } else {
            super.activate();
        }
    }
}
