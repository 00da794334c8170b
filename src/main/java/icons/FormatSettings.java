/*
 * Mutable number display settings, with an integer format built from them on demand.
 */
package icons;

import java.text.NumberFormat;
import java.util.Locale;

/** How a project shows numbers in texts: the locale and whether digits are grouped. */
public class FormatSettings {

	/**
	 * Taken from the JVM default when the settings object is made, not when a format is asked for.
	 */
	private Locale locale = Locale.getDefault();
	private boolean grouping = true;

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public boolean isGrouping() {
		return grouping;
	}

	public void setGrouping(boolean grouping) {
		this.grouping = grouping;
	}

	/** The format of whole numbers under these settings. */
	public NumberFormat integerFormat() {
		// A new format is built on every call, so setting changes show in the next one. For
		// example, 1234567 prints as "1,234,567" for Locale.US with grouping and as "1234567"
		// without.
		NumberFormat format = NumberFormat.getIntegerInstance(locale);
		format.setGroupingUsed(grouping);
		return format;
	}
}
