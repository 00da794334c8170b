/*
 * Swing chip that labels a tag and paints its own rounded background in the tag's colours. The
 * decoded foreground colours both the name and the remove mark. The mark starts hidden and is
 * shown by setActive; clicking it runs the remover given at construction.
 */
package icons;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A tag shown as a rounded chip in the tag's colours. While active it shows a remove mark; a
 * click on the mark runs the remover.
 */
class TagChip extends JPanel {
	private final JLabel removeLabel = new JLabel("\u00d7");

	TagChip(TagChipData data, final Runnable remover) {
		super(new FlowLayout(FlowLayout.LEFT, 3, 1));
		setOpaque(false);
		setBorder(BorderFactory.createEmptyBorder(1, 4, 1, 4));
		// Null or malformed colour text falls back: light grey for the background, black for the
		// text.
		Color background = decode(data.getBackground(), new Color(0xe0e0e0));
		Color foreground = decode(data.getForeground(), Color.BLACK);
		setBackground(background);
		JLabel nameLabel = new JLabel(data.getName());
		nameLabel.setForeground(foreground);
		add(nameLabel);
		removeLabel.setForeground(foreground);
		removeLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		removeLabel.setVisible(false);
		removeLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (remover != null) {
					remover.run();
				}
			}
		});
		add(removeLabel);
	}

	/**
	 * Color.decode accepts forms such as "#ff8800"; anything it cannot parse throws
	 * NumberFormatException and yields the fallback.
	 */
	private static Color decode(String value, Color fallback) {
		if (value == null) {
			return fallback;
		}
		try {
			return Color.decode(value);
		}
		catch (NumberFormatException e) {
			return fallback;
		}
	}

	/** Shows or hides the remove mark. */
	void setActive(boolean active) {
		removeLabel.setVisible(active);
		// Showing the mark changes the FlowLayout's preferred size, so the chip is laid out again
		// before repainting.
		revalidate();
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		// A copy of the Graphics is used so the antialiasing hint does not leak into the caller's
		// painting; it is disposed in the finally block.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setColor(getBackground());
			// The arc is half the height, so a chip 20 pixels high gets corners of arc 10.
			g2.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, getHeight() / 2, getHeight() / 2);
		}
		finally {
			g2.dispose();
		}
		// Painted after the shape; the panel is not opaque, so this does not fill over the rounded
		// background.
		super.paintComponent(g);
	}
}
