/*
 * Immutable pair of a locale and a font size; every constructor except the two-argument one uses
 * the JVM's default locale.
 */
package icons;

import java.util.Locale;

/**
 * How texts are formatted for a document: the locale and the font size of the text. A story
 * project's settings give the font size its stories are shown with.
 */
public class LocaleInfo {

	/** The font size used where no project gives one. */
	public static final int DEFAULT_FONT_SIZE = 12;

	private final Locale locale;

	private final int fontSize;

	public LocaleInfo() {
		this(Locale.getDefault(), DEFAULT_FONT_SIZE);
	}

	/** The style of the stories of the project whose settings info holds; the default when null. */
	public LocaleInfo(UeXcelerInfo info) {
		// A null info or a font size of zero or less falls back, so a setting of 0 or -1 gives
		// DEFAULT_FONT_SIZE of 12.
		this(Locale.getDefault(), info != null && info.getFontSize() > 0 ? info.getFontSize() : DEFAULT_FONT_SIZE);
	}

	public LocaleInfo(Locale locale, int fontSize) {
		this.locale = locale;
		this.fontSize = fontSize;
	}

	public Locale getLocale() {
		return locale;
	}

	public int getFontSize() {
		return fontSize;
	}
}
