/*
 * Classifies calendar days as holiday, non-working or working, from holiday data and a weekly
 * working-day pattern. setVisibleRange loads the months a view shows, and getDayInfo then answers
 * per day from those loaded months.
 */
package icons;

import com.vp.task.model.TWKHolidayMonth;

import java.awt.Component;
import java.util.Calendar;

public class HolidayDayStyler implements LinkFactory {
   private final HolidayCalendar holidays;

   public HolidayDayStyler(Component parent, TaskManagerService service) {
      this.holidays = new HolidayCalendar(parent, service);
   }

   /**
    * Fields 1 and 2 are Calendar.YEAR and Calendar.MONTH, and the month is zero-based, so January
    * 2024 is passed as (2024, 0).
    */
   public void setVisibleRange(Calendar from, Calendar to) {
      int fromYear = from.get(1);
      int fromMonth = from.get(2);
      int toYear = to.get(1);
      int toMonth = to.get(2);
      this.holidays.loadRange(fromYear, fromMonth, toYear, toMonth);
   }

   /**
    * An explicit holiday wins over the weekday rule, so a holiday that falls on a Saturday is
    * reported as Holiday with its text, not as a non-working day.
    */
   public DayInfo getDayInfo(Calendar cal) {
      int year = cal.get(1);
      int month = cal.get(2);
      int day = cal.get(5);
      int dayOfWeek = cal.get(7);
      TWKHolidayMonth monthHolidays = this.holidays.getHolidayMonth(year, month);
      int count;
      if(monthHolidays != null) {
         int[] days = monthHolidays.getDaysOfMonth();
         if(days != null) {
            count = days.length;

            for(int i = 0; i < count; ++i) {
               if(days[i] == day) {
                  // Days and descriptions are parallel arrays: the description for days[i] sits at
                  // the same index i.
                  String description = monthHolidays.getDescriptions()[i];
                  return new DayInfo(DayType.Holiday, description);
               }
            }
         }
      }

      // Days of the week that are not set as working days.
      switch(dayOfWeek) {
      // Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so case 1 is Sunday and case 7
      // is Saturday.
      case 1:
         if(!this.holidays.isSundayWorkingDay()) {
            return DayInfo.NON_WORKING_DAY;
         }
         break;
      case 2:
         if(!this.holidays.isMondayWorkingDay()) {
            return DayInfo.NON_WORKING_DAY;
         }
         break;
      case 3:
         if(!this.holidays.isTuesdayWorkingDay()) {
            return DayInfo.NON_WORKING_DAY;
         }
         break;
      case 4:
         if(!this.holidays.isWednesdayWorkingDay()) {
            return DayInfo.NON_WORKING_DAY;
         }
         break;
      case 5:
         if(!this.holidays.isThursdayWorkingDay()) {
            return DayInfo.NON_WORKING_DAY;
         }
         break;
      case 6:
         if(!this.holidays.isFridayWorkingDay()) {
            return DayInfo.NON_WORKING_DAY;
         }
         break;
      case 7:
         if(!this.holidays.isSaturdayWorkingDay()) {
            return DayInfo.NON_WORKING_DAY;
         }
      }

      // Reached when no holiday matched and the weekday is set as working, including a month with
      // no holiday data loaded.
      return DayInfo.WORKING_DAY;
   }
}
