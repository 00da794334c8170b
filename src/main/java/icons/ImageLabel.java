/*
 * Label that paints its text, then an image at its top-left corner, then the shared ShapePainter
 * icon on top with opaque source-over compositing.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.JLabel;

final class ImageLabel extends JLabel {


    final Image image;

    ImageLabel(final String text, final Image image) {
        super(text);
        this.image = image;
    }

    @Override
    protected void paintComponent(final Graphics graphics) {
        super.paintComponent(graphics);
        graphics.drawImage(this.image, 0, 0, this);
        Graphics2D graphics2D = (Graphics2D) graphics;
        graphics2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0F));
        // A size of 236 equals the painter's design size, so the scale is exactly 1 and the icon
        // is drawn unscaled, shifted 4 pixels right and down.
        ShapePainter.getInstance().paintShape(graphics2D, 4, 4, 236, Color.GREEN, Color.BLACK, new BasicStroke(1f));
    }
}
