/*
 * Keeps the main window's commands in one map guarded by this object's monitor, plus a description
 * value whose changes are fired to listeners. getAction fills a missing id with an
 * UnavailableCommand, so later lookups of that id get the same object. updateCommands walks a copy
 * of the map. The project is never stored here; it is read from AppState on each call.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

/**
 * The context of the main window that its menus, ribbon and status bar work with: the commands
 * registered by id ("c1" undo, "c2" redo, ...), the open project (see AppState) and the item
 * whose description the window shows. Listeners hear "description" when that item changes.
 */
public class ProjectContext2 implements StatusContext {
	public static final String DESCRIPTION_PROPERTY = "description";

	/**
	 * Keyed by command id. Values may be of any type; the methods below use only ActionHandler2,
	 * AbstractCommand and ValueSource entries.
	 */
	private final Map<String, Object> commands = new HashMap<String, Object>();
	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	private final DescriptionBinding descriptionBinding = new DescriptionBinding() {
		private Object value;

		@Override
		public void setValue(Object newValue) {
			Object old;
			// The swap is guarded by the binding's own monitor, and the event is fired after that
			// lock is released, so listeners never run while holding it. PropertyChangeSupport
			// sends no event when old and new values are equal and non-null.
			synchronized (this) {
				old = value;
				value = newValue;
			}
			changeSupport.firePropertyChange(DESCRIPTION_PROPERTY, old, newValue);
		}

		@Override
		public synchronized Object getValue() {
			return value;
		}
	};

	public ProjectContext2() {
	}

	/** Registers the command under its id, replacing any earlier one. */
	public synchronized void registerCommand(String id, Object command) {
		commands.put(id, command);
	}

	/** The command registered under the id, or null. */
	public synchronized Object getCommand(String id) {
		return commands.get(id);
	}

	/**
	 * The command registered under the key when it is an ActionHandler2; a key without a command
	 * gets an {@link UnavailableCommand} (shown disabled), null only for a null key.
	 */
	public synchronized ActionHandler2 getAction(String key) {
		if (key == null) {
			return null;
		}
		Object command = getCommand(key);
		if (command == null) {
			command = new UnavailableCommand(key);
			// The placeholder is stored, so later calls for this key return the same object and
			// updateCommands reaches it too.
			commands.put(key, command);
		}
		// An entry of any other type gives null.
		return command instanceof ActionHandler2 ? (ActionHandler2) command : null;
	}

	/** Tells every registered command that its state (enabled, value) may have changed. */
	public void updateCommands() {
		Object[] all;
		synchronized (this) {
			// The values are copied under the lock and the loop runs unlocked, so an update that
			// registers or looks up commands cannot change the map while it is being walked.
			all = commands.values().toArray();
		}
		for (Object command : all) {
			if (command instanceof AbstractCommand) {
				((AbstractCommand) command).update();
			} else if (command instanceof ValueSource) {
				((ValueSource) command).update();
			}
		}
	}

	/** Same as getAction. */
	public ActionHandler2 getActionHandler(String key) {
		return getAction(key);
	}

	@Override
	public Project getProject() {
		// Read again on every call, so it always follows the project AppState holds now.
		return AppState.getInstance().getProject();
	}

	public StatusContext getStatusContext() {
		return this;
	}

	@Override
	public DescriptionBinding getDescriptionBinding() {
		return descriptionBinding;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}
}
