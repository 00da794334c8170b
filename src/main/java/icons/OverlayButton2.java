/*
 * Serves as the base of the help image overlay's type buttons: a press calls applyType, which
 * gives the owning shape the subclass's target type and rebuilds the overlay for it. The icon is
 * taken from the subclass lazily, once the button is shown or measured.
 */
package icons;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A button on the overlay of an image shape of the help type: a click switches the shape to the
 * button's target type (image, advertisement, video, map, web) inside one change batch, and the
 * overlay buttons are rebuilt for the new type.
 */
abstract class OverlayButton2 extends JButton {
	private final ImageShapeOverlay parentOverlay;

	protected OverlayButton2(ImageShapeOverlay parent) {
		this.parentOverlay = parent;
		setFocusable(false);
		setMargin(new java.awt.Insets(1, 1, 1, 1));
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				applyType();
			}
		});
	}

	/** The icon shown on the button. */
	protected abstract Icon getButtonIcon();

	/** The image type the button switches the shape to. */
	protected abstract int getTargetType();

	/** The icon is taken when the button is shown (subclasses set their fields after this constructor). */
	@Override
	public void addNotify() {
		super.addNotify();
		if (getIcon() == null) {
			setIcon(getButtonIcon());
		}
	}

	@Override
	public Dimension getPreferredSize() {
		// The size may be asked for before addNotify runs, so the icon is set here too and the
		// first size already includes it.
		if (getIcon() == null) {
			Icon icon = getButtonIcon();
			if (icon != null) {
				setIcon(icon);
			}
		}
		return super.getPreferredSize();
	}

	/** Switches the owner shape to the target type; nothing happens on a read-only diagram. */
	protected void applyType() {
		ImageShapeBase owner = parentOverlay.owner;
		ComponentNode node = owner.getNode();
		if (!owner.isEditable() || node == null) {
			return;
		}
		// The batch is begun before and ended after all the steps, so the type change and the
		// appearance update fall inside one batch.
		ChangeBatch batch = new ChangeBatch();
		batch.begin(0);
		owner.setImageType(node, getTargetType());
		owner.updateAppearance();
		// The buttons are rebuilt for the new type while keeping the overlay's current visibility,
		// and the overlay is then laid out and repainted.
		parentOverlay.updateButtons(parentOverlay.isVisible());
		parentOverlay.doLayout();
		parentOverlay.repaint();
		batch.end();
	}
}
