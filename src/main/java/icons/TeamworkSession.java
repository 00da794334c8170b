/*
 * A singleton that holds the session flag and the current server session and tells two kinds of
 * listeners about them. PropertyChangeListeners hear "active" and "refresh" changes, and Startable
 * login listeners hear each replacement of the server session. The fields are volatile and the
 * login listeners sit in a copy-on-write list, so other threads see the latest values and
 * listeners can be added or removed while others are being told. The query methods copy
 * serverSession into a local first, so a concurrent setServerSession cannot make it null between
 * the check and the use.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Whether the IDE integration is currently working in a teamwork session: set active when the
 * teamwork client is opened after connecting, and inactive once a project was opened or a model
 * selection was shown from the IDE. Listeners hear of every change of the "active" property.
 */
public final class TeamworkSession {
   private static final TeamworkSession INSTANCE = new TeamworkSession();

   /**
    * Fires on the calling thread, so listeners run before the setter returns.
    */
   private final PropertyChangeSupport support = new PropertyChangeSupport(this);
   private volatile boolean active;
   private volatile ServerSession serverSession;
   private final java.util.List<Startable> loginListeners = new java.util.concurrent.CopyOnWriteArrayList<Startable>();

   private TeamworkSession() {
   }

   public static TeamworkSession getInstance() {
      return INSTANCE;
   }

   public boolean isActive() {
      return active;
   }

   public void setActive(boolean active) {
      boolean old = this.active;
      this.active = active;
      // PropertyChangeSupport skips the event when the old and new values are equal, so setting
      // the current value notifies no one.
      support.firePropertyChange("active", old, active);
   }

   /** Switches the teamwork session on or off (the teamwork command of the main window). */
   public void toggleTeamwork() {
      setActive(!active);
   }

   /**
    * Asks the listeners to bring their teamwork state up to date: they hear a "refresh" change
    * carrying the current active state.
    */
   public void refreshTeamwork() {
      // The null old value makes this event fire every time, even when the active state is
      // unchanged, unlike setActive.
      support.firePropertyChange(new java.beans.PropertyChangeEvent(this, "refresh", null, Boolean.valueOf(active)));
   }

   public void addPropertyChangeListener(PropertyChangeListener l) {
      support.addPropertyChangeListener(l);
   }

   public void removePropertyChangeListener(PropertyChangeListener l) {
      support.removePropertyChangeListener(l);
   }

   /** The session with the teamwork server, or null while none is open. */
   public ServerSession getServerSession() {
      return serverSession;
   }

   public void setServerSession(ServerSession serverSession) {
      this.serverSession = serverSession;
      // Listeners are told on every call, even when the same session or null is set again.
      for (Startable listener : loginListeners) {
         listener.onLoginChanged();
      }
   }

   /** Tells the listener when the session, and with it the login, changes (see setServerSession). */
   public void addLoginListener(Startable listener) {
      loginListeners.add(listener);
   }

   public void removeLoginListener(Startable listener) {
      loginListeners.remove(listener);
   }

   /** The connection of the session with the server, or null while there is none. */
   public ServerConnection getConnection() {
      ServerSession session = serverSession;
      return session == null ? null : session.getConnection();
   }

   /** Whether the user is logged in to the teamwork server. */
   public boolean isLoggedIn() {
      ServerSession session = serverSession;
      return session != null && session.isLoggedIn();
   }

   /** Whether the connected server offers task management. */
   public boolean isTasifierSupported() {
      ServerSession session = serverSession;
      // A session that exists but is not connected counts as unsupported.
      if(session == null || !session.isConnected()) {
         return false;
      }
      ServerConnection connection = session.getConnection();
      // Only a TaskServerConnection offers the task manager service; any other connection type
      // answers false.
      if(!(connection instanceof TaskServerConnection)) {
         return false;
      }
      TaskManagerService service = ((TaskServerConnection) connection).getTaskManagerService();
      return service != null && service.isTasifierSupported();
   }
}
