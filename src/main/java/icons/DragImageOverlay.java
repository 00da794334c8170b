/*
 * Draws a half-transparent snapshot of the dragged cells that follows the pointer. addCell
 * captures each card at an offset from the press point. updateArea must then run to union those
 * rectangles; until it has, moveTo and paint do nothing.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JComponent;

public class DragImageOverlay extends JComponent {
    private ArrayList images;
    private Area area;

    public DragImageOverlay() {
        this.images = new ArrayList();
    }

    /**
     * Resizes the card to the cell size before painting it, because card painting uses its own
     * width and height. Example: a cell at (10,10) with the press at (100,50) gives offset
     * (-90,-40).
     */
    public void addCell(ListCard card, Rectangle bounds, MouseEvent event) {
        DragImageEntry entry = new DragImageEntry(this);
        entry.cell = card;
        entry.image = new BufferedImage(bounds.width, bounds.height, BufferedImage.TYPE_INT_ARGB);
        Graphics graphics = entry.image.getGraphics();
        card.setSize(bounds.width, bounds.height);
        card.paint(graphics);
        entry.offsetX = bounds.x - event.getX();
        entry.offsetY = bounds.y - event.getY();
        this.images.add(entry);
    }

    public void updateArea() {
        for (DragImageEntry entry : (ArrayList<DragImageEntry>)this.images) {
            Rectangle2D.Double shape = new Rectangle2D.Double(entry.offsetX, entry.offsetY, entry.image.getWidth(), entry.image.getHeight());
            if (this.area == null) {
                this.area = new Area(shape);
            } else {
                this.area.add(new Area(shape));
            }
        }
    }

    /**
     * Places the overlay so each snapshot keeps its position relative to the pointer. Continuing
     * the example, pointer (200,200) and one 130-pixel entry give bounds (110,160,131,131).
     */
    public void moveTo(MouseEvent event) {
        if (this.area != null) {
            Rectangle bounds = this.area.getBounds();
            setBounds(event.getX() + bounds.x, event.getY() + bounds.y, bounds.width + 1, bounds.height + 1);
        }
    }

    @Override
    public void paint(Graphics graphics) {
        if (this.area != null && (graphics instanceof Graphics2D)) {
            Graphics2D g2 = (Graphics2D)graphics;
            g2.setComposite(AlphaComposite.SrcOver.derive(0.5F));
            Rectangle bounds = this.area.getBounds();
            // Entry positions are shifted by the area origin so the top-left snapshot lands at
            // (0,0).
            for (DragImageEntry entry : (ArrayList<DragImageEntry>)this.images) {
                Rectangle rectangle = new Rectangle(entry.offsetX - bounds.x, entry.offsetY - bounds.y, entry.image.getWidth(), entry.image.getHeight());
                g2.drawImage(entry.image, rectangle.x, rectangle.y, rectangle.width, rectangle.height, null);
            }
        }
    }
}
