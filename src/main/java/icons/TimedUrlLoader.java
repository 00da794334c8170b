/*
 * Loads a URL on a separate thread while the caller waits, up to a timeout. waitForResult starts
 * the thread and waits on this object's monitor until run sets done or the deadline passes; a
 * timeout of 0 means no limit.
 */
package icons;

import java.net.URL;

class TimedUrlLoader implements Runnable {
   private boolean loaded = false;
   private boolean done = false;
   private URL url;
   private LoadCallback callback;
   private long timeoutMillis;

   public TimedUrlLoader(URL url, LoadCallback callback, long timeoutMillis) {
      this.url = url;
      this.callback = callback;
      this.timeoutMillis = timeoutMillis;
   }

   public boolean isLoaded() {
      return loaded;
   }

   public boolean waitForResult() {
      Thread thread = new Thread(this);
      thread.start();
      synchronized(this) {
         try {
            // The deadline is fixed once, so early wakeups only shorten the remaining wait and
            // never extend it: with 5000 ms and a wakeup after 2000 ms, the next wait lasts about
            // 3000 ms.
            long deadline = System.currentTimeMillis() + timeoutMillis;
            while (!done) {
               if (timeoutMillis == 0) {
                  wait();
               } else {
                  long remaining = deadline - System.currentTimeMillis();
                  if (remaining <= 0) {
                     break;
                  }
                  wait(remaining);
               }
            }
         } catch (Exception ex) {
            ErrorLogger.logException(ex);
         }
      }

      // After a timeout the loader thread keeps running; the result is whatever loaded holds at
      // that moment, which is false if loading has not finished.
      return isLoaded();
   }

   public void run() {
      loaded = UrlLoader.load(url, callback);
      synchronized(this) {
         // loaded is written before this lock is taken, so a waiter that sees done under the same
         // lock also sees the final loaded value.
         done = true;
         notifyAll();
      }
   }
}
