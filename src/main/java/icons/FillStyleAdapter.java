package icons;

import java.awt.Color;

/**
 * This class is an adapter for copying the data between the FillTarget and the FillStyleState. It
 * copies the color, the kind and the opacity, and the image state for kind 0x5b.
 */
class FillStyleAdapter extends IdentitySync {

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

        // The parent's pull runs first, and then the color, kind and opacity are compared.
        super.pullState(target, state);

        FillStyleState fillState = (FillStyleState) state;

        FillTarget fillTarget = (FillTarget) target;

        Color color = fillTarget.getColor();
        if (!valuesEqual(fillState.getColor(), color)) {
            if (undo != null) {
                undo.record(new ColorEdit(fillState));
            }
            fillState.setColor(color);
        }

        // The kind read from the view also decides below whether an image state is kept.
        int kind = fillTarget.getKind();
        if (!valuesEqual(fillState.getKind(), kind)) {
            if (undo != null) {
                undo.record(new IntShapeEdit(fillState));
            }
            fillState.setKind(kind);
        }

        float opacity = fillTarget.getOpacity();
        if (!valuesEqual(fillState.getOpacity(), opacity)) {
            if (undo != null) {
                undo.record(new FloatShapeEdit(fillState));
            }
            fillState.setOpacity(opacity);
        }

        // Only the image fill kind has an image state; every other kind clears it.
        BoundsModel imageState = null;
        // 0x5b is the only kind with an image state. The same constant is tested in pushState, and
        // both tests must stay in step.
        if (kind == 0x5b) {

            // Pull the image values into a state of the matching type.
            ImageTarget image = fillTarget.getImage();
            AdapterFactory factory = new AdapterFactory();
            // The stored image state is kept when its class fits the image; otherwise a new one is
            // created.
            imageState = factory.reuseOrCreateImageState(image, fillState.getImageState());
            // The image must be one of the three classes the factory knows, or no adapter is
            // returned.
            factory.createImageAdapter(image).pullState(image, imageState);
        }
        // For every other kind, imageState stays null here, so a stored image state is cleared and
        // that clearing is recorded.
        if (!valuesEqual(fillState.getImageState(), imageState)) {
            if (undo != null) {
                undo.record(new BoundsRefEdit(fillState));
            }
            fillState.setImageState(imageState);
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

        FillStyleState fillState = (FillStyleState) state;

        FillTarget fillTarget = (FillTarget) target;

        fillTarget.setColor(fillState.getColor());

        int kind = fillState.getKind();
        // The kind is set before the image, because only kind 0x5b pushes an image.
        fillTarget.setKind(kind);

        fillTarget.setOpacity(fillState.getOpacity());

        // For any other kind, the view's current image is left untouched.
        if (kind == 0x5b) {

            // Push the model to the view.
            BoundsModel imageState = fillState.getImageState();
            // The image state must be set whenever the kind is 0x5b, since its kind is read
            // without a null check. A new image is built on each push.
            ImageTarget target2 = ImageFactory.getInstance().createImage(imageState.getKind());
            new AdapterFactory().createImageAdapter(target2).pushState(target2, imageState);
            // The image is given its values before it is attached to the fill target.
            fillTarget.setImage(target2);
        }
    }

}
