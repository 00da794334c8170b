package icons;

import java.awt.geom.Point2D;

/**
 * This class provides adapter copy methods for the point label items. It copies the text label and
 * the anchor position.
 */
class LabelAdapter extends IdentitySync {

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

        // The parent's pull runs first, and then the text and the anchor position are compared.
        super.pullState(target, state);

        PointModel pointState = (PointModel) state;

        TextBoxTarget textBox = (TextBoxTarget) target;

        String text = textBox.getText();
        if (!valuesEqual(pointState.getText(), text)) {
            if (undo != null) {
                // The record is made before the new text is stored.
                undo.record(new TextEdit(pointState));
            }
            pointState.setText(text);
        }

        // The view position is converted to a Point2D so that it compares with the stored point.
        Point2D position = PointConverter.toPoint2D(textBox.getPosition());
        if (!valuesEqual(pointState.getPosition(), position)) {
            if (undo != null) {
                undo.record(new PointAnchorEdit(pointState));
            }
            pointState.setPosition(position);
        }

    }

    /**
     * This method updates the view object with the state values from the model object. It does not
     * check first if a change has been made or not.
     * 
     * @param target This is the view object that needs to be updated.
     * @param state This is the model object that needs to be read.
     */
    @Override
    public void pushState(Object target, Object state) {

        super.pushState(target, state);

        PointModel pointState = (PointModel) state;

        TextBoxTarget textBox = (TextBoxTarget) target;

        textBox.setText(pointState.getText());
        // The text box takes its position as a PointConverter, so the stored point is wrapped
        // before it is set.
        textBox.setPosition(new PointConverter(pointState.getPosition()));
    }
}
