package icons;

// Document listener that ignores all changes.

final class SilentListener implements DocumentListener2 {
    /**
     * Left empty so edits made to the document cause no reaction.
     */
    @Override
    public void onChange(StyledDocument2 document) {
        // do nothing
    }
}
