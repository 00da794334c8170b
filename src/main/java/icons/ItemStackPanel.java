/*
 * Base panel that stacks layout items vertically in a fixed 240-pixel column. getPreferredSize and
 * doLayout walk the item list in order, skip empty items and add each item's top spacing except
 * before the first. paint passes one LayoutContext from item to item so each draws below the
 * previous one. Hover and press flags, fed by a mouse listener, choose the marker icon put into
 * that context. Subclasses give the padding and the normal/alternate choice, and may override the
 * factory methods to supply other item kinds.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public abstract class ItemStackPanel extends JPanel {
	/**
	 * Fixed panel width in pixels; layout, text wrap width and icon placement all derive from it.
	 */
	protected static final int WIDTH = 240;
	
	private final ArrayList items = new ArrayList();
	private boolean hovered;
	private boolean pressed;
	private String hoverIconPath;
	private String iconPath;
	
	public ItemStackPanel() {
		super();
		initialize();
	}
	
	protected void initialize() {
		setOpaque(false);
	}
	
	protected void addHoverListener() {
		addMouseListener(new HoverPressListener(this));
	}
	
	protected ArrayList getItems() {
		return items;
	}
	
	/**
	 * An item becomes a child only when it is a component, so Swing lays out and paints it too;
	 * other items live only in the list.
	 */
	protected void addItem(LayoutItem item) {
		getItems().add(item);
		if (item instanceof Component) {
			add((Component) item);
		}
	}
	
	/**
	 * Repaints only on a real change, so repeated enter or exit events draw nothing new.
	 */
	protected void setHovered(boolean hovered) {
		if (this.hovered != hovered) {
			this.hovered = hovered;
			repaint();
		}
	}
	
	protected boolean isHovered() {
		return this.hovered;
	}
	
	protected void setPressed(boolean pressed) {
		if (this.pressed != pressed) {
			this.pressed = pressed;
			repaint();
		}
	}
	
	protected boolean isPressed() {
		return this.pressed;
	}
	
	/**
	 * Sets fixed resource paths: the plain icon shows while pressed, the mouse-over icon while
	 * hovered; paint loads them through IconLoader.
	 */
	public void setNextButtonIcons()
	{
		this.setHoverIcon( "icons/VPUML/toolbar/UeXceler/" + "NextScreenMouseOver.png" ); //$NON-NLS-1$
		this.setIcon( "icons/VPUML/toolbar/UeXceler/" + "NextScreen.png" ); //$NON-NLS-1$
	}
	
	public void setExitButtonIcons()
	{
		this.setHoverIcon( "icons/VPUML/toolbar/UeXceler/" + "ExitMosueOver.png" ); //$NON-NLS-1$
		this.setIcon( "icons/VPUML/toolbar/UeXceler/" + "Exit.png" ); //$NON-NLS-1$
	}
	
	protected void setHoverIcon(String hoverIconPath) {
		this.hoverIconPath = hoverIconPath;
	}
	
	protected String getHoverIcon() {
		return this.hoverIconPath;
	}
	
	protected void setIcon(String iconPath) {
		this.iconPath = iconPath;
	}
	
	protected String getIcon() {
		return this.iconPath;
	}
	
	protected abstract Insets getPadding();
	
	/**
	 * Children are painted first by super.paint, then the list items are drawn over them.
	 */
	public void paint(Graphics g) {
		super.paint(g);
		
		if (g instanceof Graphics2D) {
			Graphics2D g2d = (Graphics2D) g;
			
			Insets padding = getPadding();

			LayoutContext ctx = new LayoutContext(this);
			ctx.setTop(padding.top);
			
			ImageIcon icon;
			// Pressed wins over hovered; with neither flag set the context gets no icon and no
			// marker is drawn.
			if (isPressed()) {
				icon = IconLoader.getIcon(getIcon());
			} else if (isHovered()) {
				icon = IconLoader.getIcon(getHoverIcon());
			} else {
				icon = null;
			}
			ctx.setIcon(icon);
			
			// The context's top advances as each item paints, and the first item that draws the
			// icon clears it from the context.
			Iterator iter = getItems().iterator();
		
			while (iter.hasNext()) {
				LayoutItem item = (LayoutItem) iter.next();
				if (!item.isEmpty()) {
					item.paintItem(g2d, ctx);
				}
			}
		}
	}
	
	public void doLayout() {
		super.doLayout();
		
		Insets padding = getPadding();

		boolean firstItem = true;
		int top = padding.top;
		
		Iterator iter = getItems().iterator();
		
		while (iter.hasNext()) {
			LayoutItem item = (LayoutItem) iter.next();
			if (!item.isEmpty()) {
				// Spacing is skipped before the first non-empty item, matching getPreferredSize;
				// e.g. padding top 8, a 32-pixel image and a label with spacing 6 put the label at
				// 46.
				if (!firstItem) {
					top += item.getTopSpacing();
				}
				// Only component items get bounds, spanning the full width from x 0; top += h
				// truncates the fractional height at each step.
				double h = item.getItemHeight();
				if (item instanceof Component) {
					((Component) item).setBounds(0, top, WIDTH, (int) h);
				}
				top += h;
				
				firstItem = false;
			}
		}
	}
	
	/**
	 * Height is both paddings plus each non-empty item's height and spacing; with the numbers
	 * above, a 20-pixel label and bottom padding 8 it is 8+32+6+20+8 = 74.
	 */
	public Dimension getPreferredSize() {
		Insets padding = getPadding();
		
		boolean firstItem = true;
		int height = padding.top + padding.bottom;
		
		Iterator iter = getItems().iterator();
	
		while (iter.hasNext()) {
			LayoutItem item = (LayoutItem) iter.next();
			if (!item.isEmpty()) {
				if (!firstItem) {
					height += item.getTopSpacing();
				}
				height += item.getItemHeight();
				
				firstItem = false;
			}
		}
		
		return new Dimension(WIDTH, height);
	}
	
	protected abstract boolean isAlternate();

	/**
	 * Builds normal and alternate sources from the node's scope column; with no scope or no column
	 * both are null and the item stays empty.
	 */
	protected SwitchableImageItem createImageItem(Step2 node, ImageCache imageCache) {
		ImageSource normalSource;
		ImageSource alternateSource;
	
		Scope scope = node.findScope();
		if (scope != null) {
			Column2 c2 = scope.getColumn();
			if (c2 != null) {
				normalSource = new PrimaryImageItem(this, imageCache, c2);
				alternateSource = new SecondaryImageItem(this, imageCache, c2);
			} else {
				normalSource = null;
				alternateSource = null;
			}
		} else {
			normalSource = null;
			alternateSource = null;
		}
		
		return createImageItem(normalSource, alternateSource);
	}
	
	protected SwitchableImageItem createImageItem(ImageSource normalImageSource,
			ImageSource alternateImageSource) {
		return new SwitchableImageItem(this, normalImageSource, alternateImageSource);
	}
	
	/**
	 * Label text is the node's name; when the node has a schema whose keyword converts to search
	 * text, the first occurrence of that text in the name is highlighted.
	 */
	protected TextItem createTextItem(Action2 action, int topSpacing, Font font, Color color) {
		String text;
		HighlightRange highlightRange;

		Node2 node = action.getNode();
		text = node.getName();
		Schema schema = node.getSchema();
		if (schema != null) {
			String search = TextUtils.toSearchText(schema.getKeyword());
			if (search != null) {
				int start = text.indexOf(search);
				int end = start + search.length();
				highlightRange = new HighlightRange(start, end);
			} else {
				highlightRange = null;
			}
		} else {
			highlightRange = null;
		}
		
		return createTextItem(text, topSpacing, font, color, highlightRange);
	}
	
	protected TextItem createTextItem(String text, int topSpacing, Font font,
			Color color, HighlightRange highlightRange) {
		return new TextItem(this, text, topSpacing, font, color, highlightRange);
	}
	
	protected YesNoItem createYesNoItem(int topSpacing) {
		return new YesNoItem(this, topSpacing);
	}
}
