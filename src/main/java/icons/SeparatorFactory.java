/*
 * Creates popup menu separators that show a bold title label instead of a drawn line; each
 * separator takes its size from that label.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JSeparator;

/**
 * Makes the separators of the popup menus.
 */
class SeparatorFactory {

	/** A separator that shows the title (bold, on its left) in place of the line. */
	JSeparator createTitled(String title) {
		return new TitledSeparator(title);
	}

	private static class TitledSeparator extends JSeparator {
		TitledSeparator(String title) {
			setLayout(new BorderLayout());
			JLabel label = new JLabel(title);
			// Four pixels of padding at each side and two above and below keep the text off the
			// menu edges.
			label.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
			label.setFont(label.getFont().deriveFont(Font.BOLD));
			add(label, BorderLayout.WEST);
		}

		/**
		 * Sized by its only child, the label added in the constructor, so the separator is exactly
		 * as large as the padded title rather than a thin line.
		 */
		public Dimension getPreferredSize() {
			return getComponent(0).getPreferredSize();
		}
	}
}
