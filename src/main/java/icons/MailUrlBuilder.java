/*
 * A static-only pass-through that hands all four values unchanged to SupportMail.createLink; the
 * private constructor stops instances.
 */
package icons;

/** Mail links to the support team (see SupportMail, which makes them). */
public class MailUrlBuilder {

	private MailUrlBuilder() {
	}

	/** A mailto link with the subject and body, signed with the name and e-mail address. */
	public static String build(String name, String email, String subject, String body) {
		return SupportMail.createLink(name, email, subject, body);
	}
}
