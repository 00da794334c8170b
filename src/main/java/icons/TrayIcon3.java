/*
 * Paints a fixed vector picture of a stepped blue frame holding a light panel divided by a 3-by-3
 * grid, scaled to the icon's current size. paintIcon copies the Graphics, enables antialiasing,
 * translates to (x, y), clips to the stored size, and scales by the smaller size ratio. It then
 * calls paintTray, which draws in 50-unit design coordinates. setDimension changes the stored size
 * used by the getters and the next paint.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.MultipleGradientPaint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class TrayIcon3 implements ResizableIcon {
	
	
	/**
	 * Layer order matters: frame fill and 3-unit border, light panel, a half-opacity white fade
	 * over the whole frame including the panel, then the grid lines on top. As in the other
	 * shapes, the caller's SRC_OVER alpha scales every opacity.
	 */
	public static void paintTray(Graphics2D g2d) {
		java.util.List<Shape> shapes = null;
		Float origAlpha = 1.0f;
		Composite origComposite = g2d.getComposite();
		if (origComposite
				instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite =
				(AlphaComposite)origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		float alpha = origAlpha;
		shapes = new LinkedList<Shape>();
		GeneralPath path = new GeneralPath();
		path.moveTo(41.396, 17.484);
		path.lineTo(41.396, 13.094);
		path.lineTo(6.715, 13.094);
		path.lineTo(6.715, 17.484);
		path.lineTo(2.325, 17.484);
		path.lineTo(2.325, 33.397);
		path.lineTo(6.605, 33.397);
		path.lineTo(6.605, 37.678);
		path.lineTo(41.396, 37.678);
		path.lineTo(41.396, 33.397);
		path.lineTo(45.676, 33.397);
		path.lineTo(45.676, 17.484);
		path.closePath();
		// With the (−321.5, −1591) translation, the gradient runs from x = 2.325 to x = 45.676,
		// exactly the frame's full width.
		g2d.setPaint(new LinearGradientPaint(
				new Point2D.Double(323.8251953125, 1616.3857421875),
				new Point2D.Double(367.1758117675781, 1616.3857421875),
				new float[] { 0.0f,1.0f },
				new Color[] { new Color(0x367dc5),new Color(0x3673b6) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0f,0.0f,0.0f,1.0f,-321.5f,-1591.0f)));
		g2d.fill(path);
		g2d.setPaint(new Color(0x747474));
		g2d.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER, 4.0f));
		g2d.draw(path);
		Rectangle2D.Double rect = new Rectangle2D.Double(
				6.769999980926514, 17.483999252319336, 
				34.459999084472656, 15.913000106811523);
		g2d.setPaint(new Color(0xf3f3f3));
		g2d.fill(rect);

		g2d.setPaint(new Color(0x898989));
		g2d.setStroke(new BasicStroke(0.5f, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER, 4.0f));
		g2d.draw(rect);
		// The overlay outline repeats the frame 0.055 units lower. It fades from opaque white at
		// the left edge to transparent at the right, at half the base opacity.
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)0.5*alpha));


		GeneralPath path1 = new GeneralPath();
		path1.moveTo(41.396, 17.539);
		path1.lineTo(41.396, 13.149);
		path1.lineTo(6.715, 13.149);
		path1.lineTo(6.715, 17.539);
		path1.lineTo(2.325, 17.539);
		path1.lineTo(2.325, 33.452);
		path1.lineTo(6.605, 33.452);
		path1.lineTo(6.605, 37.733);
		path1.lineTo(41.396, 37.733);
		path1.lineTo(41.396, 33.452);
		path1.lineTo(45.676, 33.452);
		path1.lineTo(45.676, 17.539);
		path1.closePath();
		g2d.setPaint(new LinearGradientPaint(
				new Point2D.Double(323.8251953125, 1616.44140625),
				new Point2D.Double(367.1758117675781, 1616.44140625),
				new float[] { 0.0f,1.0f },
				new Color[] { new Color(0xffffff),new Color(0xffffff,true) },
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(1.0f,0.0f,0.0f,1.0f,-321.5f,-1591.0f)));
		g2d.fill(path1);
		// Full base opacity is restored so the grid lines are drawn solid.
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)1*alpha));


		// Two horizontal and two vertical 2-unit lines split the panel (x 6.77 to 41.23, y 17.48
		// to 33.40) into three rows and three columns.
		Line2D.Float line = new Line2D.Float(6.77f, 20.448f, 41.229f, 20.448f);
		g2d.setPaint(new Color(0x747474));
		g2d.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER, 4.0f));
		g2d.draw(line);

		line = new Line2D.Float(6.77f, 29.583f, 41.229f, 29.583f);
		g2d.draw(line);

		line = new Line2D.Float(18.845f, 33.344f, 18.845f, 17.431f);
		g2d.draw(line);

		line = new Line2D.Float(35.085f, 33.344f, 35.085f, 17.431f);
		g2d.draw(line);
	}
	
	
	public static int getOriginX() {
		return 0;
	}
	
	
	public static int getOriginY() {
		return 0;
	}
	
	
	public static int getDefaultWidth() {
		return 50;
	}
	
	
	public static int getDefaultHeight() {
		return 50;
	}
	
	int width = getDefaultWidth();
	int height = getDefaultHeight();
	
	
	public int getIconHeight() {
		return height;
	}
	
	
	public int getIconWidth() {
		return width;
	}
	
	
	public void setDimension(Dimension newDimension) {
		this.width = newDimension.width;
		this.height = newDimension.height;
	}
	
	
	/**
	 * Painting on a disposed copy keeps the clip, scale and paint state out of the caller's
	 * Graphics.
	 */
	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.translate(x, y);
		
		double coef1 = (double)this.width / (double)getDefaultWidth();
		double coef2 = (double)this.height / (double)getDefaultHeight();
		// For a 100×50 icon, coef1 = 2 and coef2 = 1, so coef = 1 and the tray keeps its 50-unit
		// size at the left.
		double coef = Math.min(coef1, coef2);
		
		// The clip is applied in pixel units before scaling, so it matches the stored width and
		// height.
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		paintTray(g2d);
		
		g2d.dispose();
	}
}
