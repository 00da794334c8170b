/*
 * Draws a vector icon into a square at a given origin and size. Every part is built in a 236-unit
 * design space and mapped through one translate-and-scale transform. A disc, a rounded body and a
 * pointer line are painted in fixed colours. One outline path is then filled and stroked with the
 * caller's paints, once as built and three more times rotated about the disc's centre.
 * Anti-aliasing, paint and stroke are saved and restored around the work, and the geometry fields
 * are overwritten on each call.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

abstract class ShapePainter {

    private static final Color outlineColor = new Color(112, 112, 113);

    private static final Color fillColor = new Color(246, 235, 177);

    private static final int bodyWidth = 69;

    private static final int bodyHeight = 42;

    private static final float cornerRadius = 4F;

    private static final int iconSize = 236;

    private static final int strokeWidth = 6;

    private static final Color strokeColor = new Color(49, 49, 49);

    private final GeneralPath outline = new GeneralPath();

    private final Arc2D arc = new Arc2D.Float();

    private final Ellipse2D circle = new Ellipse2D.Float();

    private final RoundRectangle2D body = new RoundRectangle2D.Float();

    private final Line2D pointer = new Line2D.Float();

    private static ShapePainter instance;

    protected ShapePainter() {
        super();
    }

    /** The shared painter; like every instance it paints on one thread (the event thread) only. */
    static synchronized ShapePainter getInstance() {
        if (instance == null) {
            instance = new ShapePainter() {
            };
        }
        return instance;
    }

    public void paintShape(final Graphics2D graphics, final double x,
            final double y, final double size, final Paint fillPaint,
            final Paint strokePaint, final BasicStroke basicStroke) {
        Object antialiasing = graphics
                .getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        Paint originalPaint = graphics.getPaint();
        Stroke originalStroke = graphics.getStroke();
        try {
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            // Design units map to device units by size / 236, so size 50 gives a scale of about
            // 0.21; translation comes before scaling, so x and y are in device units.
            double scale = size / iconSize;
            AffineTransform transform = new AffineTransform();
            transform.translate(x, y);
            transform.scale(scale, scale);
            float lineWidth = basicStroke != null ? basicStroke.getLineWidth()
                    : 0f;
            // The arc is inset by half the caller's line width on every side, in design units, and
            // starts at 227 degrees with an extent of -86 degrees, that is clockwise; a null
            // stroke gives no inset.
            this.arc.setArc(lineWidth / 2, lineWidth / 2, iconSize - lineWidth,
                    iconSize - lineWidth, 227, -86, Arc2D.OPEN);
            // The disc reuses the arc's full bounding box, so the two share the same centre.
            this.circle.setFrame(this.arc.getX(), this.arc.getY(),
                    this.arc.getWidth(), this.arc.getHeight());
            graphics.setPaint(ShapePainter.outlineColor);
            graphics.fill(transform.createTransformedShape(this.circle));
            // The body is centred on the disc; its lower-left corner anchors the pointer line,
            // which runs 22 units left and 24 units down from there.
            this.body.setRoundRect(this.circle.getCenterX() - bodyWidth / 2D,
                    this.circle.getCenterY() - bodyHeight / 2D, bodyWidth,
                    bodyHeight, cornerRadius, cornerRadius);
            double iconMinX = this.body.getMinX();
            double iconMaxY = this.body.getMaxY();
            pointer.setLine(iconMinX, iconMaxY, iconMinX - 22, iconMaxY + 24);
            graphics.setPaint(strokeColor);
            // The pointer's stroke width is scaled by hand because a stroke applies in device
            // space, after the shape has been transformed.
            graphics.setStroke(new BasicStroke((float) (strokeWidth * scale)));
            graphics.draw(transform.createTransformedShape(pointer));
            if (basicStroke != null) {
                graphics.setStroke(basicStroke);
            }
            graphics.setPaint(fillColor);
            graphics.fill(transform.createTransformedShape(body));
            outline.reset();
            // The path starts with the arc and continues with straight and quadratic segments in
            // design coordinates; closePath joins the end back to the arc's start.
            outline.append(this.arc, false);
            outline.lineTo(25, 39);
            outline.lineTo(31, 39);
            outline.lineTo(66, 37);
            outline.lineTo(66, 73);
            outline.lineTo(58, 74);
            outline.quadTo(30, 120, 64, 170);
            outline.lineTo(38, 172);
            outline.closePath();
            Shape shape = transform.createTransformedShape(outline);
            if (fillPaint != null) {
                graphics.setPaint(fillPaint);
                graphics.fill(shape);
            }
            if (strokePaint != null) {
                graphics.setPaint(strokePaint);
                graphics.draw(shape);
            }
            // Draws the outline again at the remaining quarter-turn positions around the circle's centre.
            final int increment = 90;
            int angle = increment;
            for (int i = 0; i < 3; i++) {
                // rotate concatenates onto the transform, so the cumulative turns are 90, 270 and
                // 540 degrees, that is 90, 270 and 180; the rotation acts in design space, before
                // translate and scale.
                transform.rotate(
                        Math.toRadians(angle),
                        this.circle.getCenterX(),
                        this.circle.getCenterY());
                angle += increment;
                shape = outline.createTransformedShape(transform);
                if (fillPaint != null) {
                    graphics.setPaint(fillPaint);
                    graphics.fill(shape);
                }
                if (strokePaint != null) {
                    graphics.setPaint(strokePaint);
                    graphics.draw(shape);
                }
            }
        } finally {
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    antialiasing);
            graphics.setPaint(originalPaint);
            graphics.setStroke(originalStroke);
        }
    }

    /**
     * Opens a test window that shows an image from disk under the icon via ImageLabel, with the
     * pointer position echoed in the title.
     */
    public static void main(final String[] args) throws IOException {
        JFrame frame = new JFrame();
        BufferedImage image = ImageIO.read(new File("/home/user/shape.png"));
        frame.setBounds(200, 200, 300, 300);
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        JLabel label = new ImageLabel("X", image);
        frame.add(label);
        label.addMouseMotionListener(new CoordinateTitleListener(frame));
        frame.setVisible(true);
    }
}
