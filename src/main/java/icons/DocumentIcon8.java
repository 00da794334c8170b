/*
 * Paints a fixed vector picture and offers it as a resizable icon: a page with a folded corner, a
 * shaded half-disc with dark green shapes on it, and a row of four black glyphs built from
 * straight and curved outlines. The static paintShape method holds all the geometry in a 50 by 50
 * unit space. It issues fill and draw calls straight on the Graphics2D it is given, and later
 * shapes cover earlier ones. paintIcon works on a copy of the caller's graphics, moves it to the
 * requested spot and scales it uniformly so the art fits the current width and height, then hands
 * it to paintShape. The only state is the width and height pair, which setDimension replaces and
 * the two size getters report.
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
import java.awt.MultipleGradientPaint;
import java.awt.RadialGradientPaint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.LinkedList;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Holds only the pixel size; all drawing goes through the static paintShape, so icons of different
 * sizes share the same geometry.
 */
public class DocumentIcon8 implements ResizableIcon {
/**
 * Draws in a 50 by 50 unit space whose origin is the icon's top-left corner; nothing here scales
 * or clips, so a caller wanting another size must transform g first, as paintIcon does. Each
 * setPaint and setStroke call changes g itself, so on return g holds a black paint and the 2-wide
 * stroke; pass a copy when the caller's state must survive. Each fill covers what was painted
 * before it, so moving a block changes which shapes show.
 */
public static void paintShape(Graphics2D g) {
        
        float origAlpha = 1.0f;
        Composite origComposite = g.getComposite();
        if (origComposite instanceof AlphaComposite) {
            AlphaComposite origAlphaComposite =
                (AlphaComposite)origComposite;
            if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
                origAlpha = origAlphaComposite.getAlpha();
            }
        }
        LinkedList<Shape> shapeStack = new LinkedList<Shape>();
        
        // Page outline: a rectangle from x 5.033 to 45.059 and y 1.875 to 48.111 whose top-right
        // corner is cut by two segments, from (32.561, 1.875) through (39.617, 8.713) to (45.059,
        // 14.085); closePath adds the left edge back to the start.
        GeneralPath path = new GeneralPath();
        path.moveTo(5.033, 1.875);
        path.lineTo(32.561, 1.875);
        path.lineTo(39.617, 8.713);
        path.lineTo(45.059, 14.085);
        path.lineTo(45.059, 48.111);
        path.lineTo(5.033, 48.111);
        path.closePath();
        
        // The transform maps (x, y) to (x - 281, -y - 321), so the start point lands at about
        // (25.05, 47.65) and the end at about (25.05, 2.37). The fill therefore shades vertically
        // from 0xe0e0e0 near the page's bottom edge to 0xf7f9fb near its top, and NO_CYCLE keeps
        // the end colours flat beyond that span.
        g.setPaint(new LinearGradientPaint(
        new Point2D.Double(306.0469055175781, -368.654296875),
        new Point2D.Double(306.0469055175781, -323.3710021972656),
        new float[] {0.0f,1.0f},
        new Color[] {
                        new Color (0xe0e0e0),
                        new Color (0xf7f9fb)
                        },
        MultipleGradientPaint.CycleMethod.NO_CYCLE,
        MultipleGradientPaint.ColorSpaceType.SRGB,
        new AffineTransform (1.0f,0.0f,0.0f,-1.0f,-281.0f,-321.0f)));
        
        // Filled before the outline is drawn so the stroke sits on top of the gradient rather than
        // being half covered by it.
        g.fill(path);
        
        g.setPaint(new Color (0x388bdd));
        // The width is 2 and the miter limit is 4.
        // Half the width lies outside the outline, so at the square corners the page edge reaches
        // x of about 4.03 to 46.06 and y of about 0.88 to 49.11, still inside the 50 by 50 box.
        // This stroke stays set on g for the draw of the folded corner and after this method
        // returns.
        g.setStroke(new BasicStroke(2.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,4.0f));
        g.draw(path);
        
        // Folded corner: a right triangle with its right angle at (33.379, 13.263), its long side
        // running roughly parallel to the cut edge above and just inside the page. It is painted
        // after the page, so it covers the page's gradient there.
        path = new GeneralPath();
        path.moveTo(43.391, 13.263);
        path.lineTo(33.379, 3.506);
        path.lineTo(33.379, 13.263);
        path.closePath();
        
        // A flat 0xf8f8f9 fill, with no gradient, replaces the page's shading inside the triangle.
        g.setPaint(new Color (0xf8f8f9));
        g.fill(path);
        
        // Blue is set again because the fill above replaced it.
        g.setPaint(new Color (0x388bdd));
        g.draw(path);
        
        // Half-disc: the first subpath runs from the right end (40.691, 28.984) over the top at
        // about (25.04, 13.34) to the left end near x 9.4, then back along a flat base at y about
        // 30.354. Between x 26.54 and 34.55 that base rises into a jagged notch reaching up to y
        // about 27.35; the darker pieces filled further down sit in it.
        path = new GeneralPath();
        path.moveTo(40.691, 28.984);
        path.curveTo(40.691, 20.345, 33.683002, 13.341, 25.042002, 13.341999);
        path.curveTo(16.401001, 13.342999, 9.398002, 20.348, 9.399002, 28.989998);
        path.lineTo(9.399002, 28.993998);
        path.curveTo(9.399002, 29.452997, 9.423002, 29.905998, 9.461002, 30.353998);
        path.lineTo(26.541002, 30.353998);
        path.curveTo(26.684002, 29.872997, 26.876001, 29.431997, 27.166002, 28.963999);
        path.lineTo(27.146002, 28.117998);
        path.lineTo(27.439001, 28.095999);
        path.lineTo(27.758001, 27.457998);
        path.lineTo(28.459002, 27.353998);
        path.lineTo(29.521002, 27.568998);
        path.lineTo(29.500002, 27.947998);
        path.lineTo(30.578001, 27.845999);
        path.lineTo(31.942001, 28.414999);
        path.lineTo(32.494, 28.925);
        path.lineTo(33.385998, 28.966);
        path.curveTo(33.877, 29.345999, 34.201996, 29.675, 34.227997, 29.824999);
        path.curveTo(34.246, 29.928999, 34.357, 30.130999, 34.553997, 30.352999);
        path.lineTo(40.623997, 30.352999);
        path.curveTo(40.663998, 29.904, 40.687996, 29.449, 40.687996, 28.987999);
        path.curveTo(40.691, 28.989, 40.691, 28.986, 40.691, 28.984);
        path.closePath();
        // The second subpath goes round the opposite way from the first (right, bottom, left, top
        // against right, top, left, bottom). Under GeneralPath's default non-zero winding rule the
        // area it encloses therefore cancels out and stays unfilled, and the dark land shape
        // filled later, with nearly the same outline, covers that gap.
        path.moveTo(29.65, 17.302);
        path.lineTo(29.185, 17.058);
        path.lineTo(29.142, 16.485);
        path.lineTo(28.657, 16.838001);
        path.lineTo(27.82, 16.684002);
        path.lineTo(27.4, 16.905003);
        path.lineTo(28.084, 16.839003);
        path.lineTo(28.48, 17.810003);
        path.lineTo(27.511, 17.964003);
        path.lineTo(27.201, 18.295002);
        path.lineTo(27.289, 18.670002);
        path.lineTo(26.980999, 18.714003);
        path.lineTo(26.693998, 19.155003);
        path.lineTo(26.384998, 18.957003);
        path.lineTo(26.075998, 19.133003);
        path.lineTo(26.315998, 19.772003);
        path.curveTo(25.836998, 20.353003, 24.898998, 20.934004, 24.685999, 21.779003);
        path.lineTo(25.192999, 22.418003);
        path.lineTo(25.148998, 23.167004);
        path.lineTo(24.816998, 23.210003);
        path.lineTo(24.442997, 22.659002);
        path.lineTo(24.419996, 21.998003);
        path.lineTo(23.338997, 21.403004);
        path.curveTo(22.737997, 21.425003, 22.333998, 21.491003, 21.929996, 21.800003);
        path.lineTo(20.958996, 21.668003);
        path.lineTo(19.900995, 22.505003);
        path.lineTo(20.164995, 22.924004);
        path.lineTo(19.811995, 23.829004);
        path.lineTo(20.142994, 24.710005);
        path.lineTo(20.697994, 25.260004);
        path.lineTo(21.734995, 25.040005);
        path.lineTo(22.461994, 24.245005);
        path.lineTo(22.879993, 24.267004);
        path.lineTo(22.834993, 24.818005);
        path.lineTo(22.438993, 25.172005);
        path.lineTo(22.438993, 26.010004);
        path.lineTo(23.739994, 25.987003);
        path.curveTo(23.791994, 26.341003, 24.062994, 26.430004, 24.224995, 26.649004);
        path.lineTo(24.049995, 27.795004);
        path.lineTo(24.446995, 28.258003);
        path.lineTo(24.336994, 28.678003);
        path.curveTo(24.114994, 28.194004, 23.387995, 27.990004, 23.012995, 27.617002);
        path.lineTo(22.879995, 26.824003);
        path.curveTo(22.394995, 26.890003, 21.975996, 26.912003, 21.491995, 26.759003);
        path.curveTo(21.439995, 26.589003, 21.388994, 26.421003, 21.335995, 26.252003);
        path.lineTo(20.498995, 25.766003);
        path.lineTo(19.970995, 26.229002);
        path.curveTo(18.794994, 26.104002, 18.896996, 25.692001, 17.566996, 24.862001);
        path.lineTo(17.500996, 23.938002);
        path.curveTo(17.256996, 23.356, 17.081995, 22.775002, 16.574995, 22.262001);
        path.lineTo(16.597996, 21.623001);
        path.lineTo(16.243996, 21.423);
        path.lineTo(16.243996, 22.657);
        path.lineTo(16.772995, 23.386);
        path.lineTo(16.794994, 24.003);
        path.curveTo(16.052994, 22.995, 15.839994, 22.1, 15.824994, 21.05);
        path.curveTo(15.639994, 20.595, 15.593994, 20.529, 15.583994, 20.533998);
        path.lineTo(15.5829935, 20.564);
        path.curveTo(15.5829935, 20.564, 15.578994, 20.539999, 15.583994, 20.533998);
        path.lineTo(15.605994, 19.812998);
        path.curveTo(15.832994, 18.901999, 16.126995, 18.387999, 17.016994, 17.476997);
        path.curveTo(17.156994, 16.609997, 17.758995, 16.247997, 18.141994, 15.669997);
        path.curveTo(18.993994, 15.140997, 20.727995, 14.413998, 22.616995, 14.212997);
        path.lineTo(25.613995, 14.036998);
        path.lineTo(26.938995, 14.477998);
        path.lineTo(27.088995, 15.051998);
        path.lineTo(26.627995, 14.741998);
        path.lineTo(25.727, 14.7);
        path.lineTo(25.529999, 14.346);
        path.lineTo(24.758, 14.391);
        path.lineTo(24.779, 14.7439995);
        path.lineTo(23.699999, 14.764999);
        path.lineTo(22.751, 15.205999);
        path.curveTo(22.803, 15.669999, 24.043999, 15.756999, 24.758, 16.066);
        path.lineTo(25.22, 16.507);
        path.lineTo(25.09, 15.933);
        path.lineTo(25.397, 15.625999);
        path.lineTo(25.133, 15.337999);
        path.lineTo(25.066, 14.830999);
        path.curveTo(25.899, 14.882999, 26.662, 15.065999, 26.83, 15.381999);
        path.lineTo(27.45, 15.272999);
        path.curveTo(28.067001, 15.904999, 28.66, 16.138998, 29.432001, 16.374998);
        path.curveTo(29.526001, 16.837997, 29.754002, 17.035997, 30.114, 17.169998);
        path.lineTo(29.65, 17.302);
        path.closePath();
        
        // Through its transform this gradient's start maps to about (25.1, 13.4), the top of the
        // half-disc, and its end to about (25.1, 44.8), well below the base at 30.35. Only the
        // upper half or so of the ramp from 0x588cb5 to 0x438cc4 therefore shows inside the shape.
        g.setPaint(new LinearGradientPaint(
        new Point2D.Double(-393.9341125488281, -271.6567077636719),
        new Point2D.Double(-393.9341125488281, -271.5867919921875),
        new float[] {0.0f,1.0f},
        new Color[] {
                        new Color (0x588cb5),
                        new Color (0x438cc4)
                        },
        MultipleGradientPaint.CycleMethod.NO_CYCLE,
        MultipleGradientPaint.ColorSpaceType.SRGB,
        new AffineTransform (448.2163f,0.0f,0.0f,448.2794f,176592.75f,121791.53f)));
        
        // The opaque linear fill comes first so the partly transparent radial fill laid on the
        // same area afterwards has a base to blend over.
        g.fill(path);
        
        // The same two subpaths again, with the same hole, so the second paint covers exactly the
        // area of the first fill.
        path = new GeneralPath();
        path.moveTo(40.691, 28.984);
        path.curveTo(40.691, 20.345, 33.683002, 13.341, 25.042002, 13.341999);
        path.curveTo(16.401001, 13.342999, 9.398002, 20.348, 9.399002, 28.989998);
        path.lineTo(9.399002, 28.993998);
        path.curveTo(9.399002, 29.452997, 9.423002, 29.905998, 9.461002, 30.353998);
        path.lineTo(26.541002, 30.353998);
        path.curveTo(26.684002, 29.872997, 26.876001, 29.431997, 27.166002, 28.963999);
        path.lineTo(27.146002, 28.117998);
        path.lineTo(27.439001, 28.095999);
        path.lineTo(27.758001, 27.457998);
        path.lineTo(28.459002, 27.353998);
        path.lineTo(29.521002, 27.568998);
        path.lineTo(29.500002, 27.947998);
        path.lineTo(30.578001, 27.845999);
        path.lineTo(31.942001, 28.414999);
        path.lineTo(32.494, 28.925);
        path.lineTo(33.385998, 28.966);
        path.curveTo(33.877, 29.345999, 34.201996, 29.675, 34.227997, 29.824999);
        path.curveTo(34.246, 29.928999, 34.357, 30.130999, 34.553997, 30.352999);
        path.lineTo(40.623997, 30.352999);
        path.curveTo(40.663998, 29.904, 40.687996, 29.449, 40.687996, 28.987999);
        path.curveTo(40.691, 28.989, 40.691, 28.986, 40.691, 28.984);
        path.closePath();
        path.moveTo(29.65, 17.302);
        path.lineTo(29.185, 17.058);
        path.lineTo(29.142, 16.485);
        path.lineTo(28.657, 16.838001);
        path.lineTo(27.82, 16.684002);
        path.lineTo(27.4, 16.905003);
        path.lineTo(28.084, 16.839003);
        path.lineTo(28.48, 17.810003);
        path.lineTo(27.511, 17.964003);
        path.lineTo(27.201, 18.295002);
        path.lineTo(27.289, 18.670002);
        path.lineTo(26.980999, 18.714003);
        path.lineTo(26.693998, 19.155003);
        path.lineTo(26.384998, 18.957003);
        path.lineTo(26.075998, 19.133003);
        path.lineTo(26.315998, 19.772003);
        path.curveTo(25.836998, 20.353003, 24.898998, 20.934004, 24.685999, 21.779003);
        path.lineTo(25.192999, 22.418003);
        path.lineTo(25.148998, 23.167004);
        path.lineTo(24.816998, 23.210003);
        path.lineTo(24.442997, 22.659002);
        path.lineTo(24.419996, 21.998003);
        path.lineTo(23.338997, 21.403004);
        path.curveTo(22.737997, 21.425003, 22.333998, 21.491003, 21.929996, 21.800003);
        path.lineTo(20.958996, 21.668003);
        path.lineTo(19.900995, 22.505003);
        path.lineTo(20.164995, 22.924004);
        path.lineTo(19.811995, 23.829004);
        path.lineTo(20.142994, 24.710005);
        path.lineTo(20.697994, 25.260004);
        path.lineTo(21.734995, 25.040005);
        path.lineTo(22.461994, 24.245005);
        path.lineTo(22.879993, 24.267004);
        path.lineTo(22.834993, 24.818005);
        path.lineTo(22.438993, 25.172005);
        path.lineTo(22.438993, 26.010004);
        path.lineTo(23.739994, 25.987003);
        path.curveTo(23.791994, 26.341003, 24.062994, 26.430004, 24.224995, 26.649004);
        path.lineTo(24.049995, 27.795004);
        path.lineTo(24.446995, 28.258003);
        path.lineTo(24.336994, 28.678003);
        path.curveTo(24.114994, 28.194004, 23.387995, 27.990004, 23.012995, 27.617002);
        path.lineTo(22.879995, 26.824003);
        path.curveTo(22.394995, 26.890003, 21.975996, 26.912003, 21.491995, 26.759003);
        path.curveTo(21.439995, 26.589003, 21.388994, 26.421003, 21.335995, 26.252003);
        path.lineTo(20.498995, 25.766003);
        path.lineTo(19.970995, 26.229002);
        path.curveTo(18.794994, 26.104002, 18.896996, 25.692001, 17.566996, 24.862001);
        path.lineTo(17.500996, 23.938002);
        path.curveTo(17.256996, 23.356, 17.081995, 22.775002, 16.574995, 22.262001);
        path.lineTo(16.597996, 21.623001);
        path.lineTo(16.243996, 21.423);
        path.lineTo(16.243996, 22.657);
        path.lineTo(16.772995, 23.386);
        path.lineTo(16.794994, 24.003);
        path.curveTo(16.052994, 22.995, 15.839994, 22.1, 15.824994, 21.05);
        path.curveTo(15.639994, 20.595, 15.593994, 20.529, 15.583994, 20.533998);
        path.lineTo(15.5829935, 20.564);
        path.curveTo(15.5829935, 20.564, 15.578994, 20.539999, 15.583994, 20.533998);
        path.lineTo(15.605994, 19.812998);
        path.curveTo(15.832994, 18.901999, 16.126995, 18.387999, 17.016994, 17.476997);
        path.curveTo(17.156994, 16.609997, 17.758995, 16.247997, 18.141994, 15.669997);
        path.curveTo(18.993994, 15.140997, 20.727995, 14.413998, 22.616995, 14.212997);
        path.lineTo(25.613995, 14.036998);
        path.lineTo(26.938995, 14.477998);
        path.lineTo(27.088995, 15.051998);
        path.lineTo(26.627995, 14.741998);
        path.lineTo(25.727, 14.7);
        path.lineTo(25.529999, 14.346);
        path.lineTo(24.758, 14.391);
        path.lineTo(24.779, 14.7439995);
        path.lineTo(23.699999, 14.764999);
        path.lineTo(22.751, 15.205999);
        path.curveTo(22.803, 15.669999, 24.043999, 15.756999, 24.758, 16.066);
        path.lineTo(25.22, 16.507);
        path.lineTo(25.09, 15.933);
        path.lineTo(25.397, 15.625999);
        path.lineTo(25.133, 15.337999);
        path.lineTo(25.066, 14.830999);
        path.curveTo(25.899, 14.882999, 26.662, 15.065999, 26.83, 15.381999);
        path.lineTo(27.45, 15.272999);
        path.curveTo(28.067001, 15.904999, 28.66, 16.138998, 29.432001, 16.374998);
        path.curveTo(29.526001, 16.837997, 29.754002, 17.035997, 30.114, 17.169998);
        path.lineTo(29.65, 17.302);
        path.closePath();
        
        // Through the transform the centre and focus land at about (23.51, 27.40), and the radius
        // of 15.6452 becomes about 14.62 across and 15.65 down, making an ellipse. The second
        // colour is built with hasalpha true and its top byte is zero, so it is fully transparent:
        // the overlay is solid 0x83c1ef at the centre and fades out toward the ellipse's edge,
        // letting more of the linear fill show toward the rim.
        g.setPaint(new RadialGradientPaint(
        new Point2D.Double(414.2255859375, 621.294921875), 15.6452f,
        new Point2D.Double(414.2255859375, 621.294921875),
        new float[] {0.0f,1.0f},
        new Color[] {
                        new Color (0x83c1ef),
                        new Color (0x729ec0, true)
                        },
        MultipleGradientPaint.CycleMethod.NO_CYCLE,
        MultipleGradientPaint.ColorSpaceType.SRGB,
        new AffineTransform (0.9343f,0.0f,0.0f,1.0f,-363.5005f,-593.8906f)));
        
        g.fill(path);
        
        // Fills the band between the notch in the half-disc's base and the lower piece filled
        // further down. It follows the notch outline from (33.389, 28.969) left to (26.544,
        // 30.358), then returns along that piece's jagged top edge.
        path = new GeneralPath();
        path.moveTo(33.389, 28.969);
        path.lineTo(32.497, 28.928);
        path.lineTo(31.945002, 28.418);
        path.lineTo(30.581001, 27.848);
        path.lineTo(29.503002, 27.951);
        path.lineTo(29.524002, 27.571001);
        path.lineTo(28.462002, 27.356);
        path.lineTo(27.762001, 27.461);
        path.lineTo(27.442001, 28.1);
        path.lineTo(27.149002, 28.121);
        path.lineTo(27.169003, 28.967001);
        path.curveTo(26.879002, 29.436, 26.687002, 29.874, 26.544003, 30.358002);
        path.lineTo(27.112003, 30.358002);
        path.lineTo(28.262003, 28.149002);
        path.lineTo(28.725002, 28.370003);
        path.lineTo(30.489002, 28.149002);
        path.lineTo(31.194002, 28.877003);
        path.lineTo(32.692, 29.209003);
        path.lineTo(33.709, 29.849003);
        path.lineTo(34.019, 30.359003);
        path.lineTo(34.56, 30.359003);
        path.curveTo(34.363003, 30.136003, 34.249, 29.935003, 34.234, 29.832003);
        path.curveTo(34.205, 29.678, 33.88, 29.35, 33.389, 28.969);
        path.closePath();
        
        // Flat 0x226e00; this paint stays set through the next three fills as well, which set none
        // of their own.
        g.setPaint(new Color (0x226e00));
        g.fill(path);
        
        // Land outline: nearly the same points as the hole cut into the half-disc, traced the
        // other way, so this fill covers the gap the half-disc left. Its second subpath again runs
        // opposite to the first, leaving a hole under the default non-zero rule.
        path = new GeneralPath();
        path.moveTo(29.43, 16.375);
        path.curveTo(28.659, 16.139, 28.065, 15.905, 27.449001, 15.273);
        path.lineTo(26.829, 15.382);
        path.curveTo(26.661001, 15.067, 25.897001, 14.883, 25.065, 14.831);
        path.lineTo(25.132, 15.338);
        path.lineTo(25.396, 15.626);
        path.lineTo(25.089, 15.933001);
        path.lineTo(25.219, 16.507);
        path.lineTo(24.757, 16.066);
        path.curveTo(24.043, 15.757, 22.802, 15.67, 22.75, 15.206);
        path.lineTo(23.699, 14.765);
        path.lineTo(24.778, 14.744);
        path.lineTo(24.757, 14.391001);
        path.lineTo(25.528, 14.346001);
        path.lineTo(25.727, 14.700001);
        path.lineTo(26.629, 14.744);
        path.lineTo(27.09, 15.054001);
        path.lineTo(26.94, 14.4800005);
        path.lineTo(25.614, 14.0390005);
        path.lineTo(22.618, 14.215);
        path.curveTo(20.73, 14.415, 18.995, 15.142, 18.143, 15.672);
        path.curveTo(17.76, 16.251, 17.157999, 16.612, 17.018, 17.479);
        path.curveTo(16.129, 18.39, 15.834, 18.904, 15.606999, 19.815);
        path.lineTo(15.584999, 20.536001);
        path.curveTo(15.594999, 20.53, 15.641999, 20.597002, 15.825999, 21.052002);
        path.curveTo(15.841, 22.102001, 16.053999, 22.997002, 16.796, 24.005001);
        path.lineTo(16.774, 23.388);
        path.lineTo(16.245, 22.659);
        path.lineTo(16.245, 21.425001);
        path.lineTo(16.599, 21.625002);
        path.lineTo(16.576, 22.264002);
        path.curveTo(17.083, 22.777002, 17.259, 23.358002, 17.502, 23.940002);
        path.lineTo(17.568, 24.864002);
        path.curveTo(18.898, 25.693003, 18.796001, 26.105001, 19.972, 26.230001);
        path.lineTo(20.5, 25.767002);
        path.lineTo(21.337, 26.253002);
        path.curveTo(21.39, 26.422003, 21.441, 26.590002, 21.493, 26.761002);
        path.curveTo(21.977, 26.913002, 22.396, 26.892002, 22.881, 26.825);
        path.lineTo(23.014, 27.618);
        path.curveTo(23.389, 27.989, 24.116, 28.192, 24.338, 28.679);
        path.lineTo(24.448, 28.259);
        path.lineTo(24.051, 27.796001);
        path.lineTo(24.226, 26.650002);
        path.curveTo(24.064, 26.431002, 23.793, 26.341002, 23.741, 25.989002);
        path.lineTo(22.441, 26.010002);
        path.lineTo(22.441, 25.172003);
        path.lineTo(22.837, 24.818003);
        path.lineTo(22.882, 24.267002);
        path.lineTo(22.464, 24.245003);
        path.lineTo(21.737001, 25.040003);
        path.lineTo(20.7, 25.26);
        path.lineTo(20.149, 24.709);
        path.lineTo(19.818, 23.828);
        path.lineTo(20.171001, 22.922998);
        path.lineTo(19.907001, 22.503998);
        path.lineTo(20.965002, 21.666998);
        path.lineTo(21.936003, 21.798998);
        path.curveTo(22.340002, 21.488998, 22.744003, 21.423998, 23.345003, 21.401999);
        path.lineTo(24.426003, 21.996998);
        path.lineTo(24.449003, 22.657997);
        path.lineTo(24.823004, 23.208998);
        path.lineTo(25.155005, 23.165998);
        path.lineTo(25.199005, 22.416998);
        path.lineTo(24.692005, 21.777998);
        path.curveTo(24.905005, 20.932999, 25.846004, 20.351997, 26.322004, 19.770998);
        path.lineTo(26.082005, 19.131998);
        path.lineTo(26.391005, 18.955997);
        path.lineTo(26.700005, 19.153997);
        path.lineTo(26.987005, 18.712997);
        path.lineTo(27.295006, 18.668997);
        path.lineTo(27.207006, 18.293997);
        path.lineTo(27.517006, 17.962997);
        path.lineTo(28.486006, 17.808998);
        path.lineTo(28.090006, 16.837997);
        path.lineTo(27.4, 16.905);
        path.lineTo(27.82, 16.684);
        path.lineTo(28.657, 16.838);
        path.lineTo(29.142, 16.484999);
        path.lineTo(29.185, 17.057999);
        path.lineTo(29.65, 17.301998);
        path.lineTo(30.111, 17.169998);
        path.curveTo(29.753, 17.037, 29.523, 16.838, 29.43, 16.375);
        path.closePath();
        // Inner outline of that hole; the area it encloses is filled on its own further down,
        // first flat and then with a green radial overlay.
        path.moveTo(27.182, 16.64);
        path.lineTo(27.049, 17.213999);
        path.lineTo(27.82, 17.213999);
        path.lineTo(27.888, 17.543);
        path.lineTo(27.001001, 18.005999);
        path.lineTo(26.981, 18.557);
        path.curveTo(26.576, 18.807, 26.072, 18.738998, 25.834002, 19.042);
        path.curveTo(25.649002, 19.278, 25.776001, 19.733, 25.813002, 19.946);
        path.lineTo(24.841002, 20.63);
        path.curveTo(24.121002, 19.931, 23.653002, 19.442, 22.262001, 19.373999);
        path.curveTo(20.898, 19.307, 20.068, 20.128998, 18.889002, 20.63);
        path.curveTo(18.099, 20.966, 16.978003, 21.189, 16.353003, 21.137999);
        path.lineTo(15.780003, 20.387999);
        path.curveTo(15.575003, 19.593998, 16.448002, 18.47, 17.214003, 17.808998);
        path.lineTo(17.390003, 16.969997);
        path.curveTo(17.846003, 16.396997, 18.320004, 15.861998, 18.955004, 15.5149975);
        path.curveTo(19.715004, 15.0999975, 20.609003, 14.874997, 21.865004, 14.589997);
        path.lineTo(23.695004, 14.369997);
        path.lineTo(22.351004, 15.118997);
        path.lineTo(22.372004, 15.581997);
        path.lineTo(24.048004, 16.154997);
        path.curveTo(24.435003, 16.550997, 24.783005, 16.882998, 25.215004, 16.948997);
        path.lineTo(25.833004, 16.969997);
        path.lineTo(25.57, 16.2);
        path.lineTo(26.053999, 15.934001);
        path.lineTo(25.637999, 15.207001);
        path.lineTo(26.430998, 15.516001);
        path.lineTo(27.201998, 15.495001);
        path.lineTo(27.841997, 16.024);
        path.lineTo(27.862997, 16.267);
        path.lineTo(27.182, 16.64);
        path.closePath();
        
        g.fill(path);
        
        // A tiny sliver at x about 15.584, y 20.535 to 20.565, matching the small back-and-forth
        // step the half-disc's hole outline makes at that spot but the land outline skips; filling
        // it closes that gap.
        path = new GeneralPath();
        path.moveTo(15.584, 20.565);
        path.lineTo(15.585, 20.535);
        path.curveTo(15.58, 20.541, 15.584, 20.565, 15.584, 20.565);
        path.closePath();
        
        g.fill(path);
        
        // Fills the hole left in the land shape with the same flat colour, so the whole land area
        // is dark before the overlay below is added to this part alone.
        path = new GeneralPath();
        path.moveTo(27.203, 15.494);
        path.lineTo(26.432, 15.515);
        path.lineTo(25.639, 15.206);
        path.lineTo(26.055, 15.933001);
        path.lineTo(25.57, 16.2);
        path.lineTo(25.836, 16.971);
        path.lineTo(25.218, 16.95);
        path.curveTo(24.786001, 16.884, 24.439001, 16.553001, 24.051, 16.156);
        path.lineTo(22.375, 15.583);
        path.lineTo(22.354, 15.12);
        path.lineTo(23.698, 14.371);
        path.lineTo(21.868, 14.591001);
        path.curveTo(20.612, 14.877001, 19.718, 15.101001, 18.958, 15.516001);
        path.curveTo(18.323, 15.863001, 17.849, 16.398, 17.393, 16.971);
        path.lineTo(17.217, 17.810001);
        path.curveTo(16.450998, 18.471, 15.577999, 19.595001, 15.782999, 20.389002);
        path.lineTo(16.355999, 21.139002);
        path.curveTo(16.980999, 21.190002, 18.102999, 20.967001, 18.891998, 20.631002);
        path.curveTo(20.071, 20.130003, 20.901, 19.307003, 22.264997, 19.375002);
        path.curveTo(23.655998, 19.443003, 24.123997, 19.933002, 24.843998, 20.631002);
        path.lineTo(25.814999, 19.947002);
        path.curveTo(25.779999, 19.735003, 25.652998, 19.279003, 25.835999, 19.043003);
        path.curveTo(26.074, 18.739002, 26.578, 18.808002, 26.981998, 18.558002);
        path.lineTo(27.002998, 18.007002);
        path.lineTo(27.888998, 17.544003);
        path.lineTo(27.820997, 17.215002);
        path.lineTo(27.05, 17.215002);
        path.lineTo(27.184, 16.641003);
        path.lineTo(27.867, 16.266003);
        path.lineTo(27.846, 16.023003);
        path.lineTo(27.203, 15.494);
        path.closePath();
        
        g.fill(path);
        
        // Same outline again, so the radial overlay that follows is confined to this inner area.
        path = new GeneralPath();
        path.moveTo(27.203, 15.494);
        path.lineTo(26.432, 15.515);
        path.lineTo(25.639, 15.206);
        path.lineTo(26.055, 15.933001);
        path.lineTo(25.57, 16.2);
        path.lineTo(25.836, 16.971);
        path.lineTo(25.218, 16.95);
        path.curveTo(24.786001, 16.884, 24.439001, 16.553001, 24.051, 16.156);
        path.lineTo(22.375, 15.583);
        path.lineTo(22.354, 15.12);
        path.lineTo(23.698, 14.371);
        path.lineTo(21.868, 14.591001);
        path.curveTo(20.612, 14.877001, 19.718, 15.101001, 18.958, 15.516001);
        path.curveTo(18.323, 15.863001, 17.849, 16.398, 17.393, 16.971);
        path.lineTo(17.217, 17.810001);
        path.curveTo(16.450998, 18.471, 15.577999, 19.595001, 15.782999, 20.389002);
        path.lineTo(16.355999, 21.139002);
        path.curveTo(16.980999, 21.190002, 18.102999, 20.967001, 18.891998, 20.631002);
        path.curveTo(20.071, 20.130003, 20.901, 19.307003, 22.264997, 19.375002);
        path.curveTo(23.655998, 19.443003, 24.123997, 19.933002, 24.843998, 20.631002);
        path.lineTo(25.814999, 19.947002);
        path.curveTo(25.779999, 19.735003, 25.652998, 19.279003, 25.835999, 19.043003);
        path.curveTo(26.074, 18.739002, 26.578, 18.808002, 26.981998, 18.558002);
        path.lineTo(27.002998, 18.007002);
        path.lineTo(27.888998, 17.544003);
        path.lineTo(27.820997, 17.215002);
        path.lineTo(27.05, 17.215002);
        path.lineTo(27.184, 16.641003);
        path.lineTo(27.867, 16.266003);
        path.lineTo(27.846, 16.023003);
        path.lineTo(27.203, 15.494);
        path.closePath();
        
        // With this transform's rotation and shear the centre lands at about (21.64, 14.94), near
        // the top of the inner area, and the circle of radius 6.0667 becomes a slanted ellipse.
        // The end colour 0x0bf1fee4 has alpha 0x0b, 11 of 255, so the overlay fades from solid
        // 0x69f931 to almost transparent, and the flat fill beneath shows through toward its edge.
        g.setPaint(new RadialGradientPaint(
        new Point2D.Double(537.8936157226562, -266.0679016113281), 6.0667f,
        new Point2D.Double(537.8936157226562, -266.0679016113281),
        new float[] {0.0f,1.0f},
        new Color[] {
                        new Color (0x69f931),
                        new Color (0x0bf1fee4, true)
                        },
        MultipleGradientPaint.CycleMethod.NO_CYCLE,
        MultipleGradientPaint.ColorSpaceType.SRGB,
        new AffineTransform (0.1007f,1.0897f,-2.0556f,0.19f,-579.4534f,-520.6523f)));
        
        g.fill(path);
        
        // Lower piece in the notch of the half-disc's base: a polygon with a straight bottom from
        // (27.111, 30.355) to (34.018, 30.355) and a jagged top edge between y about 28.15 and
        // 29.85. The paint is set again because the gradient above replaced the flat colour.
        path = new GeneralPath();
        path.moveTo(32.691, 29.207);
        path.lineTo(31.193, 28.875);
        path.lineTo(30.488, 28.148);
        path.lineTo(28.725, 28.368);
        path.lineTo(28.262, 28.148);
        path.lineTo(27.111, 30.355);
        path.lineTo(34.018, 30.355);
        path.lineTo(33.707, 29.846);
        path.closePath();
        
        g.setPaint(new Color (0x226e00));
        g.fill(path);
        
        path = new GeneralPath();
        path.moveTo(32.691, 29.207);
        path.lineTo(31.193, 28.875);
        path.lineTo(30.488, 28.148);
        path.lineTo(28.725, 28.368);
        path.lineTo(28.262, 28.148);
        path.lineTo(27.111, 30.355);
        path.lineTo(34.018, 30.355);
        path.lineTo(33.707, 29.846);
        path.closePath();
        
        // The centre works out to about (30.45, 28.83), inside the lower piece, and the radius of
        // 5.7499 is stretched and turned by the transform. It uses the same end colour with alpha
        // 11 of 255, so again a green glow fades out over the flat fill.
        g.setPaint(new RadialGradientPaint(
        new Point2D.Double(246.44729614257812, -23.481000900268555), 5.7499f,
        new Point2D.Double(246.44729614257812, -23.481000900268555),
        new float[] {0.0f,1.0f},
        new Color[] {
                        new Color (0x69f931),
                        new Color (0x0bf1fee4, true)
                        },
        MultipleGradientPaint.CycleMethod.NO_CYCLE,
        MultipleGradientPaint.ColorSpaceType.SRGB,
        new AffineTransform (-0.3618f,1.5532f,-2.5863f,-0.6025f,58.8814f,-368.0996f)));
        
        g.fill(path);
        
        // Glyph row: all four shapes lie between y 31.18 and 39.449, just below the half-disc's
        // base. This first one is two upright bars, x 11.575 to 12.655 and 16.655 to 17.735,
        // joined by a crossbar from y 34.64 to 35.572, walked as a single outline so no hole
        // forms.
        path = new GeneralPath();
        path.moveTo(12.655, 31.18);
        path.lineTo(12.655, 34.64);
        path.lineTo(16.654999, 34.64);
        path.lineTo(16.654999, 31.18);
        path.lineTo(17.734999, 31.18);
        path.lineTo(17.734999, 39.449);
        path.lineTo(16.654999, 39.449);
        path.lineTo(16.654999, 35.572002);
        path.lineTo(12.654999, 35.572002);
        path.lineTo(12.654999, 39.449);
        path.lineTo(11.574999, 39.449);
        path.lineTo(11.574999, 31.18);
        path.lineTo(12.655, 31.18);
        path.closePath();
        
        // Black is set once and reused by the three glyph fills after this one.
        g.setPaint(Color.BLACK);
        g.fill(path);
        
        // A top bar from x 18.642 to 24.764 and y 31.18 to 32.087, with a stem from x 21.157 to
        // 22.237 running down to y 39.448.
        path = new GeneralPath();
        path.moveTo(21.157, 32.087);
        path.lineTo(18.642, 32.087);
        path.lineTo(18.642, 31.18);
        path.lineTo(24.764, 31.18);
        path.lineTo(24.764, 32.087);
        path.lineTo(22.237, 32.087);
        path.lineTo(22.237, 39.448);
        path.lineTo(21.157999, 39.448);
        path.lineTo(21.157999, 32.087);
        path.closePath();
        
        g.fill(path);
        
        // One outline with two outer legs, about x 25.46 to 26.48 and 32.85 to 33.90 at the
        // bottom, joined by a V that dips to y 39.4 between x 29.18 and 29.99; the curve segments
        // bend the inner edges of the legs and the V.
        path = new GeneralPath();
        path.moveTo(32.652, 35.817);
        path.curveTo(32.591, 34.664, 32.517002, 33.264, 32.517002, 32.247);
        path.lineTo(32.493004, 32.247);
        path.curveTo(32.199005, 33.204002, 31.867004, 34.247, 31.450005, 35.388);
        path.lineTo(29.990005, 39.4);
        path.lineTo(29.180006, 39.4);
        path.lineTo(27.830006, 35.462);
        path.curveTo(27.437006, 34.284, 27.118006, 33.230003, 26.886005, 32.248);
        path.lineTo(26.862005, 32.248);
        path.curveTo(26.838005, 33.278, 26.776005, 34.652, 26.703005, 35.903);
        path.lineTo(26.482004, 39.449);
        path.lineTo(25.463005, 39.449);
        path.lineTo(26.040005, 31.18);
        path.lineTo(27.402004, 31.18);
        path.lineTo(28.812004, 35.179);
        path.curveTo(29.156004, 36.198, 29.425005, 37.106003, 29.646004, 37.964);
        path.lineTo(29.671003, 37.964);
        path.curveTo(29.892004, 37.13, 30.186003, 36.222, 30.554003, 35.179);
        path.lineTo(32.027004, 31.18);
        path.lineTo(33.388004, 31.18);
        path.lineTo(33.904003, 39.449);
        path.lineTo(32.848003, 39.449);
        path.lineTo(32.652, 35.817);
        path.closePath();
        
        g.fill(path);
        
        // An upright bar from x 35.535 to 36.615 running from y 31.18 down to 38.553, where a foot
        // runs right to x 40.148 and ends at y 39.449.
        path = new GeneralPath();
        path.moveTo(35.535, 31.18);
        path.lineTo(36.615, 31.18);
        path.lineTo(36.615, 38.553);
        path.lineTo(40.148003, 38.553);
        path.lineTo(40.148003, 39.449);
        path.lineTo(35.535004, 39.449);
        path.lineTo(35.535004, 31.18);
        path.closePath();
        
        g.fill(path);
        }

	public static int getOffsetX() { return 0; }
	public static int getOffsetY() { return 0; }
	/**
	 * The 50 by 50 default is the coordinate space paintShape draws in; paintIcon divides by these
	 * values to get its scale, so they must stay non-zero and match the art.
	 */
	public static int getDefaultWidth() { return 50; }
	public static int getDefaultHeight() { return 50; }
	/**
	 * Current size in pixels, starting at the 50 by 50 default. setDimension replaces both values
	 * and paintIcon reads them on every call, so a size change takes effect on the next paint;
	 * each icon object keeps its own pair.
	 */
	int width = getDefaultWidth(), height = getDefaultHeight();
	/**
	 * Reports the size last set, not the size of the scaled art: when width and height differ, the
	 * art fills only a square whose side is the smaller of the two.
	 */
	@Override
	public int getIconHeight() { return height; }

	@Override
	public int getIconWidth() {  return width; }

	/**
	 * Copies both values as given, with no check. With a zero side the scale factor in paintIcon
	 * becomes 0 and nothing is painted, and a null d throws NullPointerException on the first
	 * read.
	 */
	@Override
	public void setDimension(Dimension d) {
		width = d.width;
		height = d.height;
	}

	/**
	 * Each call derives its scale from the current width and height, so no drawing state is kept
	 * between calls.
	 */
	@Override
	public void paintIcon(Component component, Graphics g, int x, int y) {
		// Works on a copy so the antialiasing hint, translation, clip and scale set here, and the
		// paint and stroke that paintShape sets, never reach the caller's Graphics. The cast
		// throws ClassCastException if the Graphics passed in is not a Graphics2D.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Moves the origin to (x, y) first so the later clip and scale are measured from the
		// icon's top-left corner.
		g2d.translate(x, y);
		// One factor for both axes keeps the art's proportions: for a 100 by 60 size, coef1 is 2.0
		// and coef2 is 1.2, so coef is 1.2 and the 50 by 50 art is drawn 60 by 60 at the left of
		// the box.
		double coef1 = (double) width / (double) getDefaultWidth();
		double coef2 = (double) height / (double) getDefaultHeight();
		double coef = Math.min(coef1, coef2);
		// The clip is set before the scale, so width and height here are pixel values; set after
		// it, they would be multiplied by coef as well.
		g2d.clipRect(0, 0, width, height);
		g2d.scale(coef, coef);
		paintShape(g2d);
		// Releases the copy, leaving the caller's Graphics with its own state.
		g2d.dispose();
	}
}
