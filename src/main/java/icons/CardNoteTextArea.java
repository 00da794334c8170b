/*
 * Builds the read-only, word-wrapped note area of a story card in the card's colors; subclasses
 * supply refresh.
 */
package icons;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.text.Caret;
import javax.swing.text.DefaultCaret;

public abstract class CardNoteTextArea extends JTextArea {
	
	protected abstract void refresh();

	public CardNoteTextArea() {
		super();
		
		addMouseListener(new NoteMouseListener(this));
		
		// The caret never follows document changes, so replacing the text neither moves it nor
		// scrolls the area.
		Caret caret = getCaret();
		if (caret instanceof DefaultCaret) {
			((DefaultCaret) caret).setUpdatePolicy(DefaultCaret.NEVER_UPDATE);
		}
		
		setEditable(false);
		// The area is disabled, so its text is painted in the disabled text color, which is set to
		// the card foreground below.
		setEnabled(false);
		
		setDisabledTextColor(UserStoryCard2.cardForeground);
		setBackground(UserStoryCard2.cardBackground);
		
		// Lines wrap, and they break between words rather than inside them.
		setWrapStyleWord(true);
		setLineWrap(true);

		// The area uses the Label font at 16 points, so the note follows the look and feel's label
		// face.
		setFont(UIManager.getFont("Label.font").deriveFont(16f));
		setOpaque(true);
		// A one-pixel line in the card foreground, with 5 pixels of padding inside it.
		setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createLineBorder(UserStoryCard2.cardForeground),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));
	}
	
}
