/*
 * Layout item that wraps a string to the owner's inner width and paints the lines centred, one
 * TextLayout per line. Every query (empty, spacing, height, paint) rebuilds the layouts from the
 * current text, font, highlight and padding, so overridden getFont or getColor and padding changes
 * take effect at once. A highlight range recolours part of the text, and a marker icon waiting in
 * the layout context is drawn just right of the widest line end.
 */
package icons;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

public class TextItem implements LayoutItem {
	private final int iconGap;
	private final int topSpacing;
	private final Font font;
	private final Color color;
	final ItemStackPanel owner;
	private final double lineSpacing;
	
	private String text;
	private HighlightRange highlight;
	
	public TextItem(ItemStackPanel component, String text, int topSpacing, Font font,
			Color color, HighlightRange highlight) {
		super();
		owner = component;
		iconGap = 6;
		this.lineSpacing = 3;
		this.topSpacing = topSpacing;
		this.font = font;
		this.color = color;
		
		setText(text);
		setHighlight(highlight);
	}
		
	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return this.text;
	}
	
	public void setHighlight(HighlightRange highlight) {
		this.highlight = highlight;
	}
	
	public HighlightRange getHighlight() {
		return this.highlight;
	}
	
	protected Font getFont() {
		return this.font;
	}
	
	protected Color getColor() {
		return this.color;
	}
	
	public boolean isEmpty() {
		TextLayout[] layouts = createLayouts();
		return layouts == null || layouts.length == 0;
	}
	
	/**
	 * Spacing counts only when there is text, so an empty label adds no gap.
	 */
	public int getTopSpacing() {
		TextLayout[] layouts = createLayouts();
		if (layouts != null && layouts.length > 0) {
			return this.topSpacing;
		} else {
			return 0;
		}
	}
	
	public double getItemHeight() {
		double h = 0;
		
		TextLayout[] layouts = createLayouts();
		if (layouts != null && layouts.length > 0) {
			for (int i = 0; i < layouts.length; i++) {
				TextLayout layout = layouts[i];
				// Each line adds ascent, descent, leading and 3 pixels of line spacing, and the
				// last line's spacing is taken off; e.g. two lines of ascent 12, descent 3,
				// leading 0 give 18+18-3 = 33.
				h = h + layout.getAscent() + (layout.getDescent() + layout.getLeading() + lineSpacing);
			}
			h -= lineSpacing;
		}
		
		return h;
	}
	
	public void paintItem(Graphics2D g, LayoutContext ctx) {
		TextLayout[] layouts = createLayouts();
		if (layouts != null && layouts.length > 0) {
			int top = ctx.getTop();
			int startTop = top;
			double oy = 0, ox2 = 0;
			g.setColor(getColor());
			for (int i = 0; i < layouts.length; i++) {
				TextLayout layout = layouts[i];
				
				// Baselines are truncated to whole pixels, so the painted height can fall slightly
				// short of getItemHeight.
				top = top + (int) layout.getAscent();
				// oy is overwritten for each line, so only the last line's value sets bottom for
				// centring the icon.
				oy = layout.getAscent() - (layout.getDescent() + layout.getLeading() + lineSpacing);
								
				Rectangle2D bounds = layout.getBounds();
				double w = bounds.getWidth();
				double x = ctx.left + (ctx.width - w) / 2;
				layout.draw(g, (float) x, top);
				top = top + (int) (layout.getDescent() + layout.getLeading() + lineSpacing);
				ox2 = Math.max(ox2, x + w);
			}
			
			int bottom = (int) (top + oy);
			
			Icon icon = ctx.getIcon();
			if (icon != null) {
				int xl;
				// With no painted width the icon falls back to the panel's right edge; otherwise
				// it sits iconGap (6) pixels after the rightmost line end.
				if (ox2 <= 0) {
					xl = ItemStackPanel.WIDTH - icon.getIconWidth();
				} else {
					xl = (int) (ox2 + iconGap);
				}
				icon.paintIcon(owner, g, xl, 
						startTop + (bottom - startTop - icon.getIconHeight()) / 2);
				icon = null;
			}
			ctx.setIcon(icon);
			
			ctx.setTop(top);
		}
	}
	
	private TextLayout[] createLayouts() {
		TextLayout[] layouts = null;
		Insets padding = owner.getPadding();
		// Wrap width is the panel width minus side padding, e.g. 240 - 16 - 16 = 208 for an option
		// panel.
		int layoutWidth = ItemStackPanel.WIDTH - padding.left - padding.right;
						
		String text = getText();
		// Null or empty text yields null layouts, which every caller treats as empty.
		if (text != null && text.length() > 0) {
			ArrayList list = new ArrayList(20);
			
			Map hints = new HashMap(1);
			Font f = getFont();
			hints.put(TextAttribute.FONT, f);
			
			AttributedString as = new AttributedString(text, hints);
			HighlightRange highlight = getHighlight();
			if (highlight != null) {
				as.addAttribute(TextAttribute.FOREGROUND, 
						highlight.getColor(), highlight.getStart(), highlight.getEnd());
			}
			
			// A null transform with antialiasing and fractional metrics fixes the measuring
			// context, apart from the Graphics used to paint.
			LineBreakMeasurer lbm = new LineBreakMeasurer(as.getIterator(),
					new FontRenderContext(null, true, true));
			
			TextLayout layout = lbm.nextLayout(layoutWidth);
			while (layout != null) {
				list.add(layout);
				layout = lbm.nextLayout(layoutWidth);
			}
	
			layouts = (TextLayout[]) list.toArray(new TextLayout[list.size()]);
		}
		return layouts;
	}
}
