/*
 * Component that paints a message centred in its area, wrapped to the component width by TextFit,
 * in a 24-point version of the label font. A null or empty message, or a graphics context that is
 * not 2D, paints nothing.
 */
package icons;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.font.TextLayout;

import javax.swing.JComponent;
import javax.swing.UIManager;

class MessageLabel extends JComponent {
	
	private String message;
	
	public MessageLabel() {
		super();
		setFont(UseCasePane.getLabelFont().deriveFont(24.0f));
		setForeground(UIManager.getColor("Label.foreground"));
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (message != null && message.length()>0 && g instanceof Graphics2D) {
			Graphics2D g2d = (Graphics2D)g;
			Paint oldPaint = g2d.getPaint();
			Font oldFont = g2d.getFont();
			// Paint and font are restored in finally, so a failure in wrapping or drawing leaves
			// the shared graphics unchanged.
			try {
				Font font = getFont();
				g2d.setPaint(getForeground());
				g2d.setFont(font);
				int w = getWidth();
				int h = getHeight();
				TextLayout layouts[] = TextFit.wrap(message, g2d, w, font);
				if (layouts!=null && layouts.length>0) {
					float totalHeight = 0;
					for (TextLayout l: layouts) {
						totalHeight += l.getBounds().getHeight();
					}
					// A block that fits is centred vertically: h 100 and total 40 start at 30. A
					// taller block starts at the top and runs past the bottom. Each line also
					// advances by descent and leading, which the total does not count.
					float y = totalHeight<=h ? h/2.0f-totalHeight/2.0f : 0;
					for (TextLayout l: layouts) {
						y += l.getAscent();
						l.draw(g2d, (float)(w/2.0f-l.getBounds().getWidth()/2.0), y);
						y += l.getDescent() + l.getLeading();
					}
				}
			}
			finally {
				g2d.setPaint(oldPaint);
				g2d.setFont(oldFont);
			}
		}
	}

	/**
	 * Only stores the message and requests no repaint, so the caller must repaint.
	 */
	public void setMessage(String aMessage) {
		message = aMessage;
	}
}
