/*
 * Paints a page with a cut bottom-right corner, a folded triangle, a solid header band and dark
 * edge bars that fade outward, on a 50 by 50 grid, as a resizable Flamingo icon. paintArtwork
 * paints back to front, so later shapes cover earlier ones. paintIcon gives it a scaled,
 * disposable copy of the caller's Graphics, so the paint, stroke and composite left set at the end
 * never reach the caller.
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
import java.awt.LinearGradientPaint;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class DocumentAltIcon implements ResizableIcon {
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
new LinkedList<AffineTransform>();
Rectangle2D.Double rect = new Rectangle2D.Double(1.5640000104904175,43.10200119018555,47.22600173950195,1.75);
g2d.setPaint(new LinearGradientPaint(new Point2D.Double(25.176799774169922,40.726600646972656),new Point2D.Double(25.176799774169922,44.976600646972656),new float[]{0.0f,1.0f},new Color[]{new Color(0x231f20),new Color(0x231f20,true)},LinearGradientPaint.CycleMethod.NO_CYCLE,LinearGradientPaint.ColorSpaceType.SRGB,new AffineTransform()));
g2d.fill(rect);
rect = new Rectangle2D.Double(47.5620002746582,4.900000095367432,1.75,39.10200119018555);
// The rotation maps the gradient axis onto x 45.19–49.44. Over the right bar at x 47.56–49.31 it
// therefore fades outward with the same alpha range as the bottom bar.
g2d.setPaint(new LinearGradientPaint(new Point2D.Double(47.544898986816406,14.26710033416748),new Point2D.Double(47.544898986816406,18.517099380493164),new float[]{0.0f,1.0f},new Color[]{new Color(0x231f20),new Color(0x231f20,true)},LinearGradientPaint.CycleMethod.NO_CYCLE,LinearGradientPaint.ColorSpaceType.SRGB,new AffineTransform(0.0f,-1.0f,1.0f,0.0f,30.92f,71.9966f)));
g2d.fill(rect);
// This block is filled before the page body, which covers it except around the cut corner.
rect = new Rectangle2D.Double(31.20599937438965,33.00199890136719,17.583999633789062,11.206999778747559);
g2d.setPaint(new Color(0xe5cf30));
g2d.fill(rect);
rect = new Rectangle2D.Double(0.6890000104904175,4.822999954223633,1.75,39.345001220703125);
// This transform turns the axis to run leftward from x 4.81 to 0.56, so the left bar at x
// 0.69–2.44 fades toward the outer edge.
g2d.setPaint(new LinearGradientPaint(new Point2D.Double(36.669898986816406,58.14649963378906),new Point2D.Double(36.669898986816406,62.39649963378906),new float[]{0.0f,1.0f},new Color[]{new Color(0x231f20),new Color(0x231f20,true)},LinearGradientPaint.CycleMethod.NO_CYCLE,LinearGradientPaint.ColorSpaceType.SRGB,new AffineTransform(0.0f,1.0f,-1.0f,0.0f,62.9609f,-12.1743f)));
g2d.fill(rect);
GeneralPath p = new GeneralPath();
p.moveTo(2.457,5.946);
p.lineTo(47.922,5.946);
p.lineTo(47.922,35.293);
p.lineTo(44.247,38.959);
p.lineTo(39.83,43.199);
p.lineTo(2.457,43.199);
p.closePath();
g2d.setPaint(new Color(0xf3ea25));
g2d.fill(p);
// The 2 unit stroke uses the body's own paint, so the outline only widens the page by 1 unit on
// each side.
g2d.setStroke(new BasicStroke(2.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f));
g2d.draw(p);
p = new GeneralPath();
p.moveTo(46.264,34.408);
p.lineTo(38.639,34.408);
p.lineTo(38.567,41.764);
p.closePath();
// The triangle is filled and stroked with the paint and stroke still set from the body.
g2d.fill(p);
g2d.draw(p);
rect = new Rectangle2D.Double(1.4700000286102295,9.293000221252441,47.34400177001953,1.75);
// Below stop 0.3038 the first stop's opaque color holds. The header rectangle drawn next covers
// this bar down to y 10.168, leaving only its lowest, most faded 0.875 units in view.
g2d.setPaint(new LinearGradientPaint(new Point2D.Double(25.142099380493164,6.918499946594238),new Point2D.Double(25.142099380493164,11.168499946594238),new float[]{0.3038f,1.0f},new Color[]{new Color(0x231f20),new Color(0x231f20,true)},LinearGradientPaint.CycleMethod.NO_CYCLE,LinearGradientPaint.ColorSpaceType.SRGB,new AffineTransform()));
g2d.fill(rect);
rect = new Rectangle2D.Double(1.4700000286102295,4.835000038146973,47.34400177001953,5.333000183105469);
g2d.setPaint(new Color(0xe5cf30));
g2d.fill(rect);
p = new GeneralPath();
p.moveTo(48.771,37.838);
p.lineTo(42.528,44.139);
p.lineTo(40.278,44.209);
p.lineTo(48.79,35.873);
p.closePath();
// This strip lies along the cut corner and is painted over the page edge after the body.
g2d.setPaint(new LinearGradientPaint(new Point2D.Double(54.12699890136719,38.70899963378906),new Point2D.Double(54.12699890136719,42.62459945678711),new float[]{0.0f,1.0f},new Color[]{new Color(0x231f20),new Color(0x231f20,true)},LinearGradientPaint.CycleMethod.NO_CYCLE,LinearGradientPaint.ColorSpaceType.SRGB,new AffineTransform(0.9251f,-0.8907f,0.6936f,0.7204f,-34.386f,58.2879f)));
g2d.fill(p);
// The 0.312 unit rule at 5 percent of the caller's alpha is the last layer. This composite is
// still set when the method returns.
g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.05f * alpha));
rect = new Rectangle2D.Double(1.5169999599456787,10.13700008392334,47.34400177001953,0.31200000643730164);
g2d.setPaint(new Color(0x231f20));
g2d.fill(rect);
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
double coef1 = (double) this.width / (double) getPreferredWidth();
double coef2 = (double) this.height / (double) getPreferredHeight();
double coef = Math.min(coef1, coef2);
g2d.clipRect(0, 0, this.width, this.height);
g2d.scale(coef, coef);
paintArtwork(g2d);
g2d.dispose();
}
}
