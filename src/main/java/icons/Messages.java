/*
 * Looks up interface text by its English wording. One shared instance loads the icons.messages
 * bundle for the default locale. lookup maps a key to its translation, or back to itself when
 * there is none, and getString fills in arguments with MessageFormat. The many one-line methods
 * are aliases that all end in getString.
 */
package icons;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Text lookup for the user interface. The key is the English text itself: a translation bundle
 * (icons/messages*.properties) may map it to another text; without one the key is shown as it is.
 * {0}-style arguments are filled in with MessageFormat.
 */
public class Messages {
	/** The title of the program's message dialogs. */
	public static final String DIALOG_TITLE = ProductInfo.getProductName();

	private static final String BUNDLE_NAME = "icons.messages";
	/**
	 * Created on the first getInstance call; the default locale at that moment stays in use from
	 * then on.
	 */
	private static Messages instance;

	private final ResourceBundle bundle;

	/**
	 * Protected so a subclass can supply its own bundle, or null for no translations.
	 */
	protected Messages(ResourceBundle bundle) {
		this.bundle = bundle;
	}

	public static synchronized Messages getInstance() {
		if (instance == null) {
			instance = new Messages(loadBundle(Locale.getDefault()));
		}
		return instance;
	}

	public static Messages getDefault() {
		return getInstance();
	}

	public static Messages get() {
		return getInstance();
	}

	private static ResourceBundle loadBundle(Locale locale) {
		try {
			return ResourceBundle.getBundle(BUNDLE_NAME, locale);
		}
		catch (MissingResourceException e) {
			// A missing bundle is not an error: lookup then returns every key as it is.
			return null;
		}
	}

	/** The translated text of the key, or the key itself when there is no translation. */
	protected String lookup(String key) {
		if (key == null) {
			// A null key yields null, and getString returns that null without formatting.
			return null;
		}
		if (bundle != null) {
			try {
				return bundle.getString(key);
			}
			catch (MissingResourceException e) {
				// not translated: the key is the English text
			}
		}
		return key;
	}

	/** Looks the key up and fills in its {0}-style arguments (none given: the text stays as it is). */
	public String getString(String key, Object... args) {
		String text = lookup(key);
		if (text == null || args == null || args.length == 0) {
			// With no arguments the text is returned raw, so single quotes stay single and braces
			// stay as written.
			return text;
		}
		// A single quote in the English text is an apostrophe, not a MessageFormat quote.
		MessageFormat format = new MessageFormat(text.replace("'", "''"), Locale.getDefault());
		// "Can't open {0}" with "a.txt" becomes "Can''t open {0}" and formats to "Can't open
		// a.txt". Left undoubled, the quote would hide the placeholder. Numbers and dates follow
		// the default locale.
		return format.format(args);
	}

	public String get(String key, Object... args) {
		// get, translate, getMessage, format, getText, localize, text and message all behave
		// exactly like getString.
		return getString(key, args);
	}

	public String translate(String key, Object... args) {
		return getString(key, args);
	}

	public String getMessage(String key, Object... args) {
		return getString(key, args);
	}

	public String format(String key, Object... args) {
		return getString(key, args);
	}

	public String getText(String key, Object... args) {
		return getString(key, args);
	}

	public String localize(String key, Object... args) {
		return getString(key, args);
	}

	public String text(String key, Object... args) {
		return getString(key, args);
	}

	public String message(String key, Object... args) {
		return getString(key, args);
	}
}
