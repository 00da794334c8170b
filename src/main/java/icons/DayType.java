/*
 * The three day kinds that DayInfo pairs with an optional tool tip.
 */
package icons;

/**
 * The kind of a calendar day for scheduling: a holiday, a non-working day of the week, or a
 * working day.
 */
public enum DayType {
	Holiday, NonWorkingDay, WorkingDay
}
