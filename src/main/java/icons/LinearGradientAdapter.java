package icons;

import java.awt.geom.Point2D;

/**
 * This is the stroke adapter for linear gradient stroked lines.
 */
class LinearGradientAdapter extends StrokeStyleAdapter {

    /**
     * This method updates the view object with the state values from the model object. It does not
     * check first if a change has been made or not.
     * 
     * @param target This is the view object that needs to be updated.
     * @param state This is the model object that needs to be read.
     */
    @Override
    public void pushState(Object target, Object state) {

        // The parent pushes the cap, dashes, colors and transform first, and then the gradient's
        // end points are set.
        super.pushState(target, state);

        GradientState gradientState = (GradientState) state;

        LinearGradientTarget gradientTarget = (LinearGradientTarget) target;

        // The points pass straight through as Point2D, with no conversion.
        gradientTarget.setStart(gradientState.getStart());
        gradientTarget.setEnd(gradientState.getEnd());
    }

    /**
     * This method updates the model with the state from the view object. Each changed value is
     * recorded with the undo manager when one is available.
     * 
     * @param target This is the view object containing the newly edited state.
     * @param state This is the model that needs to be updated.
     */
    @Override
    public void pullState(Object target, Object state) {

        UndoManager undo = UndoManager.getEditable();

        // The parent's pull updates the stroke values of this same state first. The state must
        // therefore be both a GradientState and a StrokeState, since both casts apply to it.
        super.pullState(target, state);

        GradientState gradientState = (GradientState) state;

        LinearGradientTarget gradientTarget = (LinearGradientTarget) target;

        Point2D start = gradientTarget.getStart();
        // The start and end points are compared as Point2D, each with its own record.
        if (!valuesEqual(gradientState.getStart(), start)) {
            if (undo != null) {
                undo.record(new GradientStartChange(gradientState));
            }
            gradientState.setStart(start);
        }

        Point2D end = gradientTarget.getEnd();
        if (!valuesEqual(gradientState.getEnd(), end)) {
            if (undo != null) {
                undo.record(new GradientEndChange(gradientState));
            }
            gradientState.setEnd(end);
        }

    }

}
