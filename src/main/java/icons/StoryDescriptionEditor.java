/*
 * Edits a user story's description in a word-wrapping text area titled with the story's name.
 * commit writes back only when the story is not deleted and the text differs. The write happens
 * inside a ChangeBatch, with the property recorded for undo first. The UI is then notified, and
 * the view is refreshed after the batch ends.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The description of a case story in a text editor; on commit the new text is set on the story
 * (recorded for undo in one change batch) and the view that shows the story is refreshed.
 */
public class StoryDescriptionEditor extends TextEditor {
	private final UserStory story;
	private final Refreshable view;
	private final JTextArea textArea = new JTextArea();

	public StoryDescriptionEditor(UserStory story, Refreshable view) {
		this.story = story;
		this.view = view;
		String description = story.getDescription();
		// A null description shows as empty text. commit compares the same way, so an untouched
		// editor on a null description writes nothing.
		textArea.setText(description == null ? "" : description);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		add(new JScrollPane(textArea), BorderLayout.CENTER);
	}

	@Override
	public String getTitle() {
		return story.getName();
	}

	@Override
	public void commit() {
		String text = textArea.getText();
		String old = story.getDescription();
		if (story.isDeleted() || text.equals(old == null ? "" : old)) {
			return;
		}
		ChangeBatch batch = new ChangeBatch();
		batch.begin(0);
		UndoManager undoManager = UndoManager.currentManager();
		if (undoManager != null) {
			// Recording before setDescription keeps the old value for undo; without an undo
			// manager the change is made without a record.
			undoManager.record(story.getModelPropertyByName("description"));
		}
		story.setDescription(text);
		UiChangeNotifier.notifyChange(undoManager);
		batch.end();
		// The view may be null, in which case nothing is refreshed.
		if (view != null) {
			view.refresh();
		}
	}
}
