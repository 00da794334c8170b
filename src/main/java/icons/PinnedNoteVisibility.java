/*
 * Placeholder note that, whenever its own visibility actually changes, keeps the owning board's
 * items array in step with the board's placeholder: a visible placeholder is put at index 0 if
 * absent, and a hidden one is cut out.
 */
package icons;

class PinnedNoteVisibility extends PlaceholderNote {
    final StoryBoard canvas2;

    /**
     * The owning board and the board passed to the placeholder constructor are separate arguments.
     */
    PinnedNoteVisibility(StoryBoard owner, StoryBoard canvas) {
        super(canvas);
        this.canvas2 = owner;
    }

    @Override
    public void setVisible(boolean b) {
        if (b != isVisible()) {
            super.setVisible(b);

            if (canvas2.placeholder.isVisible()) {
                // Skipped when the placeholder is already present, so showing it again adds no
                // duplicate.
                if (canvas2.indexOfComponent(canvas2.placeholder) < 0) {
                    int len = canvas2.items.length;
                    EditableTextNote[] tmp = new EditableTextNote[len + 1];

                    tmp[0] = canvas2.placeholder;
                    System.arraycopy(canvas2.items, 0, tmp, 1, len);
                    canvas2.items = tmp;
                }
            } else {
                int index = canvas2.indexOfComponent(canvas2.placeholder);

                if (index >= 0) {
                    int len = canvas2.items.length;
                    EditableTextNote[] tmp = new EditableTextNote[len - 1];

                    // Example: items [A, P, B] with the placeholder P at index 1 become [A, B].
                    System.arraycopy(canvas2.items, 0, tmp, 0, index);
                    System.arraycopy(canvas2.items, index + 1, tmp, index, len - 1 - index);
                    canvas2.items = tmp;
                }
            }
        }
    }
}
