/*
 * Overlay button with a video image whose target type is read from the overlay's owner shape on
 * every call.
 */
package icons;

import javax.swing.Icon;

/**
 * Overlay button that switches its owner shape to the video type.
 */
class VideoButton extends OverlayButton2 {
	VideoButton(ImageShapeOverlay parent) {
		super(parent);
		// Kept in a field of its own type so that getTargetType can reach the ImageShapeOverlay's
		// owner.
		overlay = parent;
		setToolTipText(Messages.getInstance().translate("Set as Video"));
	}

	@Override
	protected Icon getButtonIcon() {
		return IconLoader.getIcon("icons/VPUML/diagram/wireframediagram/VideoIcon.png");
	}

	@Override
	protected int getTargetType() {
		return overlay.owner.getVideoType();
	}

	final ImageShapeOverlay overlay;
}
