/*
 * Describes a palette tool: its name doubles as key, title and toString, next to an id, a
 * description, an icon and a behavior made on first use. getImage draws the icon into an image and
 * measure works out the size of the figure the tool first puts on a canvas.
 */
package icons;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import javax.swing.Icon;

/**
 * An item of the diagram tools palette: its name (also its key), id, description and icon, and
 * the behavior it gives the editor while it is the active tool.
 */
public class Renderer {
	private final String name;
	private int id;
	private String description;
	private Icon icon;
	private PaletteBehavior behavior;

	public Renderer(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The key that identifies the tool, i.e. its name. */
	public String getKey() {
		return name;
	}

	/** The title shown for the tool, i.e. its name. */
	public String getTitle() {
		return name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Icon getIcon() {
		return icon;
	}

	public void setIcon(Icon icon) {
		this.icon = icon;
	}

	/** The icon drawn into an image, or null without an icon. */
	public Image getImage() {
		Icon current = getIcon();
		// An icon with no size cannot back an image, since BufferedImage rejects a zero width or
		// height.
		if (current == null || current.getIconWidth() <= 0 || current.getIconHeight() <= 0) {
			return null;
		}
		BufferedImage image = new BufferedImage(current.getIconWidth(), current.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics g = image.createGraphics();
		try {
			// The image is ARGB, so whatever the icon leaves unpainted stays transparent.
			current.paintIcon(null, g, 0, 0);
		} finally {
			g.dispose();
		}
		return image;
	}

	/** The tool's behavior, made once by {@link #createBehavior()}. */
	public PaletteBehavior getBehavior() {
		// A null result is not kept, so a tool without behavior calls createBehavior again on
		// every call.
		if (behavior == null) {
			behavior = createBehavior();
		}
		return behavior;
	}

	/**
	 * Makes the tool's behavior; tools that act on the diagram override this. A plain palette
	 * item has none.
	 */
	protected PaletteBehavior createBehavior() {
		return null;
	}

	/**
	 * The size, at zoom 1, of the tool's figure as first drawn on the canvas: its icon beside its
	 * title in the canvas font, with a margin of 4 all round.
	 */
	public Dimension measure(java.awt.Component canvas) {
		int w = 0, h = 0;
		Icon current = getIcon();
		if (current != null) {
			w = current.getIconWidth();
			h = current.getIconHeight();
		}
		String title = getTitle();
		if (canvas != null && canvas.getFont() != null && title != null && title.length() > 0) {
			FontMetrics fm = canvas.getFontMetrics(canvas.getFont());
			// The gap of 4 sits between icon and title only when there is an icon; e.g. a 16 by 16
			// icon, a title 40 wide and a font 15 high give 16 + 4 + 40 + 8 = 68 by max(16, 15) +
			// 8 = 24.
			w += (w > 0 ? 4 : 0) + fm.stringWidth(title);
			h = Math.max(h, fm.getHeight());
		}
		return new Dimension(w + 8, h + 8);
	}

	public String toString() {
		return name;
	}
}
