/*
 * Swing component that paints a filled black outline, centered horizontally, with antialiasing on:
 * a 16-pixel-wide bar two pixels in from the top and bottom edges, joined by slanted edges to a
 * 4-pixel-wide stem between them.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.JComponent;

/**
 * Paints a filled I-beam shape.
 *
 */
public class HexagonIcon
    extends JComponent {

    private int thickness;
    
    public void setThickness(int value) {
        this.thickness = value;
    }
    
    public int getThickness() {
        return thickness;
    }
    
    @Override
    public void paint(Graphics g) {
        super.paint(g);

        // Any other Graphics gets only the superclass paint and no shape.
        if (g instanceof Graphics2D) {
            Graphics2D g2 = (Graphics2D) g;
            final int w = this.getWidth(); 
            final int h = this.getHeight();
            
            int widthIcon = 16;
            // For a width of 40, xPos is 12, so the bars run from x 12 to 28, and xPS is 18, so
            // the stem runs from x 18 to 22, starting 10 pixels below the top and ending 10 pixels
            // above the bottom.
            int xPos = (w - widthIcon)/2;
            int yPos = 2;
            int smallIcon = 4;
            int xPS = (w - smallIcon)/2;
            int yPS = 8;
            
            final GeneralPath gp = new GeneralPath();
            
            gp.moveTo(xPos , yPos);
            gp.lineTo(w - xPos, yPos);
            gp.lineTo(xPS + smallIcon, yPos + yPS);
            gp.lineTo(xPS + smallIcon, h - (yPos + yPS));
            gp.lineTo(w - xPos, h - yPos);
            gp.lineTo(xPos , h - yPos);
            gp.lineTo(xPS , h - (yPos + yPS));
            gp.lineTo(xPS , yPos + yPS);
            gp.closePath();
            
            g2.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING, 
                RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setColor(Color.BLACK);
            g2.fill(gp);
        }
    }
}
