/*
 * layoutLines breaks the text into TextLayout lines for a given width and serves both
 * getPreferredSize, which sums line heights at the current width, and paintComponent, which draws
 * lines until the height runs out. Because the height depends on getWidth, callers must set the
 * width before asking for the preferred size. Term matching ignores case, and text and term are
 * fixed at construction.
 */
package icons;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.image.BufferedImage;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Paints multi-line text wrapped to the component's width, highlighting every
 * occurrence of the search term.
 */
class WrappedTextPanel extends JComponent {

    private static final java.awt.Color highlightColor = new java.awt.Color(0, 66, 255);

    private final String text;

    private final String searchTerm;

    /**
     * Returns null for null or empty text; otherwise one layout per wrapped line, paragraphs taken
     * in order.
     */
    private static TextLayout[] layoutLines(String text_, Graphics2D g2_, double breakWidth_, Font font_, String searchTerm_) {
        TextLayout[] result_ = null;
        if (text_ != null && text_.length() > 0) {
            ArrayList layouts_ = new ArrayList(20);
            Map fontMap_ = new java.util.HashMap(1);
            fontMap_.put(TextAttribute.FONT, font_);

            // Each newline starts a new paragraph, so explicit breaks are kept alongside wrapping.
            String[] paragraphs_ = text_.split("\n");
            for (String string_ : paragraphs_) {
                if (string_.length() == 0)
                    string_ = " ";
                AttributedString styledText = new AttributedString(string_, fontMap_);
                int index_ = 0;
                // Matching on lowercased copies makes the search case-insensitive while the
                // original text is what is drawn.
                String stringLowerCase_ = string_.toLowerCase();
                String searchTermLowerCase_ = searchTerm_.toLowerCase();
                index_ = stringLowerCase_.indexOf(searchTermLowerCase_, index_);
                int searchTermLength_ = searchTerm_.length();
                while (index_ >= 0) {
                    styledText.addAttribute(TextAttribute.FOREGROUND, highlightColor, index_, index_ + searchTermLength_);
                    // Searching resumes one character after the last match, so overlapping matches
                    // count: "aa" in "aaa" is coloured at 0 and at 1.
                    index_ = stringLowerCase_.indexOf(searchTermLowerCase_, index_ + 1);
                }
                LineBreakMeasurer lineBreakMeasurer_ = new LineBreakMeasurer(styledText.getIterator(), g2_.getFontRenderContext());

                // Each call returns the next line that fits the break width, and null once the
                // paragraph is used up.
                TextLayout layout = lineBreakMeasurer_.nextLayout((float) breakWidth_);
                while (layout != null) {
                    layouts_.add(layout);
                    layout = lineBreakMeasurer_.nextLayout((float) breakWidth_);
                }
            }
            result_ = (TextLayout[]) layouts_.toArray(new TextLayout[layouts_.size()]);
        }
        return result_;
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension result_;
        if (isPreferredSizeSet()) {
            result_ = super.getPreferredSize();
        } else {
            // Reported width is only the insets; height is the sum of line heights plus insets,
            // e.g. the 4-pixel top border and two 16-pixel lines give 36.
            int width_ = 0;
            int height_ = 0;
            if (text != null && text.length() > 0) {
                int width_i = getWidth();
                int height_i = getHeight();
                float leading_ = 0f;
                float availableWidth_;
                availableWidth_ = width_i;

                Font font_ = getFont();
                // getGraphics is null until the panel is displayable, so a 1x1 image supplies a
                // font render context for measuring.
                Graphics2D g2_ = (Graphics2D) getGraphics();
                if (g2_ == null)
                    g2_ = (Graphics2D) new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();

                TextLayout[] layouts = layoutLines(text, g2_, availableWidth_, font_, searchTerm);
                if (layouts != null && layouts.length > 0) {
                    for (TextLayout layout : layouts) {
                        height_ += layout.getAscent() + layout.getDescent() + layout.getLeading();
                    }
                }
            }
            Insets insets_ = getInsets();
            if (insets_ != null) {
                width_ += (insets_.left + insets_.right);
                height_ += (insets_.top + insets_.bottom);
            }

            result_ = new Dimension(width_, height_);
        }
        return result_;
    }

    public WrappedTextPanel(String text_, String searchTerm_) {
        super();
        text = text_;
        searchTerm = searchTerm_;
        setFont(UIManager.getFont("Label.font").deriveFont(12f));
        // The empty border adds 4 pixels above the first line.
        setBorder(BorderFactory.createEmptyBorder(4, 0, 0, 0));
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (g instanceof Graphics2D) {
            Graphics2D g2 = (Graphics2D) g;
            Font oldFont_ = g2.getFont();
            Paint oldPaint_ = g2.getPaint();
            try {
                if (text != null && text.length() > 0) {
                    float availableWidth_ = getWidth();
                    float availableHeight_ = getHeight();
                    float currentY_ = 0f;
                    Insets insets_ = getInsets();
                    if (insets_ != null)
                        currentY_ += insets_.top;

                    // Left-to-right lines start at the left inset; right-to-left lines are
                    // right-aligned against the right inset.
                    float currentX_ = insets_ != null ? insets_.left : 0f;
                    int rightInset_ = insets_ != null ? insets_.right : 0;

                    Font font_ = getFont();
                    g2.setFont(font_);

                    TextLayout[] layouts = layoutLines(text, g2, availableWidth_, font_, searchTerm);
                    if (layouts != null && layouts.length > 0) {
                        int count = layouts.length;
                        boolean done = false;
                        // Draw lines top-down until the next one would not fit.
                        for (int i = 0; !done && i < count; ++i) {
                            TextLayout layout = layouts[i];
                            currentY_ += layout.getAscent();
                            // A line whose bottom would pass the height stops the loop and no
                            // later line is drawn: with height 40, top inset 4 and lines of ascent
                            // 12, descent 3, leading 1, baselines fall at 16 and 32, then 48 stops
                            // it.
                            if (currentY_ + layout.getDescent() + layout.getLeading() > availableHeight_)
                                done = true;
                            else {
                                layout.draw(g2, layout.isLeftToRight() ? currentX_ : availableWidth_ - layout.getAdvance() - rightInset_, currentY_);
                                currentY_ += (layout.getDescent() + layout.getLeading());
                            }
                        }
                    }
                }
            } finally {
                // Font and paint are restored so painting that follows with this Graphics sees its
                // original state.
                g2.setFont(oldFont_);
                g2.setPaint(oldPaint_);
            }
        }
    }
}
