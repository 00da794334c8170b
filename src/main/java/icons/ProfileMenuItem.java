/*
 * Popup menu entry labelled with a profile's nickname; it keeps the profile so the click handler
 * knows which one was chosen.
 */
package icons;

import org.pushingpixels.flamingo.api.common.JCommandMenuButton;

class ProfileMenuItem extends JCommandMenuButton {
	private final ProfileElement profile;
	final ProfileButton owner;

	public ProfileMenuItem(ProfileButton owner, ProfileElement profile) {
		super(profile.getNickname(), null);
		this.owner = owner;
		this.profile = profile;
	}

	public ProfileElement getProfile() {
		return profile;
	}
}
