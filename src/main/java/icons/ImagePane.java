/*
 * Shows either a busy indicator or an image scaled to fit and centred, taking the zoom from the
 * owning panel's widget. The setters only store state; nothing here repaints.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.JComponent;

class ImagePane
    extends JComponent
{
    private Image image = null;
    private boolean busy = false;
    final AndroidMenuItemPanel owner;

    public ImagePane (AndroidMenuItemPanel owner) {
        super();
        this.owner = owner;
    }

    public void setImage (Image image) {
        this.image = image;
    }

    public Image getImage () {
        return this.image;
    }

    public void setBusy (boolean busy) {
        this.busy = busy;
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (g instanceof Graphics2D) {
            Graphics2D g2d = (Graphics2D)g;
            int width = getWidth();
            int height = getHeight();
            double zoom = this.owner.widget.getZoom();
            // Busy wins over the image; with neither, nothing is painted.
            if (this.busy) {
                BusyPainter.paint(g2d, width, height, zoom, 2, new Color(64, 64, 64),
                    Color.WHITE);
            } else if (this.image != null) {
                double imageWidth = this.image.getWidth(this);
                double imageHeight = this.image.getHeight(this);
                double scalex = width / imageWidth;
                double scaley = height / imageHeight;
                // The smaller ratio keeps the aspect: a 400 by 100 image in a 200 by 100 pane
                // scales by 0.5 to 200 by 50 and is drawn at (0, 25).
                double scale = scalex <= scaley ? scalex : scaley;
                imageWidth *= scale;
                imageHeight *= scale;
                g2d.drawImage(this.image,
                    (int)(width / 2.0 - imageWidth / 2.0),
                    (int)(height / 2.0 - imageHeight / 2.0),
                    (int)imageWidth, (int)imageHeight, this);
            }
        }
    }
}
