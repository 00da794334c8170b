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
		super.performAction();
		
	}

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
