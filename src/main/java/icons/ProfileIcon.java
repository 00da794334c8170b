/*
 * Flamingo resizable icon that paints a head-and-shoulders figure in a fixed 32 by 32 design space
 * and scales it to the size setDimension sets. paintContent draws in design units, and paintIcon
 * maps those units to the target size.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Resizable icon of a person (head and shoulders) in a 32 by 32 unit space, for the profile
 * command.
 */
public class ProfileIcon implements ResizableIcon {

	private int width = getDefaultWidth();

	private int height = getDefaultHeight();

	public static int getDefaultWidth() {
		return 32;
	}

	public static int getDefaultHeight() {
		return 32;
	}

	public static void paintContent(Graphics2D g) {
		GeneralPath body = new GeneralPath();
		body.moveTo(4, 30);
		// The shoulders are two Bezier curves that meet at the top centre (16, 18); closing the
		// path runs it along the bottom at y 30.
		body.curveTo(4, 21, 9, 18, 16, 18);
		body.curveTo(23, 18, 28, 21, 28, 30);
		body.closePath();
		g.setPaint(new GradientPaint(0, 18, new Color(0x7FA9D9), 0, 30, new Color(0x3B6FB0)));
		g.fill(body);
		Ellipse2D head = new Ellipse2D.Double(10, 3, 12, 13);
		g.setPaint(new GradientPaint(0, 3, new Color(0xF6D7B5), 0, 16, new Color(0xD9A877)));
		g.fill(head);
		g.setStroke(new BasicStroke(1f));
		g.setColor(new Color(0x2E4F7A));
		g.draw(body);
		g.setColor(new Color(0x9C6E43));
		g.draw(head);
	}

	public int getIconHeight() {
		return height;
	}

	public int getIconWidth() {
		return width;
	}

	public void setDimension(Dimension dim) {
		this.width = dim.width;
		this.height = dim.height;
	}

	public void paintIcon(Component component, Graphics g, int x, int y) {
		// Works on a copy of the graphics, so the hint, translate, clip and scale do not reach the
		// caller; dispose releases the copy.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		// One factor for both axes keeps the proportions: at 64 by 48 the factor is min(2, 1.5) =
		// 1.5, so the figure fills 48 by 48 in the top-left corner.
		double coef = Math.min((double) width / getDefaultWidth(), (double) height / getDefaultHeight());
		// The clip is set before scaling, so it is measured in target pixels, not design units.
		g2d.clipRect(0, 0, width, height);
		g2d.scale(coef, coef);
		paintContent(g2d);
		g2d.dispose();
	}
}
