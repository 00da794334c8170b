/*
 * Implements the image-export watermark callback. paint draws the settings' text once per image,
 * centred, sized from the image's diagonal and rotated to lie along it. All drawing happens on a
 * copy of the Graphics2D, so the caller's font, composite, colour and transform are left
 * unchanged.
 */
package icons;

import com.vp.plugin.ExportDiagramAsImageOption;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/**
 * Paints the watermark text of the settings across an exported image: large, light and
 * half-transparent, along the diagonal from the lower left to the upper right corner.
 */
public class ExportWatermark implements ExportDiagramAsImageOption.Watermark
{
	private final WatermarkSettings settings;

	public ExportWatermark(WatermarkSettings settings)
	{
		this.settings = settings;
	}

	public void paint(Graphics2D g, int width, int height)
	{
		String text = settings.getText();
		// Nothing is drawn when the watermark is disabled, when there is no text, or when the
		// image has zero or negative size.
		if (!settings.isEnabled() || text == null || text.length() == 0 || width <= 0 || height <= 0)
		{
			return;
		}
		// The copy takes all the font, colour and transform changes; the finally block disposes of
		// it even if drawing throws.
		Graphics2D g2 = (Graphics2D)g.create();
		try
		{
			// Both sides are widened to double before multiplying, so large images do not overflow
			// int; for example, 800 by 600 gives a diagonal of 1000.
			double diagonal = Math.sqrt((double)width * width + (double)height * height);
			g2.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 48));
			FontMetrics metrics = g2.getFontMetrics();
			// scale the text to about two thirds of the diagonal
			float size = (float)(48 * diagonal * 2 / 3 / Math.max(1, metrics.stringWidth(text)));
			g2.setFont(g2.getFont().deriveFont(size));
			metrics = g2.getFontMetrics();
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));
			g2.setColor(Color.LIGHT_GRAY);
			// The origin moves to the image centre before rotating, so the rotation turns the text
			// about the centre.
			g2.translate(width / 2.0, height / 2.0);
			g2.rotate(-Math.atan2(height, width));
			// Shifting left by half the text width, and down by half of ascent minus descent,
			// centres the text on the new origin.
			g2.drawString(text, -metrics.stringWidth(text) / 2f, (metrics.getAscent() - metrics.getDescent()) / 2f);
		}
		finally
		{
			g2.dispose();
		}
	}
}
