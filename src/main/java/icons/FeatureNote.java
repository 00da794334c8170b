/*
 * A grey placeholder note whose applied text is added to the storyboard as a new story card,
 * inside one change batch with change notices before and after.
 */
package icons;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.event.KeyEvent;

public class FeatureNote extends EditableTextNote {
    private static final String PLACEHOLDER_TEXT = Messages.getInstance()
        .get("Add a feature that can be finished in 10 days");

    public FeatureNote(StoryBoard storyBoard1) {
        super(storyBoard1);

        setText(PLACEHOLDER_TEXT);

        setBackground(new Color(240, 240, 240));
        setForeground(new Color(96, 96, 96));

        addMouseListener(new FeatureNoteMouseListener(this));
    }

    protected void applyText(String text, AWTEvent triggeredEvent) {
        ChangeBatch batch = new ChangeBatch();
        batch.begin(0);

        UndoManager undoManager = UndoManager.getInstance();
        CaseStoryUIStatusHolder.notifyChanged(undoManager);

        StoryBoard storyBoard = getCanvas();

        // addStory may return null, in which case no follow-up card is created.
        UserStoryCard2 item = storyBoard.addStory(text);

        // Confirmed by keyboard: open an empty card right after the new one
        if (triggeredEvent instanceof KeyEvent && item != null) {
            UserStoryCard2 anotherItem = new UserStoryCard2(storyBoard, null);

            storyBoard.insertComponent(anotherItem,
                storyBoard.indexOfComponent(item) + 1);

            // The empty card is put straight into editing, so the next story can be typed without
            // a click.
            anotherItem.startEditing();
        }

        CaseStoryUIStatusHolder.notifyChanged(undoManager);

        batch.end();
    }
}
