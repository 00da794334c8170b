/*
 * Puts a small handle inside a text area at its lower right corner and changes the area's
 * preferred height when the handle is dragged vertically. A component listener moves the handle
 * back to the corner whenever the area's size changes, and after each drag step the row's panel
 * owner, when present, lays the editor out again.
 */
package icons;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * A handle at the lower right corner of a row's text area: dragging it up or down changes the
 * height of the text area (never below one line) and lays the row's editor out again. The
 * handle starts hidden; the editor's owner shows it while the row has the focus.
 */
class Resizer {
	private static final int SIZE = 7;

	private final JPanel handle = new JPanel();
	private final ControlPanel row;
	private final JTextArea area;

	Resizer(ControlPanel row, JTextArea area) {
		this.row = row;
		this.area = area;
		handle.setBackground(new Color(120, 140, 170));
		handle.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
		// Starts hidden; showing it is left to other code through getHandle.
		handle.setVisible(false);
		// Added as a child of the text area and placed with setBounds instead of being laid out
		// beside it.
		area.add(handle);
		placeHandle();
		// Keeps the handle in the corner as the area grows or shrinks, including after each drag
		// step.
		area.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				placeHandle();
			}
		});
		MouseAdapter drag = new MouseAdapter() {
			private int startY;
			private int startHeight;

			public void mousePressed(MouseEvent e) {
				// Screen coordinates are used because the handle moves with the bottom edge while
				// dragging, so a position relative to the handle would shift under the mouse.
				startY = e.getYOnScreen();
				startHeight = Resizer.this.area.getHeight();
			}

			public void mouseDragged(MouseEvent e) {
				// Example: press at screen y 300 with height 60, drag to y 320, and the requested
				// height is 80.
				setHeight(startHeight + e.getYOnScreen() - startY);
			}
		};
		handle.addMouseListener(drag);
		handle.addMouseMotionListener(drag);
	}

	JComponent getHandle() {
		return handle;
	}

	private void placeHandle() {
		// Math.max keeps the handle inside the area when the area is smaller than SIZE.
		handle.setBounds(Math.max(0, area.getWidth() - SIZE), Math.max(0, area.getHeight() - SIZE), SIZE, SIZE);
	}

	private void setHeight(int height) {
		int lineHeight = area.getFontMetrics(area.getFont()).getHeight();
		// Clamps to one line of the current font: with a line height of 16, a requested 5 becomes
		// 16.
		int h = Math.max(lineHeight, height);
		Dimension size = area.getPreferredSize();
		// Only the height changes; the current preferred width is kept.
		area.setPreferredSize(new Dimension(size.width, h));
		area.revalidate();
		// With no owner only the text area is revalidated.
		if (row.panelOwner != null) {
			row.panelOwner.relayout();
		}
	}
}
