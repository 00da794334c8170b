/*
 * Thumbnail component on the tray. It extends DiagramThumbnail with three changes: a downward
 * shift of ITEM_PADDING pixels, a blue rounded bubble when highlighted, and hit testing limited to
 * the 100x100 image square and the label text. The owning tray is what it reports as its
 * component.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.RoundRectangle2D;
import java.util.concurrent.ExecutorService;

import javax.swing.JComponent;

/**
 * The thumbnail component on the tray.
 */
@SuppressWarnings("serial")
class PageThumb extends DiagramThumbnail {

	private static final int SHADOW_OFFSET = 5;

	private static final Color SELECTED_COLOR = new Color(34, 150, 231);
	
	static final int ITEM_PADDING = 2;
	
	/**
	 * Does nothing.
	 */
	@Override
	protected void paintHighlight(Graphics2D g, int inset, int arc) {
		// Do nothing.
	}
	
	@Override
	protected boolean isImageFaded() {
		return false;
	}
	
	private static final Color HIGHLIGHT_COLOR = new Color(173, 225, 255);
	
	@Override
	protected void paintImage(Graphics2D g, int width) {
		if (isHighlighted()) {
			final RoundRectangle2D bubble = this.bubble;
			// A 110x110 bubble at x width / 2 - 55 and y 3, e.g. x 5 for a 120 wide thumbnail; a
			// half-transparent light square is then drawn over the image area, and the image
			// itself is painted with the same half-alpha composite.
			bubble.setRoundRect(width / 2f - 50f - SHADOW_OFFSET, (double) 3, 110d, 110d, 10d, 10d);
			g.setPaint(SELECTED_COLOR);
			g.fill(bubble);
			Composite c = g.getComposite();
			try {
				g.setComposite(AlphaComposite.SrcOver.derive(0.5f));
				g.setPaint(HIGHLIGHT_COLOR);
				g.fillRect((int) (width / 2f - 50f), ITEM_PADDING + 6, 100, 100);
				super.paintImage(g, width);
			} finally {
				g.setComposite(c);
			}
		} else {
			super.paintImage(g, width);
		}
	}
	
	private final RoundRectangle2D bubble = new RoundRectangle2D.Float();
	
	private final OverlayTray owner;
	
	@Override
	public void paint(Graphics g) {
		if (g instanceof Graphics2D) {
			Graphics2D g2d = (Graphics2D) g;
			AffineTransform t = g2d.getTransform();
			try {
				int dy = ITEM_PADDING;
				// The shift is matched by the ITEM_PADDING added to the preferred height in the
				// constructor; the transform is restored afterwards.
				g2d.translate(0, dy);
				super.paint(g2d);
			} finally {
				g2d.setTransform(t);
			}
		} else {
			super.paint(g);
		}
	}
	
	@Override
	public boolean contains(int x, int y) {
		// Narrows the base test to the 100x100 image square starting at (width / 2 - 50, 8), or to
		// the centered label text box starting at y 113; e.g. with width 120, x runs from 10 to
		// 110; points in the margins fall through to the tray.
		boolean contains = super.contains(x, y);
		if (contains) {
			contains = false;
			final int width = getWidth();
			final int height = getHeight();
			float ix = width / 2f - 50f;
			float iy = ITEM_PADDING + 6;
			if (x >= ix && x < ix + 100f && y >= iy && y < iy + 100f) {
				contains = true;
			} else {
				String text = getLabel();
				if (text != null && text.length() > 0) {
					FontMetrics m = getFontMetrics(ImageBoxComponent.LABEL_FONT);
					int textWidth = m.stringWidth(TextFit.fit(text, width, m));
					float ax = width / 2f - textWidth / 2f;
					float ay = 113f;
					int textHeight = m.getHeight();
					if (x >= ax && x < ax + textWidth && y >= ay && y < ay + textHeight) {
						contains = true;
					}
				}
			}
		}
		return contains;
	}

	public PageThumb(DiagramElement3 info, ExecutorService anExecutor, ThumbnailCache aCache, OverlayTray owner) {
		super(info, anExecutor, aCache);
		this.owner = owner;
		setLabelColor(Color.WHITE);
		Dimension size = getPreferredSize();
		// Extra height makes room for the shift in paint.
		size.height += ITEM_PADDING;
		setPreferredSize(size);
		setHorizontalMargin(0);
		setVerticalMargin(0);
	}
	
	@Override
	protected JComponent getComponent() {
		return owner;
	}	
}
