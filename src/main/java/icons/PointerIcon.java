/*
 * Pairs a pointer type and direction with its image, loaded from the classpath. getHotspot derives
 * the pointer's tip position from the direction and the image size.
 */
package icons;

import java.awt.Point;
import java.net.URL;
import javax.swing.ImageIcon;

/**
 * The icon of a playback pointer (click, hover, timed...) pointing in one direction, and its
 * hotspot: the point of the icon that marks the pointer position.
 */
public class PointerIcon {
	/** Directions: the corner (or side) of the icon its tip points to. */
	public static final int UP_LEFT = 0;
	public static final int UP_RIGHT = 1;
	public static final int DOWN_RIGHT = 2;
	public static final int DOWN_LEFT = 3;

	/**
	 * The type number appears unchanged in the resource names load builds.
	 */
	private final int type;
	private final int direction;
	private final ImageIcon icon;

	public PointerIcon(int type, int direction, ImageIcon icon) {
		this.type = type;
		this.direction = direction;
		this.icon = icon;
	}

	/**
	 * Loads the icon of the type and direction (icons/pointer_TYPE_DIRECTION.png, else
	 * icons/pointer_TYPE.png, with "_large" before the extension for large icons); the icon is null
	 * when neither resource exists.
	 */
	public static PointerIcon load(int type, int direction, boolean large) {
		String suffix = large ? "_large.png" : ".png";
		// The leading slash makes the path absolute on the classpath. Example: type 1, direction
		// 2, large tries "/icons/pointer_1_2_large.png", then "/icons/pointer_1_large.png".
		URL url = PointerIcon.class.getResource("/icons/pointer_" + type + "_" + direction + suffix);
		if (url == null) {
			url = PointerIcon.class.getResource("/icons/pointer_" + type + suffix);
		}
		return new PointerIcon(type, direction, url != null ? new ImageIcon(url) : null);
	}

	public int getType() {
		return type;
	}

	public int getDirection() {
		return direction;
	}

	/** The icon, or null without an image. */
	public ImageIcon getIcon() {
		return icon;
	}

	/** The hotspot in icon pixels: the corner the tip points to, else the centre. */
	public Point getHotspot() {
		// Without an image both sizes are 0, so every direction gives (0,0).
		int w = icon != null ? icon.getIconWidth() : 0;
		int h = icon != null ? icon.getIconHeight() : 0;
		switch (direction) {
		case UP_LEFT:
			return new Point(0, 0);
		case UP_RIGHT:
			return new Point(w, 0);
		case DOWN_RIGHT:
			// Example: a 32x32 icon pointing down right gives (32,32), the corner just past the
			// last pixel.
			return new Point(w, h);
		case DOWN_LEFT:
			return new Point(0, h);
		default:
			// A direction outside the four constants gives the centre, e.g. (16,16) for a 32x32
			// icon.
			return new Point(w / 2, h / 2);
		}
	}
}
