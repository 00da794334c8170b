/*
 * Gives FramePainter a content size 20 pixels smaller than the card and draws the card's face into
 * it at (4,4).
 */
package icons;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

class InsetPainter extends FramePainter {
    final ListCard card;

    InsetPainter(ListCard card) {
        super();
        this.card = card;
    }

    @Override
    protected void drawContent(Graphics2D g2, boolean shrink) {
        // Shrinking trims 4 more pixels from width and height: a 130-pixel card gives 110, or 106
        // when shrunk.
        if (shrink) {
            card.drawCard(g2, new Rectangle2D.Double(4.0, 4.0, getContentWidth() - 4.0, getContentHeight() - 4.0));
        } else {
            card.drawCard(g2, new Rectangle2D.Double(4.0, 4.0, getContentWidth(), getContentHeight()));
        }
    }

    @Override
    protected double getContentWidth() {
        return card.getWidth() - 20;
    }

    @Override
    protected double getContentHeight() {
        return card.getHeight() - 20;
    }
}
