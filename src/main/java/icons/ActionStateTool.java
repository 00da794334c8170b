/*
 * Node spec for action states that uses ActionStateShape at a default size of 80 by 40 and adds
 * the name view into each new figure.
 */
package icons;

import java.awt.Dimension;

public class ActionStateTool extends StereotypedNodeSpec {
    private static Messages messages = Messages.getInstance();

    public ActionStateTool() {
        super("ActionState");
        setShape(new ActionStateShape());
        setDefaultSize(new Dimension(80, 40));
        setDisplayName(messages.getString("Action state"));
        setResizeToFit(false);
    }

    @Override
    public DiagramNode createView(Canvas diagram) {
        DiagramNode result = new ActionStateFigure((NodeCanvas) diagram, this);
        result.add(result.getNameView());
        return result;
    }
}
