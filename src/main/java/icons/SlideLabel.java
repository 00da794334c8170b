/*
 * Label that shows the tray snapshot. While the animation's clip height is less than the label's
 * height, drawing is clipped to a band starting at the tray's top edge; e.g. in the slide-in, the
 * label starts one tray height above, so the band shows only what has moved past that edge.
 */
package icons;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * The <code>JLabel</code> that is being animated.
 */
class SlideLabel extends JLabel {
	
	final SlideAnimation animation;

	SlideLabel(SlideAnimation animation, Icon anIcon) {
		super(anIcon);
		this.animation = animation;
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (g instanceof Graphics2D) {
			Graphics2D g2d = (Graphics2D) g;
			Shape oldClip = g2d.getClip();
			try {
				float h = animation.clipHeight();
				if (h < getHeight()) {
					g2d.clipRect(0, animation.owner.getY() - getY(), getWidth(), (int) h);
				}
				super.paintComponent(g);
			} finally {
				g2d.setClip(oldClip);
			}
		} else {
			super.paintComponent(g);
		}
	}
	
}
