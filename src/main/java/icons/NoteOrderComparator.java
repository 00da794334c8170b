/*
 * Orders notes with placeholder notes first and all other notes by StoryBoard.compareNames on
 * their text.
 */
package icons;

class NoteOrderComparator implements java.util.Comparator {
    final StoryBoard canvas;

    NoteOrderComparator(StoryBoard canvas) {
        this.canvas = canvas;
    }

    public int compareNotes(EditableTextNote t1, EditableTextNote t2) {
        if (t1 instanceof PlaceholderNote) {
            return -1;
        }

        if (t2 instanceof PlaceholderNote) {
            return 1;
        }

        return StoryBoard.compareNames(t1.getText(), t2.getText());
    }

    public int compare(Object o1, Object o2) {
        // Elements that are not notes fail on the cast with ClassCastException.
        return compareNotes((EditableTextNote) o1, (EditableTextNote) o2);
    }
}
