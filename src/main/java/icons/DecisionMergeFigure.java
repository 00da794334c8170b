/*
 * Figure for decision and merge nodes that tracks a connection-point mode and holds a
 * ConnectionPointStyle built from the decision choice. refreshConnectionPoint resolves the mode
 * from the panel, the diagram or the application settings. The mode is recalculated after element
 * handling, initialization, figure events, style changes and view refresh. The diagram's display
 * mask is handed to the style and decides whether the name view is updated.
 */
package icons;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class DecisionMergeFigure extends MergeNodeFigure implements ConnectionPointOwner {
    private int connectionPointValue;
    private ConnectionPointStyle connectionPoint;

    @Override
    public final Rectangle2D computeBounds(Rectangle2D bounds, Point2D parentOffset) {
        Rectangle2D rtn = super.computeBounds(bounds, parentOffset);
        if (rtn != null) {
            // Shrinks the frame by 3 on each side horizontally and by 7.5 on each side vertically;
            // e.g. (0,0) sized 40x40 becomes (3,7.5) sized 34x25.
            rtn.setFrame(rtn.getX() + 3.0d, rtn.getY() + 7.5d, rtn.getWidth() - 6.0d, rtn.getHeight() - 15.0d);
        }
        return rtn;
    }

    @Override
    protected final void handleModelElements(boolean isNew, ModelElement2[] elements) {
        super.handleModelElements(isNew, elements);
        setDisplayMask(getDiagramEditor().getDiagram().getDisplayMask());
        refreshConnectionPoint(false);
    }

    @Override
    protected final void updateNameView(DiagramElement3 diagram, NodeView view) {
        // The name view is refreshed only when the diagram's mask shares a bit with the style's
        // mask.
        if ((diagram.getDisplayMask() & this.connectionPoint.getMask()) > 0) {
            super.updateNameView(diagram, view);
        }
    }

    @Override
    protected void styleChanged(ComponentState model, String dependency) {
        if ("decisionMergeNodeConnectionPointStyle".equals(dependency)) {
            refreshConnectionPoint(false);
        } else {
            super.styleChanged(model, dependency);
        }
    }

    @Override
    protected void refreshView(boolean keyDriven) {
        super.refreshView(keyDriven);
        refreshConnectionPoint(true);
        this.connectionPoint.refresh();
    }

    int getConnectionPointValue() {
        return this.connectionPointValue;
    }

    void refreshConnectionPoint(boolean fromUpdate) {
        DiagramPanel parent = (DiagramPanel) getDiagramPanel();
        // Example: a panel mode of 2 on a diagram that is not a DiagramElement2, with an
        // application style of 0, resolves to 1.
        int mode = parent.getConnectionPointMode();
        if (mode == 2) {
            // mode 2 defers to the diagram, or to the application setting
            DiagramElement3 diagram = parent.getDiagram();
            if (diagram instanceof DiagramElement2) {
                mode = ((DiagramElement2) diagram).getConnectionPointMode();
            } else if (((byte) AppSettingsRegistry.getInstance().getSettings().getConnectionPointStyle()) == 0) {
                mode = 1;
            } else {
                mode = 0;
            }
        }
        if (mode != this.connectionPointValue) {
            this.connectionPointValue = mode;
            // Callers passing true (refreshView, initializeNewElement, handleFigureEvent) only
            // record the new mode; handleModelElements and styleChanged also refresh connectors
            // when it changed.
            if (!fromUpdate) {
                refreshConnectors();
            }
        }
    }

    DecisionMergeFigure(NodeCanvas canvas, StereotypedNodeSpec type, int decisionChoice) {
        super(canvas, type);
        getNameView().setPadding(5);
        this.connectionPoint = new ConnectionPointStyle(decisionChoice, this);
    }

    @Override
    protected void initializeNewElement() {
        super.initializeNewElement();
        setDisplayMask(getDiagramEditor().getDiagram().getDisplayMask());
        refreshConnectionPoint(true);
    }

    @Override
    protected void handleFigureEvent(FigureEvent fe, Object oldvalue) {
        super.handleFigureEvent(fe, oldvalue);
        refreshConnectionPoint(true);
    }

    public void setDisplayMask(int displayMask) {
        this.connectionPoint.setDisplayMask(displayMask);
    }
}
