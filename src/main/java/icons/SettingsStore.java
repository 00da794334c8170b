/*
 * Holds string settings in a Properties table, with typed helpers for booleans, numbers,
 * rectangles and string lists. setValue changes the table under the object's lock, marks the store
 * dirty, schedules one delayed write on a shared daemon timer, and then notifies listeners keyed
 * by the setting name. Every store joins a static list so that the shutdown hook can flush
 * unwritten changes. A store without a file name never writes.
 */
package icons;

import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Settings kept as typed values in a properties file of the application folder. Each change is
 * told to the property change listeners and written to the file shortly after (changes that come
 * together are written once); what is still unwritten at exit is written then. Without a file
 * name the values live in memory only.
 */
public class SettingsStore {
	/**
	 * Milliseconds from the first unwritten change to the write; later changes inside that window
	 * join the same write.
	 */
	private static final long SAVE_DELAY = 500;
	private static final List<SettingsStore> stores = new ArrayList<SettingsStore>();
	/**
	 * Created on the first scheduled save and shared by all stores; guarded by the SettingsStore
	 * class lock.
	 */
	private static Timer timer;

	private final String fileName;
	private final Properties values = new Properties();
	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	/**
	 * Set by every change and cleared only after a successful write, so a failed write is retried
	 * by the next save.
	 */
	private boolean dirty;
	/**
	 * True while a timer task is pending, which keeps a burst of changes to a single task.
	 */
	private boolean saveScheduled;

	static {
		Runtime.getRuntime().addShutdownHook(new Thread("settings-save") {
			@Override
			public void run() {
				saveAll();
			}
		});
	}

	protected SettingsStore(String fileName) {
		this.fileName = fileName;
		load();
		synchronized (stores) {
			stores.add(this);
		}
	}

	/** Writes every store that has unwritten changes. */
	public static void saveAll() {
		SettingsStore[] all;
		synchronized (stores) {
			// The list is copied under its lock, so each store saves under its own lock without
			// holding the list.
			all = stores.toArray(new SettingsStore[stores.size()]);
		}
		for (SettingsStore store : all) {
			store.save();
		}
	}

	public File getFile() {
		return fileName == null ? null : FileNameBuilder.getFile(fileName, false);
	}

	private synchronized void load() {
		File file = getFile();
		// A missing file leaves the table empty; a read error is only logged.
		if (file == null || !file.exists()) {
			return;
		}
		try (InputStream in = new FileInputStream(file)) {
			values.load(in);
		}
		catch (IOException e) {
			ErrorLogger.logError(e);
		}
	}

	/** Writes the values now if there are unwritten changes. */
	public synchronized void save() {
		// Cleared first, so a change made after this point schedules a new write even when this
		// call returns early or fails.
		saveScheduled = false;
		if (!dirty || fileName == null) {
			return;
		}
		File file = FileNameBuilder.getFile(fileName, true);
		try (OutputStream out = new FileOutputStream(file)) {
			values.store(out, null);
			dirty = false;
		}
		catch (IOException e) {
			ErrorLogger.logError(e);
		}
	}

	private synchronized void scheduleSave() {
		dirty = true;
		if (saveScheduled || fileName == null) {
			return;
		}
		saveScheduled = true;
		// Lock order is the store's lock, then the class lock. The daemon timer does not keep the
		// JVM alive; the shutdown hook writes whatever is pending.
		synchronized (SettingsStore.class) {
			if (timer == null) {
				timer = new Timer("settings-save", true);
			}
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					save();
				}
			}, SAVE_DELAY);
		}
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String key, PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(key, listener);
	}

	public void removePropertyChangeListener(String key, PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(key, listener);
	}

	protected void firePropertyChange(String name, Object oldValue, Object newValue) {
		changeSupport.firePropertyChange(name, oldValue, newValue);
	}

	public synchronized boolean contains(String key) {
		return values.containsKey(key);
	}

	/** The stored text of the key, or null. */
	public synchronized String getValue(String key) {
		return values.getProperty(key);
	}

	/** Stores the text (null removes the key) and tells the listeners if it changed. */
	public void setValue(String key, String value) {
		String old;
		synchronized (this) {
			old = values.getProperty(key);
			// Setting an equal value, or removing a key that is absent, returns at once with no
			// write and no event.
			if (value == null ? old == null : value.equals(old)) {
				return;
			}
			if (value == null) {
				values.remove(key);
			}
			else {
				values.setProperty(key, value);
			}
		}
		scheduleSave();
		// The event is fired outside the object's lock, so listeners can call back into the store;
		// null stands for an absent key.
		changeSupport.firePropertyChange(key, old, value);
	}

	protected String getString(String key, String defaultValue) {
		String value = getValue(key);
		return value == null ? defaultValue : value;
	}

	protected void setString(String key, String value) {
		setValue(key, value);
	}

	protected boolean getBoolean(String key, boolean defaultValue) {
		String value = getValue(key);
		// Any text other than "true", in any letter case, reads as false, not as the default.
		return value == null ? defaultValue : Boolean.parseBoolean(value);
	}

	protected void setBoolean(String key, boolean value) {
		setValue(key, String.valueOf(value));
	}

	protected int getInt(String key, int defaultValue) {
		String value = getValue(key);
		if (value != null) {
			try {
				// Surrounding spaces are ignored; text such as "12a" logs a warning and gives the
				// default.
				return Integer.parseInt(value.trim());
			}
			catch (NumberFormatException e) {
				ErrorLogger.warn("Bad number in setting " + key + ": " + value);
			}
		}
		return defaultValue;
	}

	protected void setInt(String key, int value) {
		setValue(key, String.valueOf(value));
	}

	protected double getDouble(String key, double defaultValue) {
		String value = getValue(key);
		if (value != null) {
			try {
				return Double.parseDouble(value.trim());
			}
			catch (NumberFormatException e) {
				ErrorLogger.warn("Bad number in setting " + key + ": " + value);
			}
		}
		return defaultValue;
	}

	protected void setDouble(String key, double value) {
		setValue(key, String.valueOf(value));
	}

	/** A rectangle stored as "x,y,width,height"; null when absent or malformed. */
	protected Rectangle getRectangle(String key) {
		String value = getValue(key);
		if (value == null) {
			return null;
		}
		// Example: " 10, 20,300,400" gives x 10, y 20, width 300, height 400; three parts or a
		// non-number gives null.
		String[] parts = value.split(",");
		if (parts.length != 4) {
			return null;
		}
		try {
			return new Rectangle(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
					Integer.parseInt(parts[2].trim()), Integer.parseInt(parts[3].trim()));
		}
		catch (NumberFormatException e) {
			return null;
		}
	}

	protected void setRectangle(String key, Rectangle value) {
		setValue(key, value == null ? null : value.x + "," + value.y + "," + value.width + "," + value.height);
	}

	/** A list of texts stored one per line; null when absent. */
	protected String[] getStrings(String key) {
		String value = getValue(key);
		if (value == null) {
			return null;
		}
		// An empty stored text reads as an empty array rather than as one empty element.
		if (value.length() == 0) {
			return new String[0];
		}
		// The negative limit keeps trailing empty elements, so a value ending in a newline gives a
		// final empty string.
		return value.split("\n", -1);
	}

	protected void setStrings(String key, String[] value) {
		setValue(key, value == null ? null : String.join("\n", value));
	}
}
