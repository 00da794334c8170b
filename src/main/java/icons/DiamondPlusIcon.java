/*
 * Paints a plus sign over a diamond with a square backing, a gradient face, a black outline and a
 * translucent highlight, on a 50 by 50 grid, as a resizable Flamingo icon. paintIcon hands
 * paintArtwork a scaled copy of the caller's Graphics, and each layer paints over the one before,
 * so the steps must keep their order.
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

public class DiamondPlusIcon implements ResizableIcon {
    public static void paintArtwork(Graphics2D g2d) {
        java.awt.Rectangle bounds       = null;
        float               alpha       = 1.0f;
        Composite           origComposite = g2d.getComposite();
        // Alpha is taken only from a SRC_OVER AlphaComposite; otherwise it stays 1.0. Either way,
        // the later setComposite calls replace the caller's composite.
        if(origComposite instanceof AlphaComposite) {
AlphaComposite alphaComposite = ((AlphaComposite) origComposite);
if (alphaComposite.getRule() == AlphaComposite.SRC_OVER) {
alpha = alphaComposite.getAlpha();
}
}
LinkedList<AffineTransform> shapeStack = new LinkedList<AffineTransform>();
// The saved transform is restored right after the square; without that, the diamond and the plus
// would also be rotated.
shapeStack.offer(g2d.getTransform());
// Rotates 225 degrees about the square's own center, which maps (23.77, 25.97) back to itself.
// With side 30.07 the half-diagonal is 21.26, equal to the diamond's, so about 1.5 units of the
// square show below the diamond.
g2d.transform(new AffineTransform(-0.7071f,-0.7071f,0.7071f,-0.7071f,22.2195f,61.139f));
Rectangle2D.Double rect = new Rectangle2D.Double(8.73900032043457,10.934000015258789,30.066999435424805,30.06800079345703);
g2d.setPaint(new Color(0xa0a0a0));
g2d.fill(rect);
g2d.setTransform(shapeStack.poll());
GeneralPath p = new GeneralPath();
p.moveTo(23.771,45.746);
p.lineTo(2.51,24.485);
p.lineTo(23.771,3.222);
p.lineTo(45.033,24.485);
p.closePath();
g2d.setPaint(new LinearGradientPaint(new Point2D.Double(1412.884765625,-135.04739379882812),new Point2D.Double(1382.8157958984375,-104.97840118408203),new float[]{0.0f,1.0f},new Color[]{new Color(0xdf8628),new Color(0xf6942c)},LinearGradientPaint.CycleMethod.NO_CYCLE,LinearGradientPaint.ColorSpaceType.SRGB,new AffineTransform(0.7071f,0.7071f,0.7071f,-0.7071f,-879.7876f,-1048.919f)));
g2d.fill(p);
g2d.setPaint(Color.BLACK);
// The 3 unit stroke is drawn after the fill, so 1.5 units of the outline fall outside the path.
g2d.setStroke(new BasicStroke(3.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f));
g2d.draw(p);
// The highlight gets 40 percent of the caller's alpha: at half opacity that is 0.4 × 0.5 = 0.2.
// Its gradient fades from opaque white to white with alpha 0.
g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.4f * alpha));
p = new GeneralPath();
p.moveTo(23.771,44.284);
p.lineTo(3.87,24.381);
p.lineTo(23.771,4.479);
p.lineTo(43.675,24.381);
p.closePath();
g2d.setPaint(new LinearGradientPaint(new Point2D.Double(876.6104125976562,-1097.21875),new Point2D.Double(896.7656860351562,-1117.3741455078125),new float[]{0.0f,1.0f},new Color[]{Color.WHITE,new Color(0xffffff,true)},LinearGradientPaint.CycleMethod.NO_CYCLE,LinearGradientPaint.ColorSpaceType.SRGB,new AffineTransform(1.0f,0.0f,0.0f,-1.0f,-863.0f,-1083.0f)));
g2d.fill(p);
// Restores the caller's alpha before the plus; without this step the plus would also be drawn at
// 40 percent.
g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f * alpha));
p = new GeneralPath();
// The plus arms are 5.889 units thick (21.07 to 26.959) and span x 12.234–35.796 and y
// 12.138–35.7. The plus is drawn last, so it sits on top.
p.moveTo(35.796,20.971);
p.lineTo(26.959,20.971);
p.lineTo(26.959,12.138);
p.lineTo(21.07,12.138);
p.lineTo(21.07,20.971);
p.lineTo(12.234,20.971);
p.lineTo(12.234,26.861);
p.lineTo(21.07,26.861);
p.lineTo(21.07,35.7);
p.lineTo(26.959,35.7);
p.lineTo(26.959,26.861);
p.lineTo(35.796,26.861);
p.closePath();
g2d.setPaint(Color.BLACK);
g2d.fill(p);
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
// Works on a copy so that the translate, clip, scale and hint never reach the caller's Graphics;
// dispose releases the copy.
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
