/*
 * Overlay tray opened by a CreateToolButton; when the superclass close reports a change, the tray
 * resets that button to its idle state.
 */
package icons;

import javax.swing.Icon;

class CreateTool extends OverlayTray
{
	final CreateToolButton button;

	CreateTool(CreateToolButton button, TrayHost editorContext)
	{
		super(editorContext);
		this.button = button;
	}

	@Override
	public boolean close()
	{
		boolean dataChanged = super.close();
		if (dataChanged) {

			// The button's hook runs first, while activeTool still refers to this tray.
			this.button.onFinished(this.button.activeTool);

			removeMouseListener(this.button);
			this.button.updateVisibility();
			this.button.setEnabled(true);
			this.button.updateTooltip(Messages.getInstance());
			this.button.activeTool = null;

			// The icon is turned inactive only when the button itself is not active.
			if (!this.button.isActive()) {

				Icon icon = this.button.getIcon();
				if (icon instanceof ActivatableIcon) {

					((ActivatableIcon)icon).setActive(false);
				}
			}
		}
		return dataChanged;
	}
}
