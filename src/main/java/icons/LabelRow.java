/*
 * Groups LabelText items that share one NodeCaption: adding an item or attaching a caption calls
 * refresh, which pushes the joined text and the first item's style into the caption. The caption
 * is null until setCaption is called, and refresh does nothing while it is.
 */
package icons;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

/**
 * A row of a node's label (see {@link NodeView#addRow}): its texts are shown side by side in one
 * caption of the node, in the style of the first text that has one.
 */
public class LabelRow {
	private final List<LabelText> items = new ArrayList<LabelText>();
	private NodeCaption caption;

	/** Adds the text at the end of the row. */
	public void addItem(LabelText item) {
		items.add(item);
		// Sets the back-link from the item to this row.
		item.setRow(this);
		refresh();
	}

	/** The texts of the row, joined by spaces. */
	public String getText() {
		StringBuilder text = new StringBuilder();
		for (LabelText item : items) {
			// No space at the start or before an empty text: "a", "", "b" join as "a b".
			if (text.length() > 0 && item.getText().length() > 0) {
				text.append(' ');
			}
			text.append(item.getText());
		}
		return text.toString();
	}

	/** The caption that shows the row, or null while the row is on no node. */
	public NodeCaption getCaption() {
		return caption;
	}

	void setCaption(NodeCaption caption) {
		this.caption = caption;
		refresh();
	}

	/** Shows the row's texts and style in its caption. */
	void refresh() {
		if (caption == null) {
			return;
		}
		for (LabelText item : items) {
			TextStyle style = item.getStyle();
			if (style != null) {
				if (style.getColor() != null) {
					caption.setForeground(style.getColor());
				}
				Font font = caption.getFont();
				// A font size of 0 or less means unset and leaves the caption's font alone.
				if (font != null && style.getFontSize() > 0) {
					caption.setFont(font.deriveFont(style.getFontSize()));
				}
				// Only the first item with a style counts; styles of later items are ignored.
				break;
			}
		}
		caption.setText(getText());
	}
}
