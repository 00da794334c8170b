/*
 * Caches the server's holiday months under a single month index, along with the weekly working-day
 * flags, and fetches both lazily through loadRange. Queries only read the cache: getHolidayMonth
 * gives null for a month never loaded, and the day getters read workingDays from Sunday at 0 to
 * Saturday at 6. A service failure is logged every time but shown in a dialog only the first time.
 */
package icons;

import com.vp.task.model.TWKHolidayMonth;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

/**
 * The holidays and working days of the task server, loaded month by month and kept once loaded.
 * Until the working days are known, Monday to Friday count as working days. Load failures are
 * logged and shown once over the parent component.
 */
public class HolidayCalendar {
   private final Component parent;
   private final TaskManagerService service;
   private final Map<Integer, TWKHolidayMonth> months = new HashMap<Integer, TWKHolidayMonth>();
   /**
    * Replaced only by a server answer of exactly seven flags; any other answer keeps these
    * defaults.
    */
   private boolean[] workingDays = { false, true, true, true, true, true, false };
   private boolean workingDaysLoaded;
   private boolean errorShown;

   public HolidayCalendar(Component parent, TaskManagerService service) {
      this.parent = parent;
      this.service = service;
   }

   private static int key(int year, int month) {
      // Months count from 0, so year 10 month 11 gives 10*12+11 = 131, and /12 and %12 give the
      // year and month back.
      return year * 12 + month;
   }

   /** Loads the months of the range (months from 0) that are not loaded yet, in one request. */
   public void loadRange(int fromYear, int fromMonth, int toYear, int toMonth) {
      if(service == null) {
         return;
      }
      int from = key(fromYear, fromMonth);
      int to = key(toYear, toMonth);
      // Only loaded months at either end of the range are trimmed; a loaded month between unloaded
      // ones is fetched again and replaced.
      while(from <= to && months.containsKey(from)) {
         from++;
      }
      while(to >= from && months.containsKey(to)) {
         to--;
      }
      try {
         // Fetched once, before the empty-range return, so the first call loads the flags even
         // when every month is cached. If the call throws, the flag stays false and the next call
         // retries.
         if(!workingDaysLoaded) {
            boolean[] days = service.getWorkingDays();
            if(days != null && days.length == 7) {
               workingDays = days;
            }
            workingDaysLoaded = true;
         }
         if(from > to) {
            return;
         }
         TWKHolidayMonth[] loaded = service.getHolidays(from / 12, from % 12, to / 12, to % 12);
         // months the server does not list have no holidays
         for(int k = from; k <= to; k++) {
            TWKHolidayMonth empty = new TWKHolidayMonth();
            empty.setYear(k / 12);
            empty.setMonth(k % 12);
            empty.setDaysOfMonth(new int[0]);
            empty.setDescriptions(new String[0]);
            months.put(k, empty);
         }
         if(loaded != null) {
            for(TWKHolidayMonth month : loaded) {
               months.put(key(month.getYear(), month.getMonth()), month);
            }
         }
      }
      catch(ServiceException e) {
         // On failure the months stay unloaded, so a later call asks again.
         ErrorLogger.log(e);
         if(!errorShown) {
            errorShown = true;
            Dialogs.showError(parent, e.getMessage(), "Tasifier", JOptionPane.ERROR_MESSAGE);
         }
      }
   }

   /** The holidays of a loaded month, or null when it is not loaded. */
   public TWKHolidayMonth getHolidayMonth(int year, int month) {
      return months.get(key(year, month));
   }

   public boolean isSundayWorkingDay() {
      return workingDays[0];
   }

   public boolean isMondayWorkingDay() {
      return workingDays[1];
   }

   public boolean isTuesdayWorkingDay() {
      return workingDays[2];
   }

   public boolean isWednesdayWorkingDay() {
      return workingDays[3];
   }

   public boolean isThursdayWorkingDay() {
      return workingDays[4];
   }

   public boolean isFridayWorkingDay() {
      return workingDays[5];
   }

   public boolean isSaturdayWorkingDay() {
      return workingDays[6];
   }
}
