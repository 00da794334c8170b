/*
 * Static date helpers for the task manager. They add whole days and find the local start of a day
 * with Calendar. They also set one reminder offset on many TWKTaskDetail objects and work out when
 * a detail's reminder falls due from its due date.
 */
package icons;

import com.vp.task.model.TWKTaskDetail;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic of the task manager: whole days added to an instant, the start of a day, and the
 * reminder offset of task details.
 */
public final class DateUtils {
   private DateUtils() {
   }

   /** The same time of day, days later (earlier for a negative count), across month ends and DST. */
   public static Date addDays(Date date, int days) {
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      cal.add(Calendar.DAY_OF_MONTH, days);
      return cal.getTime();
   }

   /** Midnight (00:00:00.000, local time) of the day holding the date. */
   public static Date startOfDay(Date date) {
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      cal.set(Calendar.HOUR_OF_DAY, 0);
      cal.set(Calendar.MINUTE, 0);
      cal.set(Calendar.SECOND, 0);
      cal.set(Calendar.MILLISECOND, 0);
      return cal.getTime();
   }

   /** Gives every detail the reminder offset, in minutes before its due date. */
   public static void setRemindBefore(int minutes, TWKTaskDetail[] details) {
      for(TWKTaskDetail detail : details) {
         // Null entries in the array are skipped, but a null array throws.
         if(detail != null) {
            detail.setRemindBefore(minutes);
         }
      }
   }

   /** When the reminder of a detail is due: its due date less the offset, or null without one. */
   public static Date getRemindTime(TWKTaskDetail detail) {
      Long due = detail.getBasicInfo() == null ? null : detail.getBasicInfo().getDueDate();
      // The offset in minutes times 60000 gives milliseconds in long arithmetic. For example, an
      // offset of 30 puts the reminder 1,800,000 ms before the due date.
      return due == null ? null : new Date(due.longValue() - detail.getRemindBefore() * 60000L);
   }
}
