package icons;

import java.awt.Insets;

import javax.swing.Icon;

/**
 * Per-paint state. The horizontal area inside the padding is fixed at construction; the top cursor
 * and pending icon advance as items paint. With 16 side insets: left 16, right 224, width 208.
 */
public class LayoutContext {
	public final int left;
	public final int right;
	public final int width;

	private int top;
	private Icon icon;
	final ItemStackPanel owner;
	
	public LayoutContext(ItemStackPanel component) {
		super();
		
		this.owner = component;
		
		Insets padding = component.getPadding();
		
		left = padding.left;
		right = ItemStackPanel.WIDTH - padding.right;
		width = right - left;
	}
	
	public void setTop(int top) {
		this.top = top;
	}
	
	public int getTop() {
		return this.top;
	}
	
	public void setIcon(Icon icon) {
		this.icon = icon;
	}
	
	public Icon getIcon() {
		return this.icon;
	}
}
