/*
 * Paints an icon's image starting at the origin, repeating it along each axis where tiling is on
 * and drawing a single copy along the other.
 */
package icons;

import java.awt.Graphics;

import javax.swing.ImageIcon;

public class TiledImagePainter
{
  private final ImageIcon image;
  private final boolean tileWidth;
  private final boolean tileHeight;

  public TiledImagePainter(ImageIcon image, boolean tileWidth, boolean tileHeight)
  {
    this.image = image;
    this.tileWidth = tileWidth;
    this.tileHeight = tileHeight;
  }

  public void paintTiled(Graphics g, int width, int height) {
    int w = this.image.getIconWidth();
    int h = this.image.getIconHeight();

    if (!(this.tileWidth)) {
      width = w;
    }
    if (!(this.tileHeight)) {
      height = h;
    }
    // Example: a width of 100 with 30-pixel tiles draws at x = 0, 30, 60 and 90, so the last tile
    // runs past the width.
    for (int x = 0; x < width; x += w)
      for (int y = 0; y < height; y += h)
        g.drawImage(this.image.getImage(), x, y, null);
  }
}
