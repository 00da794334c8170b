/*
 * A daemon thread waits on the instance monitor, so resume and shutdown can wake it early. It
 * calls the service outside the lock, so pause and resume never wait on the network. Each round
 * fetches a refresh result and posts it to the event thread, where it is applied only if task data
 * and the main view still exist. Interruption or shutdown ends the loop.
 */
package icons;

import com.vp.task.model.TWKTaskManagerRefreshResult;

import javax.swing.SwingUtilities;

/**
 * Asks the task server what changed, every INTERVAL milliseconds while not paused, and applies the
 * answer on the event thread. Failures are logged and the next round tries again.
 */
class RefreshThread implements Runnable {
   static final long INTERVAL = 30000L;

   final TaskManagerController controller;
   private boolean paused;
   private boolean stopped;
   private final Thread thread;

   RefreshThread(TaskManagerController controller) {
      this.controller = controller;
      this.thread = new Thread(this, "Task manager refresh");
      // A daemon thread, so a running refresher does not keep the application alive.
      thread.setDaemon(true);
   }

   public void start() {
      thread.start();
   }

   /**
    * Does not notify, so it takes effect after the current wait: the thread finishes the interval,
    * then blocks until resumed.
    */
   public synchronized void pause() {
      paused = true;
   }

   /** Resumes and refreshes at once rather than after the rest of the interval. */
   public synchronized void resume() {
      paused = false;
      notifyAll();
   }

   public synchronized boolean isPaused() {
      return paused;
   }

   public synchronized void shutdown() {
      stopped = true;
      notifyAll();
   }

   public void run() {
      while(true) {
         synchronized(this) {
            try {
               wait(INTERVAL);
            }
            catch(InterruptedException e) {
               return;
            }
            // A loop, not an if, so a wake-up that leaves the thread still paused makes it wait
            // again unless it was stopped.
            while(paused && !stopped) {
               try {
                  wait();
               }
               catch(InterruptedException e) {
                  return;
               }
            }
            if(stopped) {
               return;
            }
         }
         TaskManagerService service = controller.getTaskManager();
         // With no service yet, this round is skipped and the thread waits another interval.
         if(service == null) {
            continue;
         }
         try {
            final TWKTaskManagerRefreshResult result = service.refresh();
            if(result != null) {
               SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                     if(controller.getTaskData() != null && controller.getMainView() != null) {
                        controller.applyRefresh(result);
                     }
                  }
               });
            }
         }
         catch(ServiceException e) {
            ErrorLogger.log(e);
         }
      }
   }
}
