/*
 * A BorderLayout panel headed by a label with the callback's title. The title is read once, at
 * construction, so a later title change does not update the label. The callback, the callbacks and
 * the target are kept as given and exposed through getters.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The panel of a story editor for a details target: headed by the editor callback's title; the
 * callback and the callbacks of the use case window are kept for the editor's events.
 */
public class StoryEditorPanel extends JPanel {

	private final EditorCallback callback;

	private final EditorCallbacks callbacks;

	private final DetailsTarget target;

	public StoryEditorPanel(EditorCallback callback, EditorCallbacks callbacks, DetailsTarget target) {
		super(new BorderLayout());
		this.callback = callback;
		this.callbacks = callbacks;
		this.target = target;
		add(new JLabel(callback.getTitle()), BorderLayout.NORTH);
	}

	public EditorCallback getCallback() {
		return callback;
	}

	public EditorCallbacks getCallbacks() {
		return callbacks;
	}

	public DetailsTarget getTarget() {
		return target;
	}
}
