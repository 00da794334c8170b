/*
 * Contract for a holder of story cards spread over one or more boards, with add, remove and select
 * operations.
 */
package icons;

import java.awt.Container;

public interface NoteGroup {
    StoryBoard[] getCanvases();
    void addNote(UserStoryCard2 note);
    void removeNote(UserStoryCard2 note);
    Container getContainer();
    void selectNote(UserStoryCard2 note);
}
