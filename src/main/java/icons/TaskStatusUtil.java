/*
 * Holds the numeric task and task pool status codes and two rules on them: which task statuses
 * count as locked, and closing the tasks moved into a closed pool. Every member is static and no
 * state is kept.
 */
package icons;

import com.vp.task.model.TWKTask;

/**
 * Rules on task statuses. Task statuses: 0 new, 1 in progress, 2 resolved, 3 closed; task pool
 * (milestone) statuses: 0 open, 1 on hold, 2 closed.
 */
public final class TaskStatusUtil {
   public static final short NEW = 0;
   public static final short IN_PROGRESS = 1;
   public static final short RESOLVED = 2;
   public static final short CLOSED = 3;
   /**
    * This is a pool status, not a task status. It has the same value as RESOLVED, so compare it
    * only against a pool's status.
    */
   public static final short POOL_CLOSED = 2;

   private TaskStatusUtil() {
   }

   /**
    * Whether a task of the status is locked: a closed one always, a resolved one too when
    * resolvedLocked (it waits for verification).
    */
   public static boolean isLocked(short status, boolean resolvedLocked) {
      // For example, status 2 gives false when resolvedLocked is false and true when it is true,
      // while status 3 gives true either way.
      return status == CLOSED || (resolvedLocked && status == RESOLVED);
   }

   /** Tasks moved into a pool of the given status: in a closed pool they are closed too. */
   public static void markChanged(short poolStatus, TWKTask[] tasks) {
      // Open or on-hold pools leave the tasks' statuses as they were. When the pool is closed,
      // every element of tasks is dereferenced, so none may be null.
      if(poolStatus == POOL_CLOSED) {
         for(TWKTask task : tasks) {
            task.setStatus(CLOSED);
         }
      }
   }
}
