/*
 * Turns session connection events into the controller's pause flag, clearing it on connect and
 * setting it on disconnect; the session argument is ignored, so one listener can serve any
 * session.
 */
package icons;

/**
 * Keeps the task manager in step with its teamwork session: refreshing resumes when the session
 * connects and pauses while it is disconnected.
 */
class SessionListenerImpl implements SessionListener {
   final TaskManagerController controller;

   SessionListenerImpl(TaskManagerController controller) {
      this.controller = controller;
   }

   public void sessionConnected(ServerSession session) {
      controller.setPaused(false);
   }

   public void sessionDisconnected(ServerSession session) {
      controller.setPaused(true);
   }
}
