/*
 * Renders an exception's stack trace as a String by printing it into a StringWriter. A
 * WrappedException is unwrapped one level, so its cause's trace is printed instead.
 */
package icons;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionFormatter {
   public static String formatStackTrace(Exception ex) {
      StringWriter stringWriter = new StringWriter();

      PrintWriter printWriter = new PrintWriter(stringWriter);

      Throwable cause = ex;
      if (cause instanceof WrappedException) {
         cause = ex.getCause();
      }

      cause.printStackTrace(printWriter);

      printWriter.close();

      return stringWriter.toString();
   }
}
