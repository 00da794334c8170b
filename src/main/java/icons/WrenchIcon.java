/*
 * Draws a fixed vector picture, laid out in a 50 by 50 unit space, as an icon whose size can be
 * changed through the Flamingo ResizableIcon interface. paintIcon copies the caller's Graphics,
 * turns on antialiasing, moves to the requested corner, clips to the current width and height, and
 * scales by the smaller of the two size ratios before handing the copy to paintArtwork.
 * paintArtwork paints a fixed sequence of filled and stroked GeneralPath layers, each over the
 * ones before, so the order of its steps decides what ends up visible. The width and height fields
 * are the only per-instance state; setDimension changes them and the next paintIcon uses them. The
 * opacity of every layer is scaled by the alpha of the composite the Graphics carried on entry.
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
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.LinkedList;
import java.util.List;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Instances hold only a size; the artwork is static and shared, so paintArtwork can also be called
 * directly on any Graphics2D whose transform already maps the 50 by 50 unit space where it is
 * wanted.
 */
public class WrenchIcon implements ResizableIcon {
	/**
	 * Nothing is restored at the end, so the Graphics2D is left with changed paint, stroke and
	 * composite; paintIcon passes a private copy made with create(), and a direct caller that
	 * needs its own settings kept has to pass a copy too.
	 */
	public static void paintArtwork(Graphics2D g) {
		Shape shape = null;
		// Starts at full opacity; every later setComposite multiplies its layer alpha by this
		// value, so a half-transparent caller dims the whole drawing evenly.
		float origAlpha = 1.0f;
		Composite origComposite = g.getComposite();
		// Only a SRC_OVER AlphaComposite lends its alpha; any other composite leaves origAlpha at
		// 1. Example: with SRC_OVER at 0.4 on entry, the layer set to 0.75 below is painted at
		// 0.3.
		if (origComposite instanceof AlphaComposite) {
			AlphaComposite origAlphaComposite = (AlphaComposite) origComposite;
			if (origAlphaComposite.getRule() == AlphaComposite.SRC_OVER) {
				origAlpha = origAlphaComposite.getAlpha();
			}
		}
		List<Shape> clipShapes = new LinkedList<Shape>();
		// Main outline: one closed polygon with a cubic curve at its far end, plus a second small
		// closed subpath of four curves near (42, 43).
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(9.117, 5.5);
		((GeneralPath) shape).lineTo(14.268, 10.646999);
		((GeneralPath) shape).lineTo(13.273999, 14.136);
		((GeneralPath) shape).lineTo(9.783999, 15.131);
		((GeneralPath) shape).lineTo(4.6339993, 9.98);
		((GeneralPath) shape).lineTo(2.3049994, 12.309);
		((GeneralPath) shape).lineTo(8.223, 20.837);
		((GeneralPath) shape).lineTo(15.202, 19.51);
		((GeneralPath) shape).lineTo(39.692, 45.589);
		((GeneralPath) shape).curveTo(43.444, 49.366, 48.504, 43.698, 44.995003, 40.474);
		((GeneralPath) shape).lineTo(18.825003, 15.723);
		((GeneralPath) shape).lineTo(20.419003, 8.664999);
		((GeneralPath) shape).lineTo(11.622003, 2.993999);
		((GeneralPath) shape).lineTo(9.117, 5.5);
		((GeneralPath) shape).closePath();
		((GeneralPath) shape).moveTo(41.33, 42.049);
		((GeneralPath) shape).curveTo(41.998, 41.381, 43.078003, 41.381, 43.746002, 42.049);
		((GeneralPath) shape).curveTo(44.416, 42.717, 44.414, 43.797, 43.746002, 44.465);
		((GeneralPath) shape).curveTo(43.08, 45.129, 41.998, 45.129, 41.33, 44.465);
		((GeneralPath) shape).curveTo(40.664, 43.797, 40.664, 42.717, 41.33, 42.049);
		((GeneralPath) shape).closePath();
		// Filled first, so the next fill over exactly the same geometry sits on a dark base.
		g.setPaint(Color.BLACK);
		g.fill(shape);
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(9.117, 5.5);
		((GeneralPath) shape).lineTo(14.268, 10.646999);
		((GeneralPath) shape).lineTo(13.273999, 14.136);
		((GeneralPath) shape).lineTo(9.783999, 15.131);
		((GeneralPath) shape).lineTo(4.6339993, 9.98);
		((GeneralPath) shape).lineTo(2.3049994, 12.309);
		((GeneralPath) shape).lineTo(8.223, 20.837);
		((GeneralPath) shape).lineTo(15.202, 19.51);
		((GeneralPath) shape).lineTo(39.692, 45.589);
		((GeneralPath) shape).curveTo(43.444, 49.366, 48.504, 43.698, 44.995003, 40.474);
		((GeneralPath) shape).lineTo(18.825003, 15.723);
		((GeneralPath) shape).lineTo(20.419003, 8.664999);
		((GeneralPath) shape).lineTo(11.622003, 2.993999);
		((GeneralPath) shape).lineTo(9.117, 5.5);
		((GeneralPath) shape).closePath();
		((GeneralPath) shape).moveTo(41.33, 42.049);
		((GeneralPath) shape).curveTo(41.998, 41.381, 43.078003, 41.381, 43.746002, 42.049);
		((GeneralPath) shape).curveTo(44.416, 42.717, 44.414, 43.797, 43.746002, 44.465);
		((GeneralPath) shape).curveTo(43.08, 45.129, 41.998, 45.129, 41.33, 44.465);
		((GeneralPath) shape).curveTo(40.664, 43.797, 40.664, 42.717, 41.33, 42.049);
		((GeneralPath) shape).closePath();
		// Same path painted again in an opaque color; Color(int) ignores any top byte and sets
		// full alpha.
		g.setPaint(new Color(8948357));
		g.fill(shape);
		// Copy of the outline shifted by about 0.1 left and 0.3 down, used only for the stroke
		// below.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(9.021, 5.822);
		((GeneralPath) shape).lineTo(14.172, 10.969);
		((GeneralPath) shape).lineTo(13.1779995, 14.457);
		((GeneralPath) shape).lineTo(9.688999, 15.451);
		((GeneralPath) shape).lineTo(4.537999, 10.301001);
		((GeneralPath) shape).lineTo(2.21, 12.63);
		((GeneralPath) shape).lineTo(8.127, 21.158);
		((GeneralPath) shape).lineTo(15.104, 19.831001);
		((GeneralPath) shape).lineTo(39.597, 45.908);
		((GeneralPath) shape).curveTo(43.347, 49.687, 48.408, 44.019, 44.896, 40.795002);
		((GeneralPath) shape).lineTo(18.729, 16.042);
		((GeneralPath) shape).lineTo(20.323, 8.983999);
		((GeneralPath) shape).lineTo(11.525, 3.3129992);
		((GeneralPath) shape).lineTo(9.021, 5.822);
		((GeneralPath) shape).closePath();
		((GeneralPath) shape).moveTo(41.236, 42.371);
		((GeneralPath) shape).curveTo(41.9, 41.703, 42.982, 41.703, 43.65, 42.371);
		((GeneralPath) shape).curveTo(44.32, 43.037, 44.318, 44.119, 43.65, 44.788998);
		((GeneralPath) shape).curveTo(42.982002, 45.448997, 41.902, 45.448997, 41.236, 44.788998);
		((GeneralPath) shape).curveTo(40.566, 44.119, 40.566, 43.037, 41.236, 42.371);
		((GeneralPath) shape).closePath();
		// With hasAlpha true the int's top byte becomes the alpha, so this stroke is translucent.
		g.setPaint(new Color(872415231, true));
		// Width 4 in artwork units, so at a scale of 2 it covers 8 pixels, half of it outside the
		// path. This stroke stays set on g and is reused by the final draw at the end.
		g.setStroke(new BasicStroke(4.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 4.0f));
		g.draw(shape);
		// From here each layer sets its own composite before filling; the value persists until the
		// next setComposite, so moving a block changes the opacity it is painted with.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.75f * origAlpha));
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(10.042, 5.278);
		((GeneralPath) shape).lineTo(15.3880005, 10.596);
		((GeneralPath) shape).lineTo(14.064, 15.240999);
		((GeneralPath) shape).lineTo(9.714001, 16.540998);
		((GeneralPath) shape).lineTo(4.3210006, 11.080998);
		((GeneralPath) shape).lineTo(2.4410005, 12.884998);
		((GeneralPath) shape).lineTo(8.085001, 20.809998);
		((GeneralPath) shape).lineTo(15.595001, 19.163998);
		((GeneralPath) shape).lineTo(40.433, 45.534996);
		((GeneralPath) shape).curveTo(43.413, 48.833996, 48.46, 44.473995, 44.858997, 40.925995);
		((GeneralPath) shape).lineTo(18.271, 15.849);
		((GeneralPath) shape).lineTo(19.805, 9.026);
		((GeneralPath) shape).lineTo(11.874, 3.45);
		((GeneralPath) shape).lineTo(10.042, 5.278);
		((GeneralPath) shape).closePath();
		((GeneralPath) shape).moveTo(41.82, 42.354);
		((GeneralPath) shape).curveTo(42.484, 41.694, 43.662, 41.561, 44.326, 42.237);
		((GeneralPath) shape).curveTo(45.0, 42.899, 45.541, 44.077, 44.582, 45.352);
		((GeneralPath) shape).curveTo(43.789, 46.147, 42.518, 46.114002, 41.723, 45.256);
		((GeneralPath) shape).curveTo(41.053, 44.59, 41.145, 43.031, 41.82, 42.354);
		((GeneralPath) shape).closePath();
		// Gradient points are given in a large coordinate space and mapped into artwork units by
		// the transform. Example for the start point: 6629.165 x 0.1016 - 652.197 gives about
		// 21.3, and 6605.026 x 0.1016 - 639.333 gives about 31.7; the end point maps to about
		// (32.1, 21.0). NO_CYCLE holds the end colors beyond those two points.
		g.setPaint(new LinearGradientPaint(
				new Point2D.Double(6629.1650390625, 6605.0263671875),
				new Point2D.Double(6735.39794921875, 6499.56640625),
				new float[] { 0f,1f },
				new Color[] { new Color(-1), new Color(16777215, true)},
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(0.10159999877214432f,0f,0f,0.10159999877214432f,-652.1967163085938f,-639.3328857421875f)));
		g.fill(shape);
		// Back to the caller's full opacity for the opaque band that follows.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		// Four-sided band from (31.9, 13.5) to (35.4, 17.0) and across to (20.2, 25.2) and (23.7,
		// 28.7).
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(31.879, 13.519);
		((GeneralPath) shape).lineTo(20.174, 25.223);
		((GeneralPath) shape).lineTo(23.684, 28.730999);
		((GeneralPath) shape).lineTo(35.386, 17.031998);
		((GeneralPath) shape).lineTo(31.879, 13.519);
		((GeneralPath) shape).closePath();
		g.setPaint(new Color(13883343));
		g.fill(shape);
		// Half opacity for a narrow strip lying along one long side of that band, from (34.3,
		// 15.9) to (23.7, 28.7).
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * origAlpha));
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(34.266, 15.908);
		((GeneralPath) shape).lineTo(22.563, 27.605);
		((GeneralPath) shape).lineTo(23.682, 28.73);
		((GeneralPath) shape).lineTo(35.386, 17.030998);
		((GeneralPath) shape).lineTo(34.266, 15.908);
		((GeneralPath) shape).closePath();
		// Fades from opaque black at fraction 0 to Color(0, true), whose alpha is 0, at fraction
		// 1.
		g.setPaint(new LinearGradientPaint(
				new Point2D.Double(-279.462890625, 522.2578125),
				new Point2D.Double(-282.8594055175781, 518.85107421875),
				new float[] { 0f,1f },
				new Color[] { Color.BLACK, new Color(0, true)},
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(13.235700607299805f,0f,0f,13.235700607299805f,4600.90625f,-6014.48046875f)));
		g.fill(shape);
		// Full opacity again; here the gradient's own transparent end stop does the fading.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(33.285, 14.032);
		((GeneralPath) shape).lineTo(21.629, 25.688);
		((GeneralPath) shape).lineTo(23.135, 27.194);
		((GeneralPath) shape).lineTo(34.494, 15.24);
		((GeneralPath) shape).lineTo(33.285, 14.032);
		((GeneralPath) shape).closePath();
		// The transform has both shear and scale terms, so the gradient runs diagonally in artwork
		// space rather than along the horizontal line its two points describe.
		g.setPaint(new LinearGradientPaint(
				new Point2D.Double(21644.31640625, 415.9159851074219),
				new Point2D.Double(21694.140625, 415.9159851074219),
				new float[] { 0f,1f },
				new Color[] { new Color(-1), new Color(16777215, true)},
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(0.030300000682473183f,0.030300000682473183f,-0.1405999958515167f,0.1405999958515167f,-569.891357421875f,-694.4453125f)));
		g.fill(shape);
		// Larger closed shape across the upper right, from (21.1, 4.1) round to (47.3, 21.2),
		// filled opaque.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(21.101, 4.081);
		((GeneralPath) shape).lineTo(21.403, 4.145);
		((GeneralPath) shape).curveTo(24.916, 2.977, 32.801, 7.579, 31.045, 11.68);
		((GeneralPath) shape).curveTo(30.598, 12.323, 30.674, 13.469, 31.211, 14.188);
		((GeneralPath) shape).lineTo(34.752, 17.673);
		((GeneralPath) shape).curveTo(35.796997, 18.615, 36.781, 18.694, 37.721, 18.44);
		((GeneralPath) shape).curveTo(39.53, 17.951, 40.533, 19.712, 41.619, 21.007);
		((GeneralPath) shape).lineTo(41.131, 21.488);
		((GeneralPath) shape).curveTo(40.406002, 22.219002, 40.475002, 23.451, 41.285, 24.261002);
		((GeneralPath) shape).curveTo(42.096, 25.073002, 43.332, 25.139002, 44.055, 24.417002);
		((GeneralPath) shape).lineTo(47.289, 21.186);
		((GeneralPath) shape).curveTo(48.014, 20.456001, 47.945, 19.223001, 47.131, 18.416);
		((GeneralPath) shape).curveTo(46.399002, 17.68, 45.34, 17.585001, 44.600002, 18.11);
		((GeneralPath) shape).curveTo(42.381, 15.622001, 43.545002, 15.249001, 40.621002, 12.01);
		((GeneralPath) shape).lineTo(35.141003, 6.4100003);
		((GeneralPath) shape).curveTo(31.197, 2.538, 26.068, 2.542, 21.101, 4.081);
		((GeneralPath) shape).closePath();
		g.setPaint(new Color(3028022));
		g.fill(shape);
		// Half-opacity gradient layer over part of that shape; its outline reuses the shape's edge
		// from (44.6, 18.1) back to (35.1, 6.4).
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * origAlpha));
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(44.6, 18.109);
		((GeneralPath) shape).curveTo(42.380997, 15.620999, 43.545, 15.247999, 40.621, 12.008999);
		((GeneralPath) shape).lineTo(35.141, 6.408999);
		((GeneralPath) shape).curveTo(32.881, 4.190999, 30.228998, 3.244999, 27.447998, 3.126999);
		((GeneralPath) shape).lineTo(43.791, 19.63);
		((GeneralPath) shape).lineTo(44.977, 18.544998);
		((GeneralPath) shape).lineTo(44.6, 18.109);
		((GeneralPath) shape).closePath();
		g.setPaint(new LinearGradientPaint(
				new Point2D.Double(5302.7890625, 569.6494140625),
				new Point2D.Double(5302.7890625, 650.6453247070312),
				new float[] { 0f,1f },
				new Color[] { new Color(-1), new Color(16777215, true)},
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(0.11720000207424164f,0.11720000207424164f,-0.03519999980926514f,0.03519999980926514f,-563.8577270507812f,-632.0675048828125f)));
		g.fill(shape);
		// Quarter opacity for a thin sliver following the curve from about (31, 11) to (38.9,
		// 18.4).
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.25f * origAlpha));
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(31.293, 10.439);
		((GeneralPath) shape).curveTo(31.314, 10.836, 31.223, 11.234, 31.035, 11.679);
		((GeneralPath) shape).curveTo(30.597, 12.322, 30.674, 13.468, 31.211, 14.187);
		((GeneralPath) shape).lineTo(34.752, 17.672);
		((GeneralPath) shape).curveTo(35.796997, 18.614, 36.781, 18.693, 37.721, 18.439001);
		((GeneralPath) shape).curveTo(38.149002, 18.309002, 38.539, 18.332, 38.905, 18.439001);
		((GeneralPath) shape).curveTo(40.017998, 18.746, 31.292, 10.273001, 31.293999, 10.399001);
		((GeneralPath) shape).lineTo(31.293999, 10.439);
		((GeneralPath) shape).closePath();
		g.setPaint(new LinearGradientPaint(
				new Point2D.Double(4907.3203125, 341.9551086425781),
				new Point2D.Double(4907.3203125, 276.43609619140625),
				new float[] { 0f,1f },
				new Color[] { new Color(-1), new Color(16777215, true)},
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(0.12890000641345978f,0.12890000641345978f,-0.03689999878406525f,0.03689999878406525f,-586.3496f,-629.1982421875f)));
		g.fill(shape);
		// Opaque lower-left shape running from about (19, 24) down to (2.7, 39.9) and round to
		// (9.5, 46.4).
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(21.354, 24.276);
		((GeneralPath) shape).curveTo(20.801, 23.723999, 19.573, 23.734999, 19.008, 24.276);
		((GeneralPath) shape).lineTo(2.703, 39.924);
		((GeneralPath) shape).curveTo(1.2160001, 41.352, 2.377, 42.565, 3.013, 43.203);
		((GeneralPath) shape).lineTo(5.9379997, 46.128998);
		((GeneralPath) shape).curveTo(6.5769997, 46.763996, 8.267, 47.622997, 9.467, 46.351997);
		((GeneralPath) shape).lineTo(24.853, 30.132998);
		((GeneralPath) shape).curveTo(25.389, 29.568998, 25.395, 28.355997, 24.853, 27.800997);
		((GeneralPath) shape).curveTo(24.853, 27.800997, 24.857, 27.790997, 24.853, 27.790997);
		((GeneralPath) shape).lineTo(21.354, 24.276);
		((GeneralPath) shape).closePath();
		g.setPaint(new Color(3433892));
		g.fill(shape);
		// Quarter-opacity shading laid over the lower side of that shape, fading out along its
		// gradient.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.25f * origAlpha));
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(3.007, 42.975);
		((GeneralPath) shape).lineTo(5.932, 45.903);
		((GeneralPath) shape).curveTo(6.573, 46.54, 8.21, 47.447998, 9.41, 46.186);
		((GeneralPath) shape).lineTo(24.856998, 29.903);
		((GeneralPath) shape).curveTo(25.392998, 29.337, 25.407999, 28.116, 24.856998, 27.567);
		((GeneralPath) shape).lineTo(21.346998, 24.053999);
		((GeneralPath) shape).lineTo(3.007, 42.975);
		((GeneralPath) shape).closePath();
		g.setPaint(new LinearGradientPaint(
				new Point2D.Double(16826.759765625, 592.779296875),
				new Point2D.Double(16701.42578125, 592.779296875),
				new float[] { 0f,1f },
				new Color[] { Color.BLACK, new Color(0, true)},
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(0.038999998569488525f,0.038999998569488525f,-0.10939999669790268f,0.10939999669790268f,-574.640380859375f,-683.00244140625f)));
		g.fill(shape);
		// Half-opacity strip over the upper side of the same shape, from (19.3, 25.4) to (3.8,
		// 40.5).
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f * origAlpha));
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(19.272, 25.422);
		((GeneralPath) shape).lineTo(3.822, 40.537);
		((GeneralPath) shape).curveTo(3.177, 41.156, 3.396, 42.027, 3.862, 42.48);
		((GeneralPath) shape).lineTo(5.5030003, 44.058);
		((GeneralPath) shape).lineTo(22.34, 26.732);
		((GeneralPath) shape).lineTo(20.782, 25.271);
		((GeneralPath) shape).curveTo(20.448, 24.953, 19.67, 25.042, 19.272, 25.422);
		((GeneralPath) shape).closePath();
		g.setPaint(new LinearGradientPaint(
				new Point2D.Double(21162.845703125, 614.0126953125),
				new Point2D.Double(21267.494140625, 614.4906005859375),
				new float[] { 0f,1f },
				new Color[] { new Color(-1), new Color(16777215, true)},
				MultipleGradientPaint.CycleMethod.NO_CYCLE,
				MultipleGradientPaint.ColorSpaceType.SRGB,
				new AffineTransform(0.031500001996755600f,0.030300000682473183f,-0.1366999989748001f,0.1405999958515167f,-571.5016f,-694.87060546875f)));
		g.fill(shape);
		// Restores full caller opacity before the closing outline.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f * origAlpha));
		// origAlpha is saved here and put back after the outline, so any change to it stays local
		// to this step.
		float savedAlpha = origAlpha;
		origAlpha = origAlpha * 1.0f;
		// One path tracing both the upper-right and lower-left shapes, joined through points near
		// (21.4, 24.1) and (34.8, 17.7), so a single stroke outlines them together.
		shape = new GeneralPath();
		((GeneralPath) shape).moveTo(21.101, 4.081);
		((GeneralPath) shape).lineTo(21.403, 4.145);
		((GeneralPath) shape).curveTo(24.916, 2.977, 32.801, 7.579, 31.045, 11.68);
		((GeneralPath) shape).curveTo(30.598, 12.323, 30.674, 13.469, 31.211, 14.188);
		((GeneralPath) shape).lineTo(21.35, 24.05);
		((GeneralPath) shape).curveTo(20.799, 23.497, 19.571001, 23.508999, 19.006, 24.05);
		((GeneralPath) shape).lineTo(2.701, 39.699);
		((GeneralPath) shape).curveTo(1.216, 41.127003, 2.384, 42.338, 3.012, 42.978);
		((GeneralPath) shape).lineTo(5.9350004, 45.902);
		((GeneralPath) shape).curveTo(6.576, 46.539, 8.264, 47.396, 9.464001, 46.125);
		((GeneralPath) shape).lineTo(24.852001, 29.906);
		((GeneralPath) shape).curveTo(25.388, 29.342001, 25.392002, 28.131, 24.852001, 27.574);
		((GeneralPath) shape).curveTo(24.852001, 27.574, 24.856, 27.566, 24.852001, 27.566);
		((GeneralPath) shape).lineTo(34.751, 17.67);
		((GeneralPath) shape).curveTo(35.795998, 18.612, 36.781998, 18.693, 37.72, 18.437);
		((GeneralPath) shape).curveTo(39.529, 17.942, 40.536003, 19.712, 41.618, 21.004);
		((GeneralPath) shape).lineTo(41.13, 21.485);
		((GeneralPath) shape).curveTo(40.405003, 22.216002, 40.474003, 23.448, 41.284, 24.258001);
		((GeneralPath) shape).curveTo(42.095, 25.070002, 43.331, 25.136002, 44.054, 24.414001);
		((GeneralPath) shape).lineTo(47.288002, 21.183002);
		((GeneralPath) shape).curveTo(48.013, 20.453003, 47.944, 19.220003, 47.13, 18.413002);
		((GeneralPath) shape).curveTo(46.398003, 17.678001, 45.339, 17.582003, 44.599003, 18.107002);
		((GeneralPath) shape).curveTo(42.38, 15.619002, 43.544003, 15.246002, 40.620003, 12.007002);
		((GeneralPath) shape).lineTo(35.140003, 6.407002);
		((GeneralPath) shape).curveTo(31.197, 2.538, 26.068, 2.542, 21.101, 4.081);
		((GeneralPath) shape).closePath();
		// Same translucent color as the earlier stroke; draw uses the 4-unit BasicStroke still set
		// from that step.
		g.setPaint(new Color(872415231, true));
		g.draw(shape);
		origAlpha = savedAlpha;
	}

	/**
	 * Returns the X offset of the artwork.
	 * 
	 * @return The X offset of the artwork.
	 */
	public static int getOffsetX() {
		return 0;
	}

	/**
	 * Returns the Y offset of the artwork.
	 * 
	 * @return The Y offset of the artwork.
	 */
	public static int getOffsetY() {
		return 0;
	}

	/**
	 * Returns the default width of the artwork.
	 * 
	 * @return The default width of the artwork.
	 */
	public static int getDefaultWidth() {
		// paintIcon divides the current width by this to get its scale; every path coordinate
		// above lies inside 0 to 50.
		return 50;
	}

	/**
	 * Returns the default height of the artwork.
	 * 
	 * @return The default height of the artwork.
	 */
	public static int getDefaultHeight() {
		return 50;
	}

	/**
	 * Current icon size in pixels, starting at the 50 by 50 default and changed only by
	 * setDimension.
	 */
	int width = getDefaultWidth();
	int height = getDefaultHeight();

	@Override
	public int getIconHeight() {
		return this.height;
	}

	@Override
	public int getIconWidth() {
		return this.width;
	}

	@Override
	public void setDimension(Dimension dim) {
		// The values are not checked, and a null dim throws NullPointerException; the new size
		// shows on the next paintIcon.
		this.width = dim.width;
		this.height = dim.height;
	}

	@Override
	public void paintIcon(Component comp, Graphics g, int x, int y) {
		// Works on a copy so the hints, transform and clip set here, and the paint, stroke and
		// composite left by paintArtwork, never reach the caller's Graphics. The cast needs a
		// Graphics2D implementation.
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		// Translating first places both the clip and the scaled artwork at (x, y).
		g2d.translate(x, y);
		double coef1 = (double) this.width / (double) getDefaultWidth();
		double coef2 = (double) this.height / (double) getDefaultHeight();
		// The smaller ratio keeps the artwork square and wholly inside the icon. Example: 100 by
		// 50 gives ratios 2 and 1, so coef is 1 and the artwork stays 50 by 50 at the left of the
		// area. A zero width or height gives coef 0 and nothing visible.
		double coef = Math.min(coef1, coef2);
		// Clipped before scaling, so the rectangle is measured in icon pixels, not artwork units.
		g2d.clipRect(0, 0, this.width, this.height);
		g2d.scale(coef, coef);
		paintArtwork(g2d);
		// Releases the copy made by create(); the caller's Graphics is left as it was passed in.
		g2d.dispose();
	}
}
