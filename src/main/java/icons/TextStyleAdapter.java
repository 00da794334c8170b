package icons;

import java.awt.Color;
import java.awt.Font;

/**
 * This is an adapter to update the font and color of a text label on a node.
 */
class TextStyleAdapter extends IdentitySync {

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

        // The parent's pull runs first, and then the font and the color are compared.
        super.pullState(target, state);

        TextState textState = (TextState) state;

        TextTarget textTarget = (TextTarget) target;

        Font font = textTarget.getFont();
        if (!valuesEqual(textState.getFont(), font)) {
            if (undo != null) {
                undo.record(new FontBinding(textState));
            }
            // Each value is recorded and set only when it differs from the model.
            textState.setFont(font);
        }

        Color color = textTarget.getColor();
        if (!valuesEqual(textState.getColor(), color)) {
            if (undo != null) {
                undo.record(new ColorBinding(textState));
            }
            textState.setColor(color);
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

        TextState textState = (TextState) state;

        TextTarget textTarget = (TextTarget) target;

        // The font and the color are passed without null checks. Whatever the state holds,
        // including null, reaches the view.
        textTarget.setFont(textState.getFont());
        textTarget.setColor(textState.getColor());
    }

}
