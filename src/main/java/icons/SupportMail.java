/*
 * Static helpers only. getAddress reads the setting on every call and falls back to the default
 * when it is null or empty. createLink appends an optional signature to the body and
 * percent-encodes the subject and body into a mailto link.
 */
package icons;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Links that open a mail to the support team in the user's mail program, with the subject and
 * text filled in. The address is the "support.mail" application setting (by default a local
 * address, as there is no support team behind this build).
 */
public class SupportMail {

	public static final String ADDRESS_KEY = "support.mail";

	public static final String DEFAULT_ADDRESS = "support@localhost";

	private SupportMail() {
	}

	/** The support address. */
	public static String getAddress() {
		String address = AppContext2.getInstance().getApplicationSettings().getValue(ADDRESS_KEY);
		return address == null || address.length() == 0 ? DEFAULT_ADDRESS : address;
	}

	/**
	 * A mailto link with the subject and the body, signed with the user's name and e-mail
	 * address when given.
	 */
	public static String createLink(String userName, String email, String subject, String body) {
		StringBuilder text = new StringBuilder(body == null ? "" : body);
		if (userName != null && userName.length() > 0) {
			text.append("\n\n").append(userName);
			// The e-mail is added only after a name, and it is left out when it equals the name.
			// With an e-mail but no name, nothing is signed. Example: name n and e-mail e add a
			// blank line, then n <e>.
			if (email != null && email.length() > 0 && !email.equals(userName)) {
				text.append(" <").append(email).append('>');
			}
		}
		return "mailto:" + getAddress() + "?subject=" + encode(subject) + "&body=" + encode(text.toString());
	}

	private static String encode(String text) {
		try {
			// URLEncoder applies form encoding, which turns spaces into +. Mailto links use
			// percent-encoding, where + is not a space, so each + becomes %20: "a b" becomes
			// a%20b. A null subject or body encodes as empty.
			return URLEncoder.encode(text == null ? "" : text, "UTF-8").replace("+", "%20");
		}
		catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch only wraps the checked
			// exception.
			throw new IllegalStateException(e);
		}
	}
}
