/*
 * Draws a fixed vector picture and scales it to a requested size for the Flamingo ResizableIcon
 * contract. The static paintShapes method does all drawing in a 30x30 unit space. It draws a
 * filled disc first, then a group of shapes authored around x 140 to 163 and y 175 to 201 that a
 * temporary translation pulls into that space, and finally a rounded rectangle in the unshifted
 * space. Instances hold only width and height, which setDimension replaces and paintIcon reads to
 * pick one scale factor before calling paintShapes on its own copy of the Graphics. Without a
 * setDimension call the icon reports and paints at 30x30.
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
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Instances carry only a pixel size, and all painting happens in the static paintShapes, so every
 * instance draws the same picture and instances differ only in scale.
 */
public class PaintedIcon implements ResizableIcon {

    /**
     * Paints the icon in its default 30x30 coordinate space.
     */
    public static void paintShapes(Graphics2D g) {
        Object o = null;

        // comAlpha folds the caller's opacity into every layer. It is read from the incoming
        // composite only when that composite is an AlphaComposite with rule SRC_OVER. Otherwise it
        // stays 1, and any other composite is simply replaced by the SRC_OVER layers set below.
        float comAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                    (AlphaComposite)origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                comAlpha = origAlphaComposite.getAlpha();
            }
        }

        // Holds the transform in force before the shift below so it can be put back once the
        // shifted group is done. offer appends and poll removes the head, so for the single entry
        // saved here poll returns exactly that transform.
        java.util.LinkedList _transformStack = new java.util.LinkedList();

        // The disc spans 0.666 to 29.334 on both axes, leaving a 0.666 margin inside the 30x30
        // box. It is drawn before the transform is saved and shifted, so its coordinates are
        // already in icon units.
        Shape shape = new Ellipse2D.Double(0.6660003662109375, 0.6660003662109375, 28.667999267578125, 28.667999267578125);
        g.setPaint(new Color(13502729));
        g.fill(shape);

        _transformStack.offer(g.getTransform());
        // Shifts everything drawn until the restore by -140.62, -173.21. The shapes' centre x
        // 155.609 lands at 14.989, near the middle of 30. The capsule top y 175.276 lands at 2.066
        // and the base bottom y 200.849 at 27.639.
        g.transform(new AffineTransform(1.0f, 0.0f, 0.0f, 1.0f, -140.62f, -173.21f));

        // Each layer's alpha is a fraction of comAlpha. With a caller composite of SRC_OVER at
        // 0.5, this layer gets 0.99 * 0.5 = 0.495, and with no usable caller alpha it gets 0.99.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f * comAlpha));

        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(162.744, 189.565);
        ((GeneralPath)shape).curveTo(162.744, 193.505, 159.55, 196.7, 155.60901, 196.7);
        ((GeneralPath)shape).curveTo(151.66801, 196.7, 148.473, 193.507, 148.473, 189.565);
        ((GeneralPath)shape).lineTo(148.473, 189.565);
        // The fill colour has alpha 0, so under SRC_OVER the fill leaves pixels unchanged and only
        // the stroke that follows shows. The open arc is the lower half of a circle of radius
        // 7.135 around 155.609, 189.565.
        g.setPaint(new Color(0, true));
        g.fill(shape);
        g.setPaint(Color.BLACK);
        // Round caps finish the two ends of the open arc. This stroke stays set for the white arc
        // that follows, since nothing resets it in between.
        g.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 4.0f));
        g.draw(shape);

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f * comAlpha));

        // The same arc, raised by about 0.21, is redrawn in white with the 2.0 stroke still in
        // force, so the black pass shows only as a thin edge below it.
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(162.759, 189.355);
        ((GeneralPath)shape).curveTo(162.759, 193.29399, 159.564, 196.48999, 155.62, 196.48999);
        ((GeneralPath)shape).curveTo(151.679, 196.48999, 148.485, 193.29599, 148.485, 189.355);
        ((GeneralPath)shape).lineTo(148.485, 189.355);
        g.setPaint(new Color(0, true));
        g.fill(shape);
        g.setPaint(Color.WHITE);

        g.draw(shape);

        // The stem uses the full comAlpha and still paints white, because the paint was last set
        // before the second arc's draw. No later step changes the paint, so every remaining shape
        // in this method is white for the same reason.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * comAlpha));

        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(155.609, 196.7);
        ((GeneralPath)shape).lineTo(155.609, 200.55699);
        // The butt cap ends the 2.0 line flat at y 196.7 and 200.557, where it meets the arc above
        // and the base below.
        g.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 4.0f));
        g.draw(shape);

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f * comAlpha));

        // The base is a low dome from x 151.125 to 160.092, closed along y 200.849. It is filled
        // and then outlined with a thin 0.5 stroke that replaces the butt-capped stem stroke.
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(151.125, 200.849);
        ((GeneralPath)shape).curveTo(151.125, 200.209, 153.132, 199.691, 155.609, 199.691);
        ((GeneralPath)shape).curveTo(158.086, 199.691, 160.092, 200.211, 160.092, 200.849);
        ((GeneralPath)shape).lineTo(151.125, 200.849);
        ((GeneralPath)shape).closePath();
        g.fill(shape);

        g.setStroke(new BasicStroke(0.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 4.0f));
        g.draw(shape);

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f * comAlpha));

        // The path has two subpaths: the outer rounded capsule from y 175.276 to 194.466, and an
        // inner outline from y 176.071 to about 187.6. The outer one runs top, left, bottom, right
        // while the inner runs top, right, bottom, left. Under GeneralPath's default non-zero
        // winding rule, the opposite directions leave the inner region unfilled as a hollow.
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(155.609, 175.276);
        ((GeneralPath)shape).curveTo(153.01, 175.276, 150.903, 177.383, 150.903, 179.98401);
        ((GeneralPath)shape).lineTo(150.903, 189.75801);
        ((GeneralPath)shape).curveTo(150.903, 192.35701, 153.008, 194.466, 155.609, 194.466);
        ((GeneralPath)shape).curveTo(158.209, 194.466, 160.31499, 192.35701, 160.31499, 189.758);
        ((GeneralPath)shape).lineTo(160.31499, 179.984);
        ((GeneralPath)shape).curveTo(160.315, 177.382, 158.209, 175.276, 155.609, 175.276);
        ((GeneralPath)shape).closePath();
        ((GeneralPath)shape).moveTo(155.609, 176.071);
        ((GeneralPath)shape).curveTo(157.631, 176.071, 159.27399, 177.688, 159.321, 179.701);
        ((GeneralPath)shape).curveTo(159.322, 179.727, 159.322, 187.569, 159.322, 187.597);
        ((GeneralPath)shape).lineTo(151.897, 187.588);
        ((GeneralPath)shape).curveTo(151.897, 187.554, 151.897, 179.717, 151.897, 179.683);
        ((GeneralPath)shape).curveTo(151.952, 177.68, 153.593, 176.071, 155.609, 176.071);
        ((GeneralPath)shape).lineTo(155.609, 176.071);
        ((GeneralPath)shape).lineTo(155.609, 176.071);
        ((GeneralPath)shape).closePath();
        g.fill(shape);

        g.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER, 4.0f));
        // The 1.0 stroke traces both subpaths, outlining the outer edge and the hollow's edge. It
        // stays in force for the final rectangle's outline.
        g.draw(shape);

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f * comAlpha));

        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(158.586, 181.403);
        ((GeneralPath)shape).curveTo(158.586, 181.696, 158.349, 181.934, 158.058, 181.934);
        ((GeneralPath)shape).curveTo(157.765, 181.934, 157.527, 181.696, 157.527, 181.403);
        ((GeneralPath)shape).curveTo(157.527, 181.112, 157.765, 180.874, 158.058, 180.874);
        ((GeneralPath)shape).curveTo(158.349, 180.874, 158.586, 181.112, 158.586, 181.403);
        ((GeneralPath)shape).closePath();
        // Each dot is a closed four-curve circle of radius about 0.53 (158.586 - 158.058 = 0.528),
        // filled without an outline. The dots sit inside the capsule hollow, in rows at y 177.4,
        // 179.407, 181.403, 183.401 and 185.399.
        g.fill(shape);

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f * comAlpha));

        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(156.956, 181.403);
        ((GeneralPath)shape).curveTo(156.956, 181.696, 156.71799, 181.934, 156.42699, 181.934);
        ((GeneralPath)shape).curveTo(156.13399, 181.934, 155.89598, 181.696, 155.89598, 181.403);
        ((GeneralPath)shape).curveTo(155.89598, 181.112, 156.13399, 180.874, 156.42699, 180.874);
        ((GeneralPath)shape).curveTo(156.71999, 180.874, 156.956, 181.112, 156.956, 181.403);
        ((GeneralPath)shape).closePath();
        g.fill(shape);

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f * comAlpha));

        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(155.325, 181.403);
        ((GeneralPath)shape).curveTo(155.325, 181.696, 155.088, 181.934, 154.795, 181.934);
        ((GeneralPath)shape).curveTo(154.502, 181.934, 154.265, 181.696, 154.265, 181.403);
        ((GeneralPath)shape).curveTo(154.265, 181.112, 154.502, 180.874, 154.795, 180.874);
        ((GeneralPath)shape).curveTo(155.086, 180.874, 155.325, 181.112, 155.325, 181.403);
        ((GeneralPath)shape).closePath();
        g.fill(shape);

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f * comAlpha));

        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(153.694, 181.403);
        ((GeneralPath)shape).curveTo(153.694, 181.696, 153.457, 181.934, 153.163, 181.934);
        ((GeneralPath)shape).curveTo(152.87099, 181.934, 152.63399, 181.696, 152.63399, 181.403);
        ((GeneralPath)shape).curveTo(152.63399, 181.112, 152.87099, 180.874, 153.163, 180.874);
        ((GeneralPath)shape).curveTo(153.456, 180.874, 153.694, 181.112, 153.694, 181.403);
        ((GeneralPath)shape).closePath();
        g.fill(shape);

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f * comAlpha));

        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(154.381, 179.407);
        ((GeneralPath)shape).curveTo(154.381, 179.7, 154.144, 179.938, 153.849, 179.938);
        ((GeneralPath)shape).curveTo(153.558, 179.938, 153.322, 179.7, 153.322, 179.407);
        ((GeneralPath)shape).curveTo(153.322, 179.114, 153.558, 178.877, 153.849, 178.877);
        ((GeneralPath)shape).curveTo(154.141, 178.877, 154.381, 179.114, 154.381, 179.407);
        ((GeneralPath)shape).closePath();
        // The rows at y 179.407 and 183.401 use three dots offset sideways from the four-dot rows
        // at 181.403 and 185.399. For example, x 153.849, 155.611 and 157.369 sit between 153.163,
        // 154.795, 156.427 and 158.058.
        g.fill(shape);

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f * comAlpha));

        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(157.897, 179.407);
        ((GeneralPath)shape).curveTo(157.897, 179.7, 157.662, 179.938, 157.369, 179.938);
        ((GeneralPath)shape).curveTo(157.076, 179.938, 156.84, 179.7, 156.84, 179.407);
        ((GeneralPath)shape).curveTo(156.84, 179.114, 157.07599, 178.877, 157.369, 178.877);
        ((GeneralPath)shape).curveTo(157.66202, 178.877, 157.897, 179.114, 157.897, 179.407);
        ((GeneralPath)shape).closePath();
        g.fill(shape);

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f * comAlpha));

        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(156.14, 179.407);
        ((GeneralPath)shape).curveTo(156.14, 179.7, 155.904, 179.938, 155.611, 179.938);
        ((GeneralPath)shape).curveTo(155.31798, 179.938, 155.08199, 179.7, 155.08199, 179.407);
        ((GeneralPath)shape).curveTo(155.08199, 179.114, 155.31798, 178.877, 155.611, 178.877);
        ((GeneralPath)shape).curveTo(155.904, 178.877, 156.14, 179.114, 156.14, 179.407);
        ((GeneralPath)shape).closePath();
        g.fill(shape);

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f * comAlpha));

        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(156.14, 183.401);
        ((GeneralPath)shape).curveTo(156.14, 183.694, 155.904, 183.932, 155.611, 183.932);
        ((GeneralPath)shape).curveTo(155.31798, 183.932, 155.08199, 183.694, 155.08199, 183.401);
        ((GeneralPath)shape).curveTo(155.08199, 183.108, 155.31798, 182.872, 155.611, 182.872);
        ((GeneralPath)shape).curveTo(155.904, 182.872, 156.14, 183.108, 156.14, 183.401);
        ((GeneralPath)shape).closePath();
        g.fill(shape);

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f * comAlpha));

        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(154.381, 183.401);
        ((GeneralPath)shape).curveTo(154.381, 183.694, 154.144, 183.932, 153.849, 183.932);
        ((GeneralPath)shape).curveTo(153.558, 183.932, 153.322, 183.694, 153.322, 183.401);
        ((GeneralPath)shape).curveTo(153.322, 183.108, 153.558, 182.872, 153.849, 182.872);
        ((GeneralPath)shape).curveTo(154.141, 182.872, 154.381, 183.108, 154.381, 183.401);
        ((GeneralPath)shape).closePath();
        g.fill(shape);

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f * comAlpha));

        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(157.974, 183.401);
        ((GeneralPath)shape).curveTo(157.974, 183.694, 157.737, 183.932, 157.44499, 183.932);
        ((GeneralPath)shape).curveTo(157.152, 183.932, 156.915, 183.694, 156.915, 183.401);
        ((GeneralPath)shape).curveTo(156.915, 183.108, 157.152, 182.872, 157.44499, 182.872);
        ((GeneralPath)shape).curveTo(157.736, 182.872, 157.974, 183.108, 157.974, 183.401);
        ((GeneralPath)shape).closePath();
        g.fill(shape);

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f * comAlpha));

        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(156.959, 177.421);
        ((GeneralPath)shape).curveTo(156.959, 177.71301, 156.724, 177.95001, 156.431, 177.95001);
        ((GeneralPath)shape).curveTo(156.138, 177.95001, 155.9, 177.71301, 155.9, 177.421);
        ((GeneralPath)shape).curveTo(155.9, 177.128, 156.138, 176.889, 156.431, 176.889);
        ((GeneralPath)shape).curveTo(156.724, 176.89, 156.959, 177.128, 156.959, 177.421);
        ((GeneralPath)shape).closePath();
        // The top row near y 177.4 holds only two dots, at x 156.431 and 154.791.
        g.fill(shape);

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f * comAlpha));

        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(155.32, 177.397);
        ((GeneralPath)shape).curveTo(155.32, 177.69, 155.08301, 177.927, 154.791, 177.927);
        ((GeneralPath)shape).curveTo(154.498, 177.927, 154.261, 177.69, 154.261, 177.397);
        ((GeneralPath)shape).curveTo(154.261, 177.105, 154.497, 176.867, 154.791, 176.867);
        ((GeneralPath)shape).curveTo(155.083, 176.866, 155.32, 177.104, 155.32, 177.397);
        ((GeneralPath)shape).closePath();
        g.fill(shape);

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f * comAlpha));

        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(156.956, 185.399);
        ((GeneralPath)shape).curveTo(156.956, 185.69, 156.71799, 185.92801, 156.42699, 185.92801);
        ((GeneralPath)shape).curveTo(156.13399, 185.92801, 155.89598, 185.69, 155.89598, 185.399);
        ((GeneralPath)shape).curveTo(155.89598, 185.106, 156.13399, 184.869, 156.42699, 184.869);
        ((GeneralPath)shape).curveTo(156.72, 184.87, 156.956, 185.106, 156.956, 185.399);
        ((GeneralPath)shape).closePath();
        g.fill(shape);

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f * comAlpha));

        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(155.325, 185.399);
        ((GeneralPath)shape).curveTo(155.325, 185.69, 155.088, 185.92801, 154.795, 185.92801);
        ((GeneralPath)shape).curveTo(154.502, 185.92801, 154.265, 185.69, 154.265, 185.399);
        ((GeneralPath)shape).curveTo(154.265, 185.106, 154.502, 184.869, 154.795, 184.869);
        ((GeneralPath)shape).curveTo(155.086, 184.87, 155.325, 185.106, 155.325, 185.399);
        ((GeneralPath)shape).closePath();
        g.fill(shape);

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f * comAlpha));

        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(153.694, 185.399);
        ((GeneralPath)shape).curveTo(153.694, 185.69, 153.457, 185.92801, 153.163, 185.92801);
        ((GeneralPath)shape).curveTo(152.87099, 185.92801, 152.63399, 185.69, 152.63399, 185.399);
        ((GeneralPath)shape).curveTo(152.63399, 185.106, 152.87099, 184.869, 153.163, 184.869);
        ((GeneralPath)shape).curveTo(153.456, 184.87, 153.694, 185.106, 153.694, 185.399);
        ((GeneralPath)shape).closePath();
        g.fill(shape);

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f * comAlpha));

        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(158.586, 185.399);
        ((GeneralPath)shape).curveTo(158.586, 185.69, 158.349, 185.92801, 158.058, 185.92801);
        ((GeneralPath)shape).curveTo(157.765, 185.92801, 157.527, 185.69, 157.527, 185.399);
        ((GeneralPath)shape).curveTo(157.527, 185.106, 157.765, 184.869, 158.058, 184.869);
        ((GeneralPath)shape).curveTo(158.349, 184.869, 158.586, 185.106, 158.586, 185.399);
        ((GeneralPath)shape).closePath();
        g.fill(shape);

        // Restores the saved transform, so the rectangle below is in plain icon units. Without the
        // restore it would land about 140 units to the left and 173 up, outside the 30x30 box.
        g.setTransform((AffineTransform)_transformStack.poll());

        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * comAlpha));

        // The rectangle runs from 11.507 to 18.486 across and 3.28 to 15.211 down, with corners of
        // about 0.49. In icon units it lies over the upper part of the capsule hollow, which after
        // the shift spans about 11.28 to 18.70 across and 2.86 to 14.38 down.
        shape = new GeneralPath();
        ((GeneralPath)shape).moveTo(11.507, 3.808);
        ((GeneralPath)shape).curveTo(11.507, 3.516, 11.729, 3.2800002, 11.998, 3.2800002);
        ((GeneralPath)shape).lineTo(17.996, 3.2800002);
        ((GeneralPath)shape).curveTo(18.266, 3.2800002, 18.486, 3.5170002, 18.486, 3.808);
        ((GeneralPath)shape).lineTo(18.486, 14.683001);
        ((GeneralPath)shape).curveTo(18.486, 14.974001, 18.265, 15.211, 17.996, 15.211);
        ((GeneralPath)shape).lineTo(11.998, 15.211);
        ((GeneralPath)shape).curveTo(11.727, 15.211, 11.507, 14.974, 11.507, 14.683001);
        ((GeneralPath)shape).lineTo(11.507, 3.808);
        ((GeneralPath)shape).closePath();
        g.fill(shape);

        // The outline reuses the 1.0 round-capped stroke and the white paint left from earlier
        // steps. Paint, stroke and composite are not restored when the method returns, so a caller
        // passing its own Graphics sees them changed.
        g.draw(shape);

    }

    /**
     * The drawing's origin in the 30x30 space. paintShapes itself starts at 0, 0, and paintIcon
     * translates to the caller's x and y rather than reading these values.
     */
    public static int getOriginX() {
        return 0;
    }

    public static int getOriginY() {
        return 0;
    }

    /**
     * The 30x30 default is the divisor for the scale in paintIcon and the starting width and
     * height of each instance, so it must match the space paintShapes draws in.
     */
    public static int getDefaultWidth() {
        return 30;
    }

    public static int getDefaultHeight() {
        return 30;
    }

    /**
     * Current pixel size, starting at 30x30 and replaced only by setDimension. getIconWidth and
     * getIconHeight report it, and paintIcon scales and clips by it.
     */
    int width = getDefaultWidth();
    int height = getDefaultHeight();

    public int getIconHeight() {
        return this.height;
    }

    public int getIconWidth() {
        return this.width;
    }

    /**
     * Both values are taken as given, with no check. A zero in either makes the scale factor 0 in
     * paintIcon, so nothing shows.
     */
    public void setDimension(Dimension dimension) {
        this.width  = dimension.width;
        this.height = dimension.height;
    }

    @Override
    public void paintIcon(Component component, Graphics graphics, int x, int y) {
        // Works on a copy, so the translation, scale, clip and antialiasing hint, plus the paint,
        // stroke and composite changes made by paintShapes, stay off the caller's Graphics. The
        // dispose at the end releases the copy.
        Graphics2D g2  = (Graphics2D) graphics.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        // Translating before scaling keeps x and y in pixels.
        g2.translate(x, y);
        double coef1 = (double) this.width / (double) getDefaultWidth();
        double coef2 = (double) this.height / (double) getDefaultHeight();
        // Taking the smaller ratio keeps the picture square. For 60x45 the ratios are 2.0 and 1.5,
        // so coef is 1.5, and the drawing fills 45x45 at the top left with 15 pixels spare on the
        // right.
        double coef = Math.min(coef1, coef2);

        // Клипанём, чтобы иконка
        // не выходила за свои границы
        g2.clipRect(0,0,width,height);

        // Scaling comes after the clip, so the clip is in pixels and covers exactly width by
        // height.
        g2.scale(coef, coef);
        paintShapes(g2);
        g2.dispose();
    }
};
