/*
 * JButton that splits one click by where it lands. A mouse listener records whether the press fell
 * on the arrow strip, and the single action listener reads that flag to either show the popup or
 * forward the click. paintComponent draws the arrow over the normal button face.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

/**
 * A split button: a click on its main part runs the click listener (or main action), and a click
 * on the arrow at its right shows the supplier's popup menu below the button.
 */
public class MenuButton extends JButton {
	private static final int ARROW_WIDTH = 12;

	private final MenuSupplier supplier;
	private ActionListener clickListener;
	/**
	 * Set on each mouse press and read by the action event that follows it.
	 */
	private boolean arrowPressed;

	public MenuButton(MenuSupplier supplier) {
		this.supplier = supplier;
		// The right inset grows by the arrow width so the label does not run under the arrow.
		setMargin(new Insets(2, 4, 2, 4 + ARROW_WIDTH));
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// For example, with a button width of 80, any press at x 68 or more counts as a
				// press on the arrow.
				arrowPressed = e.getX() >= getWidth() - ARROW_WIDTH;
			}
		});
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (arrowPressed) {
					showPopup();
				} else if (clickListener != null) {
					clickListener.actionPerformed(e);
				}
			}
		});
	}

	/**
	 * What a click on the main part does.
	 */
	public void setClickListener(ActionListener listener) {
		this.clickListener = listener;
	}

	public void setMainAction(Action action) {
		setClickListener(action);
	}

	public void setLabel(String label) {
		setText(label);
	}

	public void setIconImage(Icon icon) {
		setIcon(icon);
	}

	/**
	 * The tool tip for the button: its label.
	 */
	public String getTooltipText() {
		return getText();
	}

	public void showPopup() {
		// Nothing is shown without a supplier, without a menu, or while the button is not on
		// screen.
		JPopupMenu popup = supplier != null ? supplier.getPopupMenu() : null;
		if (popup != null && isShowing()) {
			popup.show(this, 0, getHeight());
		}
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		// The width is at least twice the arrow width, 24 px, so both the main part and the arrow
		// fit.
		return new Dimension(Math.max(size.width, ARROW_WIDTH * 2), size.height);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		int x = getWidth() - ARROW_WIDTH + 2;
		int y = getHeight() / 2 - 1;
		g.setColor(isEnabled() ? Color.darkGray : Color.gray);
		for (int i = 0; i < 4; i++) {
			// Four lines, each two pixels shorter than the last, go from 7 px down to 1 px and
			// form a downward triangle.
			g.drawLine(x + i, y + i, x + 6 - i, y + i);
		}
	}
}
