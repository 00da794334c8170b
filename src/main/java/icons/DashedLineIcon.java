/*
 * Draws one horizontal dashed black line on a 50 by 50 grid as a resizable Flamingo icon.
 * paintIcon scales a copy of the caller's Graphics to the size from setDimension, then
 * paintArtwork draws in grid units.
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

public class DashedLineIcon implements ResizableIcon {
    public static void paintArtwork(Graphics2D g2d) {
        java.awt.Rectangle bounds       = null;
        float               alpha       = 1.0f;
        Composite           origComposite = g2d.getComposite();
        if(origComposite instanceof AlphaComposite) {
AlphaComposite alphaComposite = ((AlphaComposite) origComposite);
if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
alpha = alphaComposite.getAlpha();
}
}
new LinkedList<>();
Line2D.Float line = new Line2D.Float(48.355F,24.844F,1.311F,24.844F);
g2d.setPaint(Color.BLACK);
// Dashes alternate 4 units on and 4 off from phase 0, starting at x 48.355 and running left. They
// cover 48.355–44.355, 40.355–36.355 and so on down to 8.355–4.355, six dashes in all before the
// line ends at 1.311.
g2d.setStroke(new BasicStroke(3.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f,new float[]{4.0f,4.0f,4.0f,4.0f,4.0f,4.0f},0));
g2d.draw(line);
}
public static int getMinimumWidth() {
return 0;
}
public static int getMinimumHeight() {
return 0;
}
public static int getPreferredWidth() {
return 50;
}
public static int getPreferredHeight() {
return 50;
}
int width = getPreferredWidth();
int height = getPreferredHeight();
public int getIconHeight() {
return height;
}
public int getIconWidth() {
return width;
}
public void setDimension(Dimension d) {
width = d.width;
height = d.height;
}
public void paintIcon(Component c, Graphics g, int x, int y) {
Graphics2D g2d = (Graphics2D) g.create();
g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
g2d.translate(x, y);
// The smaller ratio keeps the artwork square. A size of 100 by 40 gives 2.0 and 0.8, so both axes
// scale by 0.8.
double coef1 = (double) this.width / (double) getPreferredWidth();
double coef2 = (double) this.height / (double) getPreferredHeight();
double coef = Math.min(coef1, coef2);
g2d.clipRect(0, 0, this.width, this.height);
g2d.scale(coef, coef);
paintArtwork(g2d);
g2d.dispose();
}
}
