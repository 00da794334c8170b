package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.AbstractButton;
import javax.swing.Icon;

/**
 * Filled triangle of size × size pixels, pointing up or down. A toggle arrow (made without a
 * direction) points down while {@link #isActive} holds for the component it is painted on, and
 * right otherwise. With a dimension set, the icon has that size and the arrow sits in its middle.
 */
public class ArrowIcon
		implements Icon {
	/** A toggle arrow: down while the button it is painted on is selected, else right. */
	public ArrowIcon() {
		init(DEFAULT_COLOR, DEFAULT_SIZE, DIRECTION_UP);
		toggle = true;
	}

	public ArrowIcon(int direction) {
		init(DEFAULT_COLOR, DEFAULT_SIZE, direction);
	}

	public ArrowIcon(Color color, int size, int direction)
	{
		init(color, size, direction);
	}

	/** The arrow button's icon of a row: pointing down in the label's colour, darker on rollover. */
	public ArrowIcon(ControlPanel panel, javax.swing.JLabel label, boolean rollover)
	{
		init(rollover ? label.getForeground().darker() : label.getForeground(), DEFAULT_SIZE, DIRECTION_DOWN);
	}

	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		if (this.dimension != null) {
			x += (this.dimension.width - this.size) / 2;
			y += (this.dimension.height - this.size) / 2;
		}
		if (this.toggle) {
			if (isActive(c)) {
				paintDown(g, x, y);
			} else {
				paintRight(g, x, y);
			}
			return;
		}
		// Directions other than DIRECTION_UP (0) and DIRECTION_DOWN (1) paint nothing.
		switch (this.direction)
		{
			case 0:
				paintUp(g, x, y);
				break;
			case 1:
				paintDown(g, x, y);
		}
	}

	/** Whether a toggle arrow points down: the component is a selected button. */
	protected boolean isActive(Component component) {
		return component instanceof AbstractButton && ((AbstractButton) component).isSelected();
	}

	/** Gives the icon this size (null: the arrow's own size); the arrow is centred in it. */
	public void setDimension(Dimension dimension) {
		this.dimension = dimension == null ? null : new Dimension(dimension);
	}

	public int getIconWidth()
	{
		return this.dimension != null ? this.dimension.width : this.size;
	}

	public int getIconHeight()
	{
		return this.dimension != null ? this.dimension.height : this.size;
	}

	private void init(Color color, int size, int direction) {
		this.color = color;
		this.size = size;
		this.direction = direction;
	}

	private void paintDown(Graphics g, int x, int y)
	{
		Graphics2D g2 = (Graphics2D)g;
		// Antialiasing is turned on for the fill only, and the finally block sets it back to
		// default even if the fill throws.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		try
		{
			// Size 6 at (0,0): base (0,0)-(6,0), apex (3,6). Odd sizes round the apex left (7
			// gives x = 3).
			int[] xs = { x, x + this.size, x + this.size / 2 };
			int[] ys = { y, y, y + this.size };
			g.setColor(this.color);
			g.fillPolygon(xs, ys, xs.length);
		} finally {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
		}
	}

	private void paintUp(Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		try
		{
			int[] xs = { x, x + this.size, x + this.size / 2 };
			// Size 6 at (0,0): base (0,6)-(6,6), apex (3,0).
			int[] ys = { y + this.size, y + this.size, y };
			g.setColor(this.color);
			g.fillPolygon(xs, ys, xs.length);
		} finally {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
		}
	}

	private void paintRight(Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		try
		{
			// Size 6 at (0,0): base (0,0)-(0,6), apex (6,3).
			int[] xs = { x, x, x + this.size };
			int[] ys = { y, y + this.size, y + this.size / 2 };
			g.setColor(this.color);
			g.fillPolygon(xs, ys, xs.length);
		} finally {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
		}
	}

	private Color color;
	private int size;
	private int direction;
	private boolean toggle;
	private Dimension dimension;
	public static final int DIRECTION_UP = 0;

	public static final int DIRECTION_DOWN = 1;

	private static final Color DEFAULT_COLOR = Color.DARK_GRAY;
	private static final int DEFAULT_SIZE = 6;
}
