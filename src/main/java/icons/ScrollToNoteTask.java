/*
 * Runnable that scrolls the creating action's board until the new card's current bounds are
 * visible.
 */
package icons;

class ScrollToNoteTask implements Runnable {
    final UserStoryCard2 note;
    final NoteCreateAction parent;

    ScrollToNoteTask(NoteCreateAction parent, UserStoryCard2 note) {
        this.parent = parent;
        this.note = note;
    }

    public void run() {
        parent.canvas.scrollRectToVisible(note.getBounds());
    }
}
