package icons;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Fixed 40x40 button that paints its icon centered. A ResizableIcon is scaled to 32x32 first.
 */
public class ActionBarButton extends ToolButtonBase {

	private static final int BUTTON_SIZE = 40;
	private static final int ICON_SIZE = 32;
	
	private final Icon icon;

	private final ActionBar owner;

	/** A toggle button flips its selected state on each click. */
	private boolean toggleable = false;
	private boolean selected = false;
	
	public ActionBarButton(final ActionBar owner, final Icon icon, final String tooltip) {

		super();

		this.owner = owner;
		
		this.setToolTipText(tooltip);

		if (icon instanceof ResizableIcon)
			((ResizableIcon) icon).setDimension(new Dimension(ICON_SIZE, ICON_SIZE));

		this.icon = icon;

		this.setPreferredSize(new Dimension(BUTTON_SIZE, BUTTON_SIZE));

	}

	@Override
	protected final void performAction() {

		// The bar starts hiding before the button's own action runs.
		this.owner.collapse();
		if (this.toggleable)
			this.setSelected(!this.selected);
		super.performAction();
		// Listeners of the action bars watch the "actionPerformed" property of their buttons.
		this.firePropertyChange("actionPerformed", false, true);
		
	}

	public void setToggleable(boolean toggleable) {
		this.toggleable = toggleable;
	}

	/** Same as setToggleable. */
	public void setToggleMode(boolean toggleable) {
		this.setToggleable(toggleable);
	}

	public boolean isToggleable() {
		return this.toggleable;
	}

	/** Changes the selected state and tells the "selected" property listeners. */
	public void setSelected(boolean selected) {
		boolean old = this.selected;
		this.selected = selected;
		if (old != selected) {
			this.repaint();
			this.firePropertyChange("selected", old, selected);
		}
	}

	public boolean isSelected() {
		return this.selected;
	}

	/** Same as setSelected. */
	public void setSelectedState(boolean selected) {
		this.setSelected(selected);
	}

	/** Same as isSelected. */
	public boolean isSelectedState() {
		return this.isSelected();
	}

	/** A selected toggle shows as pressed. */
	@Override
	public java.awt.Paint getBackgroundPaint() {
		java.awt.Paint paint = super.getBackgroundPaint();
		if (paint == null && this.toggleable && this.selected && this.isEnabled())
			return SELECTED_COLOR;
		return paint;
	}

	private static final java.awt.Color SELECTED_COLOR = new java.awt.Color(216, 216, 216);

	@Override
	protected void paintComponent(Graphics graphics) {

		super.paintComponent(graphics);

		// Centers the icon: a 32px icon in a 40px button is drawn at offset 4.
		this.icon.paintIcon(
				this, 
				graphics, 
				(int) (this.getWidth() / 2.0f - this.icon.getIconWidth() / 2.0f), 
				(int) (this.getHeight() / 2.0f - this.icon.getIconHeight() / 2.0f)
		);

	}
	
}
