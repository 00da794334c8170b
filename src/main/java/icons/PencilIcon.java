/*
 * Fills one near-black polygon in the lower-right corner of a 22x22 grid, spanning roughly x
 * 15.6–21.3 and y 15.7–21.4. paintIcon translates a copy of the Graphics to (x, y), scales it by
 * the smaller of width/22 and height/22, and then calls paintContent. The size starts at the
 * default and is replaced by setDimension.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class PencilIcon implements ResizableIcon {
	
	public static void paintContent(Graphics2D g){
		
		Shape clip = null;	
		
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite)(origComposite);
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		
		LinkedList<Shape> shadowShapes = new LinkedList<Shape>();
		// The path is never closed with closePath, but fill closes it implicitly with a straight
		// edge from the last point (21.251, 21.425) back to the start (16.979, 21.425).
		GeneralPath shadow = new GeneralPath();
		shadow.moveTo(16.979, 21.425);
		shadow.lineTo(15.571, 20.016998);
		shadow.lineTo(18.82, 20.016998);
		shadow.lineTo(15.628, 16.824999);
		shadow.lineTo(16.662, 15.790998);
		shadow.lineTo(19.843, 18.972998);
		shadow.lineTo(19.843, 15.74);
		shadow.lineTo(21.251, 17.154);
		shadow.lineTo(21.251, 21.425);
		g.setPaint(new Color(0x010101));
		g.fill(shadow);
	}
	

	public static int getMinimumWidth() {
		return 0;
	}

	public static int getMinimumHeight() {
		return 0;
	}

	public static int getDefaultWidth() {
		return 22;
	}

	public static int getDefaultHeight() {
		return 22;
	}

	int width = getDefaultWidth();
	int height = getDefaultHeight();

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
		// A copy is used so antialiasing and the transform do not carry over to the caller.
		Graphics2D g2d = (Graphics2D) g.create();
		
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		
		g2d.translate(x, y);

		// For a 22x44 icon, the ratios are 1.0 and 2.0, so coef is 1.0 and the drawing stays at
		// 22x22 pixels in the top-left of the area.
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		double coef = Math.min(coef1, coef2);
		g2d.scale(coef, coef);
		
		paintContent(g2d);
		
		g2d.dispose();
	}	
}
