/*
 * Draws a story card's description in one of two modes and reports a matching preferred height.
 * With editing off it draws the text on one clipped line, or a placeholder when the text is empty
 * and the card is expanded and editable. With editing on it wraps every paragraph, and
 * getPreferredSize returns the wrapped height so the card can grow. The mouse listener is attached
 * only while the card is expanded, and pendingEdit records a startEditing request made while there
 * was no text to show.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.event.MouseListener;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

class DescriptionView extends JComponent {
    private static final Color TEXT_COLOR = new Color(128, 128, 128);

    private static final Color HOVER_TEXT_COLOR = new Color(96, 96, 96);

    private static final int PADDING = 6;

    /**
     * Null and empty text are treated alike throughout: no wrapped lines, no editing height, and
     * the placeholder instead of text.
     */
    String text;

    final UserStoryCard2 item;

    /**
     * Written by the mouse listener, which repaints after each change.
     */
    boolean hovered = false;

    private final MouseListener mouseHandler;

    public String getText() {
        return text;
    }

    /**
     * Keeps the click listener present only while the card is expanded, and collapsing also leaves
     * editing mode; both branches drop any pending edit request.
     */
    public void updateMouseListener() {
        if (item.isExpanded() == true) {
            addMouseListener(mouseHandler);
        } else {
            removeMouseListener(mouseHandler);

            if (editing == true) {
                setEditing(false);
            }
        }

        pendingEdit = false;
    }

    public void setText(String text) {
        this.text = text;
    }

    private boolean editing = false;

    public DescriptionView(UserStoryCard2 item) {
        this.item = item;

        setLayout(null);
        setFont(UseCasePane.getLabelFont());

        mouseHandler = new DescriptionMouseListener(this);
    }

    /**
     * Only a real change of mode acts: it drops a pending request and asks the card to resize
     * after the flag is stored, so getPreferredSize already answers for the new mode.
     */
    public void setEditing(boolean editing) {
        if (editing != this.editing) {
            if (pendingEdit == true) {
                pendingEdit = false;
            }

            this.editing = editing;

            item.resizeToContent();
        }
    }

    public boolean isEditing() {
        return editing;
    }

    /**
     * In editing mode, unless a size was set explicitly, width is 0 and height is the wrapped text
     * height plus PADDING; two paragraphs that each wrap to one line with ascent 12, descent 3 and
     * leading 1 give 16 + 16 + 6 = 38. Empty text gives 0, without the padding.
     */
    public Dimension getPreferredSize() {
        Dimension preferredSize;
        if (editing == true && !isPreferredSizeSet()) {
            int height = 0;

            if (text != null && text.length() > 0) {
                String[] lines = text.split("\n");
                if (lines != null && lines.length > 0) {
                    Graphics2D g2 = (Graphics2D) getGraphics();
                    if (g2 == null) {
                        // Not yet displayed: measure with a scratch image
                        g2 = (Graphics2D) new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
                    }

                    Font font = getFont();
                    float textHeight = 0;
                    // Same wrap width as paintComponent uses, so the reported height matches what
                    // is drawn.
                    int textWidth = getWidth() - 5;

                    for (String line : lines) {
                        TextLayout[] textLayouts = TextFit.layout(line, g2, textWidth, font);
                        if (textLayouts != null && textLayouts.length > 0) {
                            for (TextLayout t : textLayouts) {
                                textHeight = textHeight + t.getAscent() + (t.getDescent() + t.getLeading());
                            }

                            // height holds the running total, so after the loop it covers every
                            // paragraph.
                            height = (int) textHeight;
                        }
                    }

                    height += PADDING;
                }
            }

            preferredSize = new Dimension(0, height);
        } else {
            preferredSize = super.getPreferredSize();
        }

        return preferredSize;
    }

    private Rectangle2D textBounds = new Rectangle2D.Float();

    private boolean pendingEdit = false;

    private static final int BORDER_WIDTH = 1;

    private static final BasicStroke BORDER_STROKE = new BasicStroke(
        BORDER_WIDTH);

    private static final Color BORDER_COLOR = new Color(172, 172, 172);

    private static final String PLACEHOLDER_TEXT = Messages.getInstance().get(
        "Write description");

    private static final int TEXT_INSET = 5;

    protected void paintComponent(Graphics g) {
        if (g instanceof Graphics2D) {
            Graphics2D g2 = (Graphics2D) g;

            Paint oldPaint = g2.getPaint();
            Stroke oldStroke = g2.getStroke();
            Font oldFont = g2.getFont();

            try {
                int w = getWidth();
                int h = getHeight();

                if (editing == false) {
                    // Single line, newlines flattened and clipped to the width
                    String text = null;
                    Color c = null;

                    // Real text on an expanded card uses the darker color; the placeholder appears
                    // only for empty text on an expanded, editable card, and otherwise nothing is
                    // drawn.
                    if (this.text != null && this.text.length() > 0) {
                        text = this.text.replace('\n', ' ');

                        if (item.isExpanded() == true) {
                            c = HOVER_TEXT_COLOR;
                        } else {
                            c = TEXT_COLOR;
                        }
                    } else if (item.isExpanded() == true
                            && item.canEdit() == true) {
                        text = PLACEHOLDER_TEXT;
                        c = TEXT_COLOR;
                    }

                    if (text != null) {
                        FontMetrics fontMetrics = g2.getFontMetrics();

                        text = TextFit.fit(text, w, fontMetrics);

                        g2.setFont(getFont());
                        g2.setPaint(c);

                        float baseline;

                        // Centers the line when the font fits: with h 30, font height 16 and
                        // descent 4 the baseline is 15 + 8 - 4 = 19; a shorter component gets
                        // baseline 12 and the text runs past the bottom.
                        if (fontMetrics.getHeight() <= h) {
                            baseline = h / 2f + fontMetrics.getHeight() / 2f
                                    - fontMetrics.getDescent();
                        } else {
                            baseline = fontMetrics.getHeight()
                                    - fontMetrics.getDescent();
                        }

                        g2.drawString(text, TEXT_INSET, baseline);
                    }
                } else {
                    // Full text, wrapped line by line
                    if (this.text != null && this.text.length() > 0) {
                        // split drops trailing newlines, so trailing empty paragraphs add no
                        // height here or in getPreferredSize.
                        String[] lines = this.text.split("\n");
                        if (lines != null && lines.length > 0) {
                            Font font = getFont();
                            if (item.isExpanded() == true) {
                                g2.setPaint(HOVER_TEXT_COLOR);
                            } else {
                                g2.setPaint(TEXT_COLOR);
                            }
                            g2.setFont(font);
                            float textHeight = 0;
                            float textWidth = w - TEXT_INSET;

                            for (String str : lines) {
                                TextLayout[] textLayouts = TextFit.layout(
                                    str, g2, (int) textWidth, font);
                                if (textLayouts != null && textLayouts.length > 0) {
                                    float x = TEXT_INSET;
                                    for (TextLayout t : textLayouts) {
                                        // Each wrapped line sits below the previous one by its
                                        // ascent, then its descent plus leading, the same sum
                                        // getPreferredSize adds up.
                                        float ascent = textHeight + t.getAscent();
                                        t.draw(g2, x, ascent);
                                        textHeight = ascent
                                                + (t.getDescent() + t.getLeading());
                                    }
                                }
                            }
                        }
                    }
                }
            } finally {
                // Restores the shared Graphics so later Swing painting does not inherit the font
                // and paint chosen here.
                g2.setPaint(oldPaint);
                g2.setStroke(oldStroke);
                g2.setFont(oldFont);
            }
        }
    }

    public boolean isPendingEdit() {
        return pendingEdit;
    }

    /**
     * With text the view switches to editing at once; without text only pendingEdit is set, which
     * the next mode change or updateMouseListener clears.
     */
    public void startEditing() {
        if (text != null && text.length() > 0) {
            setEditing(true);
        } else {
            pendingEdit = true;
        }
    }
}
