package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * A fixed-size tile showing a cached picture of one sub-diagram, with its name on a dark strip
 * along the bottom. It listens to the diagram's image source so that a changed picture is dropped
 * from the cache and painted again.
 */
class DiagramThumbnail2 extends JComponent implements MouseTarget {

    /**
     * Gets the selected state of this thumbnail.
     *
     * @return true if selected, false if not
     * @see #setSelected
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Sets the selected state of this thumbnail.  The thumbnail will have
     * a different border if it is selected.
     *
     * @param selected true if selected, false if not
     * @see #isSelected
     */
    public void setSelected(boolean selected) {
        // The border is swapped only on a real change, so setting the same state again does
        // nothing.
        if (selected != isSelected) {
            isSelected = selected;
            updateBorder();
        }
    }

    private boolean isSelected = false;

    /**
     * Gets the sub-diagram associated with this thumbnail.
     *
     * @return the sub-diagram represented by this thumbnail
     */
    public DiagramElement3 getSubDiagram() {
        return subDiagram;
    }

    /**
     * Stops listening to the current image source, if there is one.
     */
    public void detachListener() {
        if (imageSource != null) {
            imageSource.removeImageListener(this);
            imageSource = null;
        }
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        return subDiagram.getDisplayName();
    }

    /**
     * Opens the sub-diagram represented by this thumbnail.
     */
    public void openSubDiagram() {
        subDiagram.getDiagramProject().openDiagram(subDiagram);
    }

    /**
     * This is the default preferred size and also the size of image requested from the image
     * manager.
     */
    private static final Dimension size = new Dimension(245, 205);

    /**
     * An alpha of 192 out of 255 makes the label strip about 75% opaque black, so some of the
     * picture shows through.
     */
    private static final Color labelBackground = new Color(0, 0, 0, 192);

    private static final Color labelTextColor = new Color(255, 255, 255);

    /**
     * The sub-diagram associated with this thumbnail.
     */
    private final DiagramElement3 subDiagram;

    /**
     * The image cache used by this thumbnail.
     */
    private final LruCache imageCache;

    /**
     * Constructs a diagram thumbnail.
     *
     * @param subDiagram the sub-diagram associated with this thumbnail
     * @param imageCache the image cache used by thumbnails
     */
    public DiagramThumbnail2(DiagramElement3 subDiagram, LruCache imageCache) {
        this.subDiagram = subDiagram;
        this.imageCache = imageCache;
        setFont(UIManager.getFont("Label.font"));
        updateBorder();
        // A non-null tooltip text registers the component with the tooltip manager. The text
        // actually shown comes from getToolTipText(MouseEvent).
        setToolTipText("");
    }

    /**
     * Both borders are 5 pixels on every side (4 empty plus 1 line for the normal one). Toggling
     * selection therefore never shifts the picture or the label.
     */
    private static final Border selectedBorder = BorderFactory.createLineBorder(
            Color.DARK_GRAY, 5);
    private static final Border normalBorder = BorderFactory.createCompoundBorder(
            BorderFactory.createEmptyBorder(4, 4, 4, 4),
            BorderFactory.createLineBorder(Color.DARK_GRAY));

    /**
     * Updates the border of this thumbnail based on its selected state.
     */
    private void updateBorder() {
        setBorder(isSelected ? selectedBorder : normalBorder);
    }

    @Override
    public Dimension getPreferredSize() {
        // The size is fixed at 245x205 unless a preferred size was set explicitly.
        return isPreferredSizeSet() ? super.getPreferredSize() : size;
    }

    /**
     * A re-usable rectangle representing the label bounds.  This is
     * re-used across paintComponent() invocations to reduce the number
     * of objects that would otherwise be constructed and thrown away
     * at each redraw (and thus garbage collection load).
     */
    private final Rectangle2D labelBounds = new Rectangle2D.Float();

    /**
     * The source of image listener events notifying this thumbnail that
     * the icon has changed.  May be null.
     */
    private ImageListener3 imageSource = null;

    @Override
    protected void paintComponent(Graphics graphics) {
        if (graphics instanceof Graphics2D) {
            Graphics2D gr = (Graphics2D) graphics;
            // The Graphics object is shared with the rest of the painting, so every setting
            // changed below is put back in the finally block.
            final Paint storedPaint = gr.getPaint();
            final Font storedFont = gr.getFont();
            final Object storedAA = gr.getRenderingHint(
                    RenderingHints.KEY_ANTIALIASING);
            final Object storedTextAA = gr.getRenderingHint(
                    RenderingHints.KEY_TEXT_ANTIALIASING);
            final Shape clip = gr.getClip();
            try {
                gr.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                gr.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                        RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                int left = 0;
                int top = 0;
                int right = left + getWidth();
                int bottom = top + getHeight();
                Border border = getBorder();
                if (border != null) {
                    Insets insets = border.getBorderInsets(this);
                    if (insets != null) {
                        left += insets.left;
                        top += insets.top;
                        right -= insets.right;
                        bottom -= insets.bottom;
                    }
                }
                // The cache is keyed by sub-diagram and shared by all thumbnails of the panel. A
                // miss asks the image manager for a new picture.
                Image image = (Image) imageCache.get(subDiagram);
                if (image == null) {
                    DiagramImageManager imageManager = Application.getInstance()
                            .getController().getImageManager(subDiagram);
                    if (imageManager != null) {
                        ImageInfo imageInfo = imageManager.requestImage(
                                (int) size.getWidth(), (int) size.getHeight());
                        if (imageInfo != null) {
                            // While the picture is still being produced, each pending result
                            // schedules another repaint.
                            if (imageInfo.pending) {
                                // Schedule a repaint to render requested image.
                                repaint();
                            } else {
                                image = imageInfo.image;
                                if (image != null) {
                                    // Listening to the manager's image source lets later changes
                                    // evict the cached picture. The old source is unregistered
                                    // first, so only one source ever holds this thumbnail.
                                    Object imageSource = imageManager.getImageSource();
                                    if (imageSource instanceof ImageListener3) {
                                        final ImageListener3 newSrc = (ImageListener3) imageSource;
                                        if (newSrc != this.imageSource) {
                                            if (this.imageSource != null)
                                                this.imageSource.removeImageListener(this);
                                            this.imageSource = newSrc;
                                            this.imageSource.addImageListener(this);
                                        }
                                    }
                                    imageCache.put(subDiagram, image);
                                }
                            }
                        }
                    }
                }
                if (image != null) {
                    // Clipping to the area inside the border stops a larger picture from painting
                    // over the border. Intersecting with the existing clip never widens it.
                    if (clip == null) {
                        gr.setClip(left, top, right - left, bottom - top);
                    } else {
                        Area clipArea = new Area(clip);
                        clipArea.intersect(new Area(new Rectangle(left, top,
                                right - left, bottom - top)));
                        gr.setClip(clipArea);
                    }
                    // The picture is drawn at its own size from the top-left inside the border,
                    // without scaling.
                    gr.drawImage(image, left, top, this);
                }
                gr.setFont(getFont());
                FontMetrics fm = gr.getFontMetrics();
                int availableTextWidth = right - left;
                // The strip is one text line high and spans the full inner width. It is filled
                // even when the name is empty.
                labelBounds.setRect(left, bottom - fm.getHeight(), availableTextWidth, fm.getHeight());
                gr.setPaint(labelBackground);
                gr.fill(labelBounds);
                String text = subDiagram.getDisplayName();
                if (text != null && text.length() > 0) {
                    text = TextFit.fitToWidth(text, availableTextWidth, fm);
                    gr.setPaint(labelTextColor);
                    // Centering example: inner width 235 (245 - 2*5), left 5, text 100 wide gives
                    // x = 5 + 117.5 - 50 = 72.5. The baseline sits one descent above the bottom,
                    // so descenders stay inside the strip.
                    gr.drawString(text,
                            left + availableTextWidth / 2F - fm.stringWidth(text) / 2F,
                            bottom - fm.getDescent());
                }
            } finally {
                gr.setPaint(storedPaint);
                gr.setFont(storedFont);
                gr.setRenderingHint(RenderingHints.KEY_ANTIALIASING, storedAA);
                gr.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, storedTextAA);
                gr.setClip(clip);
            }
        }
    }

    /**
     * These MouseTarget callbacks do nothing. Clicks on thumbnails are handled by the
     * ThumbnailMouseListener that the panel attaches.
     */
    public void mousePressed(MouseContext source, MouseEvent mouseEvent, MouseEventInfo info) {
    }

    public void mouseReleased(MouseContext source, MouseEvent mouseEvent, MouseEventInfo info) {
    }

    public void mouseDragged(MouseContext source, MouseEvent mouseEvent, MouseEventInfo info) {
    }

    public void mouseMoved(MouseContext source, MouseEvent mouseEvent, MouseEventInfo info) {
    }

    public void mouseEntered(MouseContext source, MouseEvent mouseEvent, MouseEventInfo info) {
    }

    public void mouseExited(MouseContext source, MouseEvent mouseEvent, MouseEventInfo info) {
    }

    public void mouseWheelMoved(MouseContext source, MouseEvent mouseEvent, MouseEventInfo info) {
    }

    /**
     * This may be called from any thread. Cache removal and repaint always happen on the event
     * dispatch thread.
     */
    public void onImageChanged(ImageListener3 imageSource) {
        if (SwingUtilities.isEventDispatchThread()) {
            evictImage();
        } else {
            SwingUtilities.invokeLater(new RepaintTask2(this));
        }
    }

    /**
     * The cached picture is removed so that the next paint requests a fresh one from the image
     * manager.
     */
    final void evictImage() {
        imageCache.remove(subDiagram);
        repaint();
    }
}
