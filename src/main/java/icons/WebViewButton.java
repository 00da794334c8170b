/*
 * Overlay button for an image shape overlay, with a translated tooltip and a fixed icon. The type
 * it offers is read from the overlay owner's web type each time it is asked.
 */
package icons;

import javax.swing.Icon;

/**
 * Overlay button that switches its owner shape to the web (web view) type.
 */
class WebViewButton extends OverlayButton2 {
	WebViewButton(ImageShapeOverlay parent) {
		super(parent);
		overlay = parent;
		setToolTipText(Messages.getInstance().translate("Set as Web"));
	}

	@Override
	protected Icon getButtonIcon() {
		return IconLoader.getIcon("icons/VPUML/diagram/wireframediagram/WebViewIcon.png");
	}

	@Override
	protected int getTargetType() {
		return overlay.owner.getWebType();
	}

	final ImageShapeOverlay overlay;
}
