package icons;

/**
 * This is an adapter to provide a dummy responder for the empty node state.
 */
class NoOpAdapter extends BaseShapeAdapter {

    /**
     * This method does nothing for the empty node.
     * 
     * @param target This is the view object.
     * @param state This is the model object.
     */
    public void pushState(Object target, Object state) {
        // Nothing is copied, so an empty node never changes its view or records an undo entry.
        return;
    }

    /**
     * This method does nothing for the empty node.
     * 
     * @param target This is the view object.
     * @param state This is the model object.
     */
    public void pullState(Object target, Object state) {
        // The model is never touched, so a pull on an empty node records nothing.
        return;
    }

}
