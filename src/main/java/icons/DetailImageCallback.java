/*
 * Draws a loaded image into the detail panel's image label at the size that bind chose.
 */
package icons;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

class DetailImageCallback implements ImageCallback
{
    final Dimension size;
    final NotificationDetailPanel panel;

    DetailImageCallback(NotificationDetailPanel panel, Dimension size)
    {
        this.panel = panel;
        this.size = size;
    }

    public void onImageLoaded(ImageIcon icon)
    {
        // scale to required image size.
        BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(icon.getImage(), 0, 0, size.width, size.height, null);
        // Releases the drawing context once the copy is done.
        g.dispose();

        panel.imageLabel.setIcon(new ImageIcon(image));
    }

    public ImageIcon processImage(ImageIcon icon)
    {
        return icon; // no processing required.
    }
}
