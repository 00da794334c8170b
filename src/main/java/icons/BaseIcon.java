/*
 * Draws a page outline scaled to the icon's current width and height: a white sheet with a blue
 * border and a folded top-right corner. It paints on a copy of the graphics, so the caller's
 * settings stay untouched.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

/**
 * Resizable base glyph that decorating icons paint first: a sheet with a folded top-right corner,
 * drawn at whatever size the button sets (16 x 16 until then).
 */
class BaseIcon extends SizedIcon {

	BaseIcon() {
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// The sheet covers the middle 70% of the width and 90% of the height. At 16 x 16 it
			// spans x+2.4 to x+13.6 and y+0.8 to y+15.2.
			float left = x + width * 0.15f;
			float top = y + height * 0.05f;
			float right = x + width * 0.85f;
			float bottom = y + height * 0.95f;
			// The fold is a quarter of the shorter side, which is 4 pixels at 16 x 16.
			float fold = Math.min(width, height) * 0.25f;
			GeneralPath sheet = new GeneralPath();
			sheet.moveTo(left, top);
			sheet.lineTo(right - fold, top);
			sheet.lineTo(right, top + fold);
			sheet.lineTo(right, bottom);
			sheet.lineTo(left, bottom);
			sheet.closePath();
			g2.setColor(Color.WHITE);
			g2.fill(sheet);
			g2.setColor(new Color(0x4F81BD));
			g2.draw(sheet);
			GeneralPath corner = new GeneralPath();
			corner.moveTo(right - fold, top);
			corner.lineTo(right - fold, top + fold);
			corner.lineTo(right, top + fold);
			g2.draw(corner);
		} finally {
			g2.dispose();
		}
	}
}
