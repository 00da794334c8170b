/*
 * Deferred step run after loading, with the profile and the XML element it was read from.
 */
package icons;

/**
 * Gives a profile read from a file older than 6.2.0 the profile diagram that later versions keep
 * as its sub-diagram, once everything is read. A profile without a name takes the name the file
 * gives, so that the diagram made for it is named too.
 */
public class ProfileFix implements ModelFix {
	private final ProfileElement profile;
	private final XmlElement xml;

	public ProfileFix(ProfileElement profile, XmlElement xml) {
		this.profile = profile;
		this.xml = xml;
	}

	@Override
	public void apply(FixSession session, RuleContext rule) {
		// The name must be set first, because getProfileDiagram names a new diagram after the
		// profile, and an unnamed profile would give an unnamed diagram.
		if (profile.getName() == null && xml != null) {
			String name = xml.getAttribute("Name", null);
			if (name != null) {
				profile.setName(name);
			}
		}
		// A diagram is made only when none exists, so running the fix twice adds nothing.
		profile.getProfileDiagram(true);
	}
}
