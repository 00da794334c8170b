/*
 * Paints a page icon on a 50 by 50 grid as a resizable Flamingo icon. It has dark bars fading
 * outward along three edges, a body with its bottom-right corner cut, a folded triangle, a solid
 * header band and a faint rule beneath it. Shapes go back to front with no saved state, so
 * reordering them changes what covers what. paintIcon clips and scales a throwaway copy of the
 * caller's Graphics to the size from setDimension before calling paintArtwork.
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

public class DocumentIcon5 implements ResizableIcon {
    public static void paintArtwork(Graphics2D g2d) {
        java.awt.Rectangle bounds       = null;
        float               alpha       = 1.0f;
        Composite           origComposite = g2d.getComposite();
        // Alpha comes only from a SRC_OVER AlphaComposite and affects only the final 5 percent
        // rule. Any other composite yields 1.0 and is replaced there.
        if(origComposite instanceof AlphaComposite) {
AlphaComposite alphaComposite = ((AlphaComposite) origComposite);
if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
alpha = alphaComposite.getAlpha();
}
}
new LinkedList<AffineTransform>();
Rectangle2D.Double rect = new Rectangle2D.Double(1.5640000104904175,43.018001556396484,47.22600173950195,1.75);
// The gradient spans y 40.643–44.893 from opaque to alpha 0 and lies over the bar at y
// 43.018–44.768, so only its more transparent end is seen.
g2d.setPaint(new LinearGradientPaint(new Point2D.Double(25.176799774169922,40.642601013183594),new Point2D.Double(25.176799774169922,44.892601013183594),new float[]{0.0f,1.0f},new Color[]{new Color(0x231f20),new Color(0x231f20,true)},LinearGradientPaint.CycleMethod.NO_CYCLE,LinearGradientPaint.ColorSpaceType.SRGB,new AffineTransform()));
g2d.fill(rect);
rect = new Rectangle2D.Double(47.5620002746582,4.815999984741211,1.75,39.10200119018555);
g2d.setPaint(new LinearGradientPaint(new Point2D.Double(47.62889862060547,14.26710033416748),new Point2D.Double(47.62889862060547,18.517099380493164),new float[]{0.0f,1.0f},new Color[]{new Color(0x231f20),new Color(0x231f20,true)},LinearGradientPaint.CycleMethod.NO_CYCLE,LinearGradientPaint.ColorSpaceType.SRGB,new AffineTransform(0.0f,-1.0f,1.0f,0.0f,30.92f,71.9966f)));
g2d.fill(rect);
rect = new Rectangle2D.Double(31.20599937438965,32.917999267578125,17.583999633789062,11.206999778747559);
g2d.setPaint(new Color(0xe42f3d));
g2d.fill(rect);
rect = new Rectangle2D.Double(0.6890000104904175,4.73799991607666,1.75,39.34600067138672);
// The transform swaps axes, carrying the start point (36.585, 58.146) to x 4.81 and the end point
// to x 0.56. The bar at x 0.69–2.44 thus fades leftward from about 0.44 to 0.03 alpha.
g2d.setPaint(new LinearGradientPaint(new Point2D.Double(36.584999084472656,58.14649963378906),new Point2D.Double(36.584999084472656,62.39649963378906),new float[]{0.0f,1.0f},new Color[]{new Color(0x231f20),new Color(0x231f20,true)},LinearGradientPaint.CycleMethod.NO_CYCLE,LinearGradientPaint.ColorSpaceType.SRGB,new AffineTransform(0.0f,1.0f,-1.0f,0.0f,62.9609f,-12.1743f)));
g2d.fill(rect);
GeneralPath p = new GeneralPath();
p.moveTo(2.457,5.861);
p.lineTo(47.922,5.861);
p.lineTo(47.922,35.209);
p.lineTo(44.247,38.875);
p.lineTo(39.83,43.115);
p.lineTo(2.457,43.115);
p.closePath();
g2d.setPaint(new Color(0xf16668));
g2d.fill(p);
// The stroke reuses the fill paint, widening the body 1 unit past its path on every side. The
// triangle below reuses both the paint and the stroke.
g2d.setStroke(new BasicStroke(2.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f));
g2d.draw(p);
p = new GeneralPath();
p.moveTo(46.264,34.324);
p.lineTo(38.639,34.324);
p.lineTo(38.567,41.679);
p.closePath();
g2d.fill(p);
g2d.draw(p);
rect = new Rectangle2D.Double(1.5399999618530273,9.208999633789062,47.275001525878906,1.75);
// The gradient is solid up to fraction 0.5685, at y 9.167. The header covers this bar down to y
// 10.083, so the visible strip starts at fraction 0.784 with alpha about 0.5 and fades to about
// 0.02 at y 10.959.
g2d.setPaint(new LinearGradientPaint(new Point2D.Double(25.176799774169922,6.750999927520752),new Point2D.Double(25.176799774169922,11.00100040435791),new float[]{0.5685f,1.0f},new Color[]{new Color(0x231f20),new Color(0x231f20,true)},LinearGradientPaint.CycleMethod.NO_CYCLE,LinearGradientPaint.ColorSpaceType.SRGB,new AffineTransform()));
g2d.fill(rect);
// The header is drawn after the body and its outline, so it covers their top edge.
rect = new Rectangle2D.Double(1.5399999618530273,4.75,47.275001525878906,5.333000183105469);
g2d.setPaint(new Color(0xe42f3d));
g2d.fill(rect);
p = new GeneralPath();
p.moveTo(48.771,37.753);
p.lineTo(42.528,44.055);
p.lineTo(40.278,44.125);
p.lineTo(48.79,35.788);
p.closePath();
g2d.setPaint(new LinearGradientPaint(new Point2D.Double(54.17290115356445,38.64550018310547),new Point2D.Double(54.17290115356445,42.563499450683594),new float[]{0.0f,1.0f},new Color[]{new Color(0x231f20),new Color(0x231f20,true)},LinearGradientPaint.CycleMethod.NO_CYCLE,LinearGradientPaint.ColorSpaceType.SRGB,new AffineTransform(0.9251f,-0.8907f,0.6936f,0.7204f,-34.386f,58.2879f)));
g2d.fill(p);
// The composite is left at 5 percent of the caller's alpha when the method returns.
g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.05f * alpha));
rect = new Rectangle2D.Double(1.5169999599456787,10.083999633789062,47.34400177001953,0.31200000643730164);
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
/**
 * A null d throws NullPointerException. A zero size makes the scale 0, so nothing shows.
 */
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
