/*
 * Paints a horizontal separator icon as a Flamingo ResizableIcon. paintSeparator draws a grey line
 * and then a black line just above it in a 50 by 50 unit space. paintIcon copies the Graphics,
 * translates to (x, y), clips to the icon size and scales uniformly by the smaller of width/50 and
 * height/50 before calling it.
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
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class SeparatorIcon implements ResizableIcon 
{
	public static void paintSeparator(Graphics2D g2) 
	{
		Object unusedObject = null;
		float alpha = 1.0F;
		// Inherit the alpha of an existing SRC_OVER composite
		Composite composite = g2.getComposite();
		if (composite instanceof AlphaComposite) 
		{
			AlphaComposite alphaComposite = (AlphaComposite) composite;
			if (alphaComposite.getRule() == AlphaComposite.SRC_OVER)
				alpha = alphaComposite.getAlpha();
		}
		new LinkedList<>();
		// Grey line drawn first at y 25.156; the black line at y 24.844 covers most of it, leaving
		// a thin grey edge below.
		Line2D.Float shadowLine = 
				new Line2D.Float(48.328F, 25.156F, 1.281F, 25.156F);
		g2.setPaint(new Color(10526880));
		// Both lines use this 2-unit stroke, since the black line is drawn without setting its
		// own.
		g2.setStroke(new BasicStroke(2.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0F));
		g2.draw(shadowLine);
		Line2D.Float line = 
				new Line2D.Float(48.719F, 24.844F, 1.675F, 24.844F);
		g2.setPaint(Color.BLACK);
		g2.draw(line);
	}

	public static int getMinWidth() 
	{
		return 0;
	}

	public static int getMinHeight() 
	{
		return 0;
	}

	public static int getDefaultWidth() 
	{
		return 50;
	}

	public static int getDefaultHeight() 
	{
		return 50;
	}

	int width;
	int height;

	public SeparatorIcon() 
	{
		this.width = SeparatorIcon.getDefaultWidth();
		this.height = SeparatorIcon.getDefaultHeight();
	}

	public int getIconHeight() 
	{
		return this.height;
	}

	public int getIconWidth() 
	{
		return this.width;
	}

	public void setDimension(Dimension newDimension) {
		this.width = newDimension.width;
		this.height = newDimension.height;
	}

	public void paintIcon(final Component component, final Graphics graphics, int x, int y) 
	{
		Graphics2D g2 = (Graphics2D) graphics.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2.translate(x, y);
		double xScale = (double) width
				/ (double) SeparatorIcon.getDefaultWidth();
		double yScale = (double) height
				/ (double) SeparatorIcon.getDefaultHeight();
		double finalScale = Math.min(xScale, yScale);
		// The clip is set before scaling, so it is in pixels relative to (x, y).
		g2.clipRect(0, 0, width, height);
		g2.scale(finalScale, finalScale);
		paintSeparator(g2);
		g2.dispose();
	}

}
