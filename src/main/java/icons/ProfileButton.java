/*
 * Popup-only ribbon button for profiles: it looks up two actions from the context and hands them,
 * with the project, to a ProfilePopupCallback that builds the menu.
 */
package icons;

import org.pushingpixels.flamingo.api.common.JCommandButton;

/**
 * Simple button with a popup for profiles.
 */
class ProfileButton extends JCommandButton {
	public ProfileButton(ProjectContext2 context) {
		super(Messages.getInstance().getString("Profile"), new ProfileIcon());
		final ActionHandler2 viewAction = context.getAction("e109");
		final ActionHandler2 createAction = context.getAction("e100");
		setPopupCallback(new ProfilePopupCallback(this, viewAction, createAction, context.getProject()));
		setFocusable(false);
		setCommandButtonKind(JCommandButton.CommandButtonKind.POPUP_ONLY);
	}
}
