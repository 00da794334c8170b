/*
 * Animation part that draws its image at a point between its start and end points for a given
 * fraction. The points are copied on construction and in the setters, so later changes to the
 * caller's Point objects do not affect the animation.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

/** A picture that slides, at its own size, from one screen point to another. */
public class SlidePart extends AnimationPart {
	private Point from;
	private Point to;

	public SlidePart(Component owner, BufferedImage image, Point from, Point to) {
		super(owner, image);
		this.from = new Point(from);
		this.to = new Point(to);
	}

	public void setFrom(Point from) {
		this.from = new Point(from);
	}

	public void setTo(Point to) {
		this.to = new Point(to);
	}

	@Override
	public void paint(Graphics2D g, double fraction, int originX, int originY) {
		// Each coordinate comes from between applied to its start and end values and the fraction;
		// the origin is then subtracted, so a point at (300, 200) with origin (100, 50) is drawn
		// at (200, 150). The image is drawn at its own size.
		g.drawImage(getImage(), between(from.x, to.x, fraction) - originX, between(from.y, to.y, fraction) - originY, null);
	}
}
