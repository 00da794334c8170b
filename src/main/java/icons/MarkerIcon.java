/*
 * Paints a marker with a triangular cap at each end and a stroked shaft between them, spanning the
 * component's full length. Every point and size goes through a ShapeWriter chosen from the
 * storyboard's layout, so one point sequence yields either orientation. The path and size objects
 * are reused on every paint.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

import javax.swing.JComponent;

class MarkerIcon extends JComponent {
    private ShapeWriter pathWriter;

    public MarkerIcon(StoryBoard storyBoard) {
        setBackground(Color.BLACK);

        updateWriter(storyBoard);
    }

    public void updateWriter(StoryBoard storyBoard) {
        // A horizontal storyboard gets the transposing writer, which turns the marker sideways;
        // the writer is kept, so call this again when the layout changes.
        pathWriter = storyBoard.isHorizontalLayout() == true ? new VerticalPathWriter(
            this)
                : new HorizontalPathWriter(this);
    }

    private GeneralPath path = new GeneralPath();

    private static final float ICON_WIDTH = 6;

    private static final float ICON_HEIGHT = 6;

    private static final BasicStroke STROKE = new BasicStroke(1.5f);

    private final Dimension size = new Dimension();

    protected void paintComponent(Graphics g) {
        if (isVisible() == true && g instanceof Graphics2D) {
            Graphics2D g2 = (Graphics2D) g;

            Paint oldPaint = g2.getPaint();
            Stroke oldStroke = g2.getStroke();
            Object antialiasingHint = g2
                .getRenderingHint(RenderingHints.KEY_ANTIALIASING);

            try {
                int width = getWidth();
                int height = getHeight();

                // The writer may swap the size, so w is the cross width and h the length the
                // marker spans.
                pathWriter.setSize(size, width, height);

                float w = (float) size.getWidth();
                float h = (float) size.getHeight();
                float cw = w / 2;
                // Half the 1.5 px stroke, insetting the end caps so their outline is not clipped.
                float ch = STROKE.getLineWidth() / 2;

                // Line with a triangular cap at each end
                path.reset();
                pathWriter.setSize(size, ICON_WIDTH, ICON_HEIGHT);
                float iw = (float) size.getWidth();
                float ih = (float) size.getHeight();
                // With the plain writer on a 12 by 40 component the top cap is (0, 0.75), (12,
                // 0.75), (6, 6), and the bottom cap has its base at y 39.25 and its tip at 33.25.
                pathWriter.moveTo(path, cw - iw, ch);
                pathWriter.lineTo(path, cw + iw, ch);
                pathWriter.lineTo(path, cw, ih);
                pathWriter.lineTo(path, cw, h - ch - ih);
                pathWriter.lineTo(path, cw + iw, h - ch);
                pathWriter.lineTo(path, cw - iw, h - ch);
                pathWriter.lineTo(path, cw, h - ch - ih);
                pathWriter.lineTo(path, cw, iw);
                pathWriter.lineTo(path, cw - iw, ch);

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);

                g2.setStroke(STROKE);
                g2.setPaint(getBackground());

                // Fill paints the two caps; the shaft has no area, so only the stroke draws it.
                g2.fill(path);
                g2.draw(path);
            } finally {
                g2.setPaint(oldPaint);
                g2.setStroke(oldStroke);
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    antialiasingHint);
            }
        }
    }
}
