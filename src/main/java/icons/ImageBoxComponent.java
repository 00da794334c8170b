package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * JComponent showing an image with a label below it. In addition to the standard painting it handles highlighting sections of the label text and performing an 'onactivate' method
 *
 */
public abstract class ImageBoxComponent extends JComponent
    implements KeyListener {

  /**
   * Used as the preferred size. The label's y position below assumes roughly this height.
   */
  protected static final int DEFAULT_WIDTH = 130;
  protected static final int DEFAULT_HEIGHT = 135;

  /////////// Enter key presses trigger onActivate in all subclasses

  public void keyPressed(KeyEvent e) {
    // Enter reaches onActivate only while this component has keyboard focus.
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      onActivate();
    }
  }

  /**
   * Final and empty, so subclasses cannot react to release or typed events.
   */
  public final void keyReleased(KeyEvent e) {
  }

  public final void keyTyped(KeyEvent e) {
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }

  private String label;


  /////////// Highlight state

  public boolean isHighlighted() {
    return highlighted;
  }

  /**
   * Sets whether the component is painted as highlighted
   * @param newSelected If the component is highlighted -- false will render it as not highlighted
   */
  public void setHighlighted(boolean newSelected) {
    highlighted = newSelected;
  }

  private boolean highlighted = false;

  /**
   * Sets the preferred size, enables tooltips and registers the key listener
   */
  protected ImageBoxComponent() {
    setPreferredSize(new Dimension(DEFAULT_WIDTH, DEFAULT_HEIGHT));
    // A non-null tooltip registers the component with Swing's tooltip manager, so
    // getToolTipText(MouseEvent) is consulted.
    setToolTipText("");
    addKeyListener(this);
  }

  /**
   * Subclasses will want to handle mouse clicks at the very least
   * @param event
   */
  public abstract void handleMouse(MouseEvent event);

  /**
   * Provides the full label as tooltip when the label is too wide to be shown within the margins
   *
   */
  @Override
  public String getToolTipText(MouseEvent event) {
    String result = null;

    // Shown only when the label is wider than the width minus both margins, the same width the
    // painted text is truncated to. At width 130 with default margins, 120 px are available. Null
    // shows no tooltip.
    if (label != null && label.length() > 0) {
      FontMetrics visibleFont = getFontMetrics(LABEL_FONT);
      if (visibleFont != null
          && visibleFont.stringWidth(label) > (getWidth()
                                               - horizontalMargin - verticalMargin)) {
        result = label;
      }
    }

    return result;
  }

  protected static final int DEFAULT_MARGIN = 5;
  /**
   * The image's y offset of 8 is written out in paintImage and ImageFadeRenderer, so changing this
   * constant moves nothing.
   */
  public static final int IMAGE_TOP = 8;

  public int getHorizontalMargin() {
    return horizontalMargin;
  }

  public void setHorizontalMargin(int horizontalMargin) {
    this.horizontalMargin = horizontalMargin;
  }

  public int getVerticalMargin() {
    return verticalMargin;
  }

  public void setVerticalMargin(int verticalMargin) {
    this.verticalMargin = verticalMargin;
  }

  /**
   * Reused on every paint to avoid allocating shapes. Painting must stay on one thread.
   */
  private final RoundRectangle2D roundRect = new RoundRectangle2D.Float();

  private final Rectangle2D labelBounds = new Rectangle2D.Float();
  private static final Color FILL_COLOR = new Color(173, 225, 255);
  private static final Color STROKE_COLOR = new Color(141, 205, 242);

  private static final float STROKE_WIDTH = 1.0f;
  static final Color SELECTION_COLOR = new Color(255, 240, 0);
  static final Color SELECTION_BORDER_COLOR = new Color(232,
      147, 166);
  static final int SELECTION_BORDER_WIDTH = 1;

  /**
   * Draws the highlight background behind the image and label.
   * @param g2D
   * @param width
   * @param height
   */
  protected void paintHighlight(Graphics2D g2D, int width,
                                int height) {
    // Inset half a pixel and shrunk by 2 so the 1 px stroke stays inside the bounds. At 130 wide
    // it spans x 0.5 to 128.5.
    roundRect.setRoundRect(0.5, 0.5, width - 2.0f, height - 2.0f, 2, 2);
    g2D.setPaint(FILL_COLOR);
    g2D.fill(roundRect);
    g2D.setPaint(STROKE_COLOR);
    g2D.draw(roundRect);
  }

  /**
   * Paint the label centered below the image, marking the current text selection.
   * @param g Graphics instance, painted only if it is a Graphics2D
   */
  @Override
  protected void paintComponent(Graphics g) {
    if (g instanceof Graphics2D) {
      Graphics2D g2D = (Graphics2D) g;

      // Restored in finally, so the caller's Graphics keeps its paint and font even if painting
      // throws. A non-Graphics2D gets nothing painted.
      Paint originalPaint = g2D.getPaint();
      Font originalFont = g2D.getFont();

      try {
        int width = getWidth();
        int height = getHeight();

        // If highlighted there is a light blue region around the image
        if (highlighted) {
          // Painted first so the image and label draw over it.
          paintHighlight(g2D, width, height);
        }

        // Draw the image centered at the top
        paintImage(g2D, width);

        // Paint the label, if needed
        if (label != null && label.length() > 0) {
          g2D.setFont(LABEL_FONT);

          FontMetrics usFont = g2D.getFontMetrics();
          // Uses the same available width as the tooltip test.
          String labelText = TextFit.truncate(label,
              width - horizontalMargin - verticalMargin, usFont);

          // Centers the truncated text. At width 130 with text 60 px wide, x is 35.
          float stringX = width / 2.0f
                          - usFont.stringWidth(labelText)
                            / 2.0f;
          // Top of the label box. The image spans y 8 to 108 at full height, so the label sits
          // below it.
          float stringY = 113.0f;
          int textHeight = usFont.getHeight();

          if (textSelection != null) {
            // Draw in the highlighted region for the current text selection
            int start = textSelection.getStart();
            int end = textSelection.getEnd();
            // Selection indices apply to the truncated text, so end is clamped to its length.
            int trueTextLength = labelText.length();

            // adjust if we 'ended' outside of the label text
            if (end > trueTextLength) {
              end = trueTextLength;
            }

            // A start beyond the text needs no clamp: end is then at most the length, this test
            // fails and nothing is drawn.
            if (end > start) {
              // Left edge is the width of the text before start, shifted half a pixel so the
              // border stroke lands on pixel edges.
              labelBounds.setRect(
                  stringX
                  + usFont
                    .stringWidth(labelText.substring(
                  0, start)) - 0.5f, stringY - 0.5f,
                  usFont.stringWidth(labelText
                      .substring(start, end)),
                  textHeight);
              g2D.setPaint(SELECTION_COLOR);
              g2D.fill(labelBounds);
              g2D.setPaint(SELECTION_BORDER_COLOR);
              g2D.draw(labelBounds);
            }
          }

          g2D.setPaint(labelColor);
          // drawString takes a baseline: the box top plus the font height minus the descent.
          g2D.drawString(labelText, stringX, stringY
                                             + textHeight - usFont.getDescent());
        }
      } finally {
        g2D.setPaint(originalPaint);
        g2D.setFont(originalFont);
      }
    }
  }

  /**
   * Paint the standard image where required. Subclasses may decide not to do this.
   *
   * @param g2D Graphics instance.
   * @param width Current width of the editor.
   */
  protected void paintImage(Graphics2D g2D, int width) {
    Image image = getImage();
    // Compared by identity, so only the shared placeholder instance is skipped.
    if (image != null && image != PLACEHOLDER_IMAGE) {
      if (isImageFaded()) {
        fadeRenderer.setImage(image, width);
        fadeRenderer.paintFaded(g2D, FADE_EDGE);
        // Clears the renderer's image reference once this paint is done.
        fadeRenderer.setImage(null, 0);
      } else {
        // Centered for a 100 px image whatever its real size. At width 130, x is 15.
        g2D.drawImage(image, (int) (width / 2.0f - IMAGE_WIDTH / 2.0f),
                      8, null
        );
      }
    }
  }

  public static final int IMAGE_WIDTH = 100;
  public static final int IMAGE_HEIGHT = 100;

  /**
   * Subclasses may override to fade independently of highlighting.
   */
  protected boolean isImageFaded() {
    return highlighted;
  }


  /**
   * Read once at class load. A later look-and-feel change is not picked up, and a missing
   * "Label.font" fails class initialization.
   */
  public static final Font LABEL_FONT = UIManager
                                                   .getFont(
      "Label.font").deriveFont(Font.PLAIN, 14);
  private static final Color DEFAULT_LABEL_COLOR = UIManager
                                                       .getColor(
      "Label.foreground");
  protected static final Image PLACEHOLDER_IMAGE = AppIcons.PLACEHOLDER
                                                       .getImage();
  private static final int UNUSED_SPACING = 2;
  /**
   * Passed to the fade renderer on every faded paint.
   */
  private static final double FADE_EDGE = 9.0;

  private Color labelColor = DEFAULT_LABEL_COLOR;

  public void setLabelColor(Color newColor) {
    labelColor = newColor;
  }

  private int horizontalMargin = DEFAULT_MARGIN;
  private int verticalMargin = DEFAULT_MARGIN;
  private ItemBinding textSelection = null;
  private final ImageFadeRenderer fadeRenderer = new
                                                 ImageFadeRenderer();

  /**
   * For subclasses to provide an image
   *
   * @return The image on the faceplate
   */
  protected abstract Image getImage();

  /**
   * Default does nothing. Enter calls it, and subclasses override it to act.
   */
  public void onActivate() {
  }

  //////////  Some update accessors

  public void setTextSelection(ItemBinding textSelection) {
    // Setters here do not repaint; callers must call repaint to show the change.
    this.textSelection = textSelection;
  }

  public abstract void refreshContent();

}
