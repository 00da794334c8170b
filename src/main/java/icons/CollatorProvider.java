/*
 * Gives a language-aware collator for sorting names, created lazily and shared; callers check
 * isEnabled or isAvailable first to fall back to plain ordering.
 */
package icons;

import java.text.Collator;
import java.util.Locale;

/**
 * Language-aware ordering of names (letters of the user's language, case differences weighed
 * last), unless switched off with the system property "collation.disabled".
 */
public class CollatorProvider {
	/**
	 * Created on first getCollator call and kept, so it keeps the default locale of that moment.
	 */
	private static Collator collator;

	private CollatorProvider() {
	}

	/** Names are ordered by the collator rather than by plain character codes. */
	public static boolean isEnabled() {
		// Boolean.getBoolean is true only when the property is set to "true", so ordering is on by
		// default.
		return !Boolean.getBoolean("collation.disabled");
	}

	/** A collator exists for the user's language. */
	public static boolean isAvailable() {
		// False when switched off or when the platform has no collator locales.
		return isEnabled() && Collator.getAvailableLocales().length > 0;
	}

	/** A new collator for the user's language. */
	public static Collator createCollator() {
		// Returns a fresh instance each call, unlike getCollator.
		Collator created = Collator.getInstance(Locale.getDefault());
		created.setStrength(Collator.TERTIARY);
		return created;
	}

	/** The shared collator; Collator is not thread-safe, so it is used on the event thread only. */
	public static synchronized Collator getCollator() {
		if (collator == null) {
			collator = createCollator();
		}
		return collator;
	}
}
