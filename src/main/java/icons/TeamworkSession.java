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

   private final PropertyChangeSupport support = new PropertyChangeSupport(this);
   private volatile boolean active;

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
      support.firePropertyChange("active", old, active);
   }

   public void addPropertyChangeListener(PropertyChangeListener l) {
      support.addPropertyChangeListener(l);
   }

   public void removePropertyChangeListener(PropertyChangeListener l) {
      support.removePropertyChangeListener(l);
   }
}
