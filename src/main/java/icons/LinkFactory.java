package icons;

import java.util.Calendar;

/**
 * Tells a date chooser what kind each day is (holiday, non-working or working), so it can style
 * the days; the chooser first says which months it shows, so their days can be looked up.
 */
public interface LinkFactory {

	/** The chooser shows the months from the first date to the second. */
	void setVisibleRange(Calendar from, Calendar to);

	/** The kind of the day; never null. */
	DayInfo getDayInfo(Calendar day);
}
