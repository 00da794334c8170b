/*
 * Figure for accept-event nodes that remembers whether its trigger is a time event and adjusts
 * connection style, name-view layout and pointer handling to match.
 * AcceptEventController.updateLayout writes the timeBased flag. This class and AcceptEventShape
 * read it, the shape when it builds the outline.
 */
package icons;

public class AcceptEventFigure extends NodeFigureBase {
    @Override
    public void setNameView(NodeView nv) {
        super.setNameView(nv);
        // A name view attached after the figure became time based gets the same layout mode that
        // updateLayout gives it.
        if (this.timeBased && nv != null) {
            nv.setLayoutMode(4);
        }
    }

    @Override
    protected void applyChange(ModelChange chg, ChangeContext ctx) {
        // After the base change is applied, the controller re-places the name view for the current
        // state (justToggled true), without relayout or repaint.
        super.applyChange(chg, ctx);
        ((AcceptEventController) getController()).updateLayout(this.timeBased, this.timeBased, false, true);
    }

    @Override
    public int getConnectionStyle(Element2 element) {
        return this.timeBased ? 2 : super.getConnectionStyle(element);
    }

    @Override
    public boolean handlePointerEvent(DiagramNode f, PointerEvent evt, int location, int info) {
        boolean processed;
        // AcceptEventHelper sees the pointer event first; the base handling runs only when the
        // helper does not consume it.
        if (!AcceptEventHelper.handlePointer(evt, this)) {
            processed = super.handlePointerEvent(f, evt, location, info);
        } else {
            processed = true;
        }
        return processed;
    }

    public AcceptEventFigure(NodeCanvas dia, StereotypedNodeSpec type) {
        super(dia, type);
    }

    private boolean timeBased = false;

    void setTimeBased(boolean value) {
        this.timeBased = value;
    }

    boolean isTimeBased() {
        return this.timeBased;
    }

    @Override
    protected void initializeNewElement() {
        super.initializeNewElement();
        // A time-event accept action starts with a trigger Event whose event type is an
        // EventTypeTime, and the name view is relaid out after the trigger is set.
        if ("AcceptTimeEventAction".equals(getShapeTypeName())) {
            AcceptEventElement trigger = (AcceptEventElement) getModelElement();
            ModelRepository mr = trigger.getModelRepository();
            EventTrigger event = (EventTrigger) mr.createElement("Event", true);
            event.setEventType(mr.createElement("EventTypeTime", true));
            trigger.setTrigger(event);
            getNameView().relayout();
        }
    }
}
