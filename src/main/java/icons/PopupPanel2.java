/*
 * Draws an "Extensions" button as a grey rounded rectangle with a label and a right-pointing
 * arrow, and owns the popup menu it opens. populateMenu fills that menu with SelectionSource
 * items. ExtensionsButtonMouseAdapter drives the hover flag and shows the menu on click. paint
 * reads the flag to pick the lighter hover colour.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.RoundRectangle2D;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public class PopupPanel2 extends JPanel {
    private static final int CORNER_RADIUS = 20;
    private static final Color HOVER_BACKGROUND = new Color(208, 208, 208);
    private static final Color BACKGROUND = new Color(160, 160, 160);
    private static final Font LABEL_FONT = new Font("Dialog", Font.PLAIN, 16);
    private static final Color LABEL_COLOR = Color.BLACK;
    private static final int LABEL_PADDING = 6;
    private static final int ARROW_WIDTH = 5;
    private static final Color ARROW_COLOR = Color.BLACK;
    /**
     * Localized text measured by getPreferredSize and drawn by paint.
     */
    private final String label = Messages.getInstance().getString("Extensions");
    private final JPopupMenu popupMenu;
    /**
     * Written only through setHovered, which repaints on change.
     */
    private boolean hovered;

    public PopupPanel2() {
        setOpaque(false);
        addMouseListener(new ExtensionsButtonMouseAdapter(this));
        this.popupMenu = new JPopupMenu();
    }

    /**
     * Rebuilds the menu from scratch: regular extensions first, then linked ones flagged as
     * secondary, each wired to the same listener. It returns true when at least one item was
     * added, and false when both lists are null or empty.
     */
    public boolean populateMenu(ArrayList regularExtensions, ArrayList linkedExtensions, ActionListener listener) {
        boolean result = false;
        JPopupMenu menu = getPopupMenu();
        menu.removeAll();
        if (regularExtensions != null) {
            // Unchecked casts: a list holding anything but Action2 fails here with a
            // ClassCastException.
            for (Action2 extension : (ArrayList<Action2>) regularExtensions) {
                SelectionSource item = new SelectionSource(extension, false);
                item.addActionListener(listener);
                menu.add(item);
                result = true;
            }
        }
        if (linkedExtensions != null) {
            for (Action2 extension : (ArrayList<Action2>) linkedExtensions) {
                SelectionSource item = new SelectionSource(extension, true);
                item.addActionListener(listener);
                menu.add(item);
                result = true;
            }
        }
        return result;
    }

    final JPopupMenu getPopupMenu() {
        return this.popupMenu;
    }

    /**
     * Repaints only when the flag actually changes, so repeated enter or exit events cost nothing.
     */
    protected void setHovered(boolean hover) {
        if (this.hovered != hover) {
            this.hovered = hover;
            repaint();
        }
    }

    protected boolean isHovered() {
        return this.hovered;
    }

    @Override
    public void paint(Graphics g) {
        // The panel is not opaque, so super.paint leaves the corners outside the rounded shape
        // see-through.
        super.paint(g);
        if (g instanceof Graphics2D) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            int width = getWidth();
            int height = getHeight();
            // The 20-pixel arc sizes match CORNER_RADIUS.
            RoundRectangle2D.Double bgShape = new RoundRectangle2D.Double(0.0d, 0.0d, width, height, 20.0d, 20.0d);
            if (isHovered()) {
                g2.setColor(HOVER_BACKGROUND);
            } else {
                g2.setColor(BACKGROUND);
            }
            g2.fill(bgShape);
            g2.setFont(LABEL_FONT);
            g2.setColor(LABEL_COLOR);
            FontMetrics metrics = g2.getFontMetrics(LABEL_FONT);
            int fontHeight = metrics.getHeight();
            // Centres the text vertically: height 30, font height 19 and descent 4 give 5 + 15 =
            // 20 as the baseline.
            int textY = ((height - fontHeight) / 2) + (fontHeight - metrics.getDescent());
            g2.drawString(this.label, 10, textY);
            // Triangle 5 wide and 5 tall, pointing right, drawn in local coordinates before being
            // moved into place.
            GeneralPath arrow = new GeneralPath();
            arrow.moveTo(0.0f, 0.0f);
            arrow.lineTo(5.0f, 2.5f);
            arrow.lineTo(0.0f, 5.0f);
            arrow.closePath();
            // Puts the arrow's left edge 15 pixels from the right side and centres it vertically
            // with integer division.
            Shape arrow2 = arrow.createTransformedShape(AffineTransform.getTranslateInstance(width - 10 - 5, (height - 5) / 2));
            g2.setColor(ARROW_COLOR);
            g2.fill(arrow2);
        }
    }

    @Override
    public Dimension getPreferredSize() {
        FontMetrics metrics = getFontMetrics(LABEL_FONT);
        // The width adds 20 to the label width, plus 6 and 5: a 70-pixel label gives 101. The
        // height is the font height, but at least 20.
        return new Dimension(20 + SwingUtilities.computeStringWidth(metrics, this.label) + 6 + 5, Math.max(20, metrics.getHeight()));
    }
}
