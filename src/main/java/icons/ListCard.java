/*
 * A list item that serves as its own cell renderer component: CardRenderer sets its selected and
 * focused flags, and paint draws a gray tile with a numbered caption and an optional image.
 * Selected cards go through InsetPainter, which calls back into drawCard, while unselected ones
 * draw into the card bounds inset by 10 pixels. Subclasses supply getImage and getLabel. The fixed
 * flag is read by the selection model and the drag controller to keep the card out of selection
 * and reordering.
 */
package icons;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

import javax.swing.DefaultListModel;
import javax.swing.JPanel;

public class ListCard extends JPanel {
    private CardList list;
    private boolean selected;
    private boolean focused;
    private boolean fixed;

    public ListCard(CardList list) {
        setList(list);
        setOpaque(false);
    }

    public void setList(CardList list) {
        this.list = list;
    }

    public CardList getList() {
        return list;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public boolean isFixed() {
        return fixed;
    }

    @Override
    public void paint(Graphics graphics) {
        super.paint(graphics);
        if (graphics instanceof Graphics2D) {
            Graphics2D g2 = (Graphics2D)graphics;
            if (isSelected()) {
                new InsetPainter(this).draw(g2, 8.0);
            } else {
                // A 130-pixel cell gives a 110 by 110 tile at (10,10).
                drawCard(g2, new Rectangle2D.Double(10.0, 10.0, getWidth() - 20, getHeight() - 20));
            }
        }
    }

    protected Image getImage() {
        return null;
    }

    protected int getIndex() {
        // Linear search of the model, so the model must be the DefaultListModel that CardList
        // installs; a card not in it gets -1.
        return ((DefaultListModel)getList().getModel()).indexOf(this);
    }

    protected String getLabel() {
        return "";
    }

    public String getDisplayText() {
        // Numbering is one-based, so the card at model index 2 with label "Icon" reads "3. Icon".
        return String.valueOf(getIndex() + 1) + ". " + getLabel();
    }

    /**
     * Changes the color, font and hints of the passed graphics without restoring them.
     */
    protected void drawCard(Graphics2D g2, Rectangle2D bounds) {
        g2.setColor(new Color(128, 128, 128));
        g2.fill(bounds);
        FontMetrics fontMetrics;
        if (isSelected()) {
            g2.setFont(g2.getFont().deriveFont(Font.BOLD));
            fontMetrics = g2.getFontMetrics();
            Rectangle2D.Double labelBar = new Rectangle2D.Double(bounds.getX(), bounds.getMaxY() - fontMetrics.getHeight(), bounds.getWidth(), fontMetrics.getHeight());
            g2.setColor(new Color(187, 216, 253));
            g2.fill(labelBar);
            Area area = new Area(bounds);
            // Subtracting the 4-pixel inset leaves a frame around the tile in the same blue.
            area.subtract(new Area(new Rectangle2D.Double(bounds.getX() + 4.0, bounds.getY() + 4.0, bounds.getWidth() - 8.0, bounds.getHeight() - 8.0)));
            g2.fill(area);
            g2.setColor(Color.BLACK);
        } else {
            g2.setFont(g2.getFont().deriveFont(Font.PLAIN));
            fontMetrics = g2.getFontMetrics();
            g2.setColor(Color.WHITE);
        }
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        String text = getDisplayText();
        int maxWidth = (int)bounds.getWidth() - 8;
        int textX = (int)bounds.getX() + 4;
        // Sets the baseline so the text fills the bottom strip one font-height tall, the same
        // strip as the selected label bar.
        int textY = (int)bounds.getMaxY() - fontMetrics.getHeight() + fontMetrics.getAscent();
        g2.drawString(TextFit.fitToWidth(text, maxWidth, fontMetrics), textX, textY);
        Image image = getImage();
        if (image != null) {
            double left = bounds.getX() + 4.0;
            double top = bounds.getY() + 4.0;
            double availW = bounds.getWidth() - 8.0;
            double availH = bounds.getHeight() - fontMetrics.getHeight() - 8.0;
            int width = image.getWidth(null);
            int height = image.getHeight(null);
            // The fit ratio is capped at 1, so images shrink but never grow. Example: a tile at
            // (10,10) sized 110, font height 16, image 200 by 100: available space is 102 by 86,
            // scale 0.51, drawn 102 by 51 at (14,31).
            double min = Math.min(Math.min(availW / width, availH / height), 1.0);
            int scaledW = (int)(width * min);
            int scaledH = (int)(height * min);
            int drawX = (int)(left + (availW - scaledW) / 2.0);
            int drawY = (int)(top + (availH - scaledH) / 2.0);
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            g2.drawImage(image, drawX, drawY, scaledW, scaledH, null);
        }
    }
}
