/*
 * Node spec for accept-event actions that wires AcceptEventShape, AcceptEventController and
 * AcceptEventEditPolicy together and creates AcceptEventFigure views with a default size of 40 by
 * 40.
 */
package icons;

import java.awt.Dimension;

public class AcceptEventTool extends StereotypedNodeSpec {
    public AcceptEventTool() {
        this("AcceptEventAction");
    }

    @Override
    public final String getName() {
        return "AcceptEventAction";
    }

    /**
     * Lets subclasses register under another type name while sharing this setup; getName still
     * returns "AcceptEventAction".
     */
    protected AcceptEventTool(String typeName) {
        super(typeName);
        setShape(new AcceptEventShape());
        setControllerClassName(AcceptEventController.class.getName());
        setEditPolicyClassName(AcceptEventEditPolicy.class.getName());
        setConnectionMode(6);
        setLabelVisible(true);
        setDefaultSize(new Dimension(40, 40));
        setResizeToFit(false);
    }

    @Override
    public DiagramNode createView(Canvas diagram) {
        DiagramNode result = new AcceptEventFigure((NodeCanvas) diagram, this);
        result.getNameView().setAlignment(14);
        return result;
    }
}
