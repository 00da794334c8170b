/*
 * Restyles SummaryLabel at construction: grey text, the current font made italic at size 11, and
 * empty insets of 2 above and below and 4 at the sides. The board is kept in a package-visible
 * final field.
 */
package icons;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;

/**
 * The note at the top of a story board that counts the completed and confirmed stories the board
 * hides (see StoryBoard.updateSummary), in small grey italics.
 */
class SummaryNoteLabel extends SummaryLabel {
	final StoryBoard board;

	SummaryNoteLabel(StoryBoard board) {
		this.board = board;
		setForeground(Color.GRAY);
		setFont(getFont().deriveFont(Font.ITALIC, 11f));
		setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
	}
}
