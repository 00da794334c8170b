/*
 * Paints a plus-shaped cross on a 30x30 grid in three stacked layers. First comes a grey layer at
 * 60% alpha shifted about 0.78 units down, then a solid black layer, then a vertical
 * black-to-white gradient at 60% alpha over the same outline as the black one. Each layer's alpha
 * is multiplied by the alpha of the incoming SRC_OVER composite. paintIcon translates to (x, y),
 * clips to the icon's pixel bounds and scales uniformly before calling paintContent.
 */
package icons;

import java.awt.AlphaComposite;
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
import java.awt.geom.Point2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class PlusIcon implements ResizableIcon {
	
	public static void paintContent(Graphics2D g){
		
		Shape clip = null;
		
		
		// Captured so that the fixed layer alphas below scale with the caller's. If the caller's
		// alpha is 0.5, the layers are drawn at 0.3, 0.5 and 0.3.
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite)(origComposite);
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		
		LinkedList<Shape> shadowShapes = new LinkedList<Shape>();
		// This replaces the caller's composite, so even a non-SRC_OVER composite gives way to
		// SRC_OVER from here on.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f * origAlpha));
		// A 12-corner cross whose arms are 7.272 units thick (19.098 − 11.826). It sits 0.782
		// units lower than the two later layers, so it shows below them as an offset shadow.
		GeneralPath shadow2 = new GeneralPath();
		shadow2.moveTo(30.0, 11.757);
		shadow2.lineTo(19.098, 11.757);
		shadow2.lineTo(19.098, 0.852);
		shadow2.lineTo(11.826, 0.852);
		shadow2.lineTo(11.826, 11.757);
		shadow2.lineTo(0.922, 11.757);
		shadow2.lineTo(0.922, 19.026);
		shadow2.lineTo(11.826, 19.026);
		shadow2.lineTo(11.826, 29.931);
		shadow2.lineTo(19.098, 29.931);
		shadow2.lineTo(19.098, 19.026);
		shadow2.lineTo(30.0, 19.026);
		shadow2.closePath();
		g.setPaint(new Color(0x747474));
		g.fill(shadow2);
		
		// The solid layer is opaque relative to the caller, so it hides the grey layer wherever
		// the two overlap.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		GeneralPath shadow3 = new GeneralPath();
		shadow3.moveTo(30.0, 10.975);
		shadow3.lineTo(19.098, 10.975);
		shadow3.lineTo(19.098, 0.07);
		shadow3.lineTo(11.826, 0.07);
		shadow3.lineTo(11.826, 10.975);
		shadow3.lineTo(0.922, 10.975);
		shadow3.lineTo(0.922, 18.243);
		shadow3.lineTo(11.826, 18.243);
		shadow3.lineTo(11.826, 29.149);
		shadow3.lineTo(19.098, 29.149);
		shadow3.lineTo(19.098, 18.243);
		shadow3.lineTo(30.0, 18.243);
		shadow3.closePath();
		g.setPaint(new Color(0x000000));
		g.fill(shadow3);
		
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f * origAlpha));
		GeneralPath shadow = new GeneralPath();
		shadow.moveTo(30.0, 10.975);
		shadow.lineTo(19.098, 10.975);
		shadow.lineTo(19.098, 0.07);
		shadow.lineTo(11.826, 0.07);
		shadow.lineTo(11.826, 10.975);
		shadow.lineTo(0.922, 10.975);
		shadow.lineTo(0.922, 18.243);
		shadow.lineTo(11.826, 18.243);
		shadow.lineTo(11.826, 29.149);
		shadow.lineTo(19.098, 29.149);
		shadow.lineTo(19.098, 18.243);
		shadow.lineTo(30.0, 18.243);
		shadow.closePath();
		// The gradient points are in another coordinate space that the transform moves by (−602,
		// −742). The start maps to (15.46, 27.71) and the end maps to (15.46, 0.58), so the cross
		// shades from black at the bottom to white at the top.
		g.setPaint(new LinearGradientPaint(new Point2D.Double(617.4608764648438, 769.712890625), new Point2D.Double(617.4608764648438, 742.58349609375), new float[] { 0.0f,1.0f }, new Color[] { new Color(0x000000),new Color(0xffffff) }, MultipleGradientPaint.CycleMethod.NO_CYCLE, MultipleGradientPaint.ColorSpaceType.SRGB, new AffineTransform(1.0f,0.0f,0.0f,1.0f,-602.0f,-742.0f)));
		g.fill(shadow);

	}
	

	public static int getMinimumWidth() {
		return 0;
	}

	public static int getMinimumHeight() {
		return 0;
	}

	public static int getDefaultWidth() {
		return 30;
	}

	public static int getDefaultHeight() {
		return 30;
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
		Graphics2D g2d = (Graphics2D) g.create();
		
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		
		g2d.translate(x, y);

		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		double coef = Math.min(coef1, coef2);
		// The clip is applied before scale, so it is in pixels after the translation and cuts off
		// anything drawn outside the width x height box at the requested corner.
		g2d.clipRect(0, 0, this.width, this.height);
		
		g2d.scale(coef, coef);
		
		paintContent(g2d);
		
		g2d.dispose();
	}	
}
