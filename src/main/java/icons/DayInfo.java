/*
 * Immutable pair of a DayType and a tool tip. The two shared constants cover plain working and
 * non-working days with no tool tip, while each holiday gets its own instance carrying its
 * description.
 */
package icons;

/**
 * What a calendar shows for a day: its kind and, for a holiday, its description as tool tip.
 */
public class DayInfo {

	public static final DayInfo WORKING_DAY = new DayInfo(DayType.WorkingDay, null);

	public static final DayInfo NON_WORKING_DAY = new DayInfo(DayType.NonWorkingDay, null);

	public final DayType type;

	public final String toolTip;

	public DayInfo(DayType type, String toolTip) {
		this.type = type;
		this.toolTip = toolTip;
	}
}
