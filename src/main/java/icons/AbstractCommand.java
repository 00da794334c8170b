/*
 * Holds the shared state of a command (text, description, icon, mnemonic, enabled flag) and sends
 * a refresh to every registered Refreshable whenever a setter runs or update is called. The entry
 * points executeDefault and executeAlternate both go through execute, which is paired with
 * perform; a subclass overrides one of the pair. Observers are stored once each under the object's
 * lock, and notification works on a copy taken under that lock.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

/**
 * Base of the application's commands. A command keeps its text, description, icon, mnemonic and
 * enabled state, and refreshes its observers when they change or when update is called.
 * Subclasses do their work in perform or execute (the same step under two names) and may work
 * out isEnabled themselves.
 */
public abstract class AbstractCommand implements ActionHandler2 {
	/**
	 * Raw list of Refreshable, guarded by this object's monitor; only addObserver and
	 * removeObserver change it, and fireChanged copies it.
	 */
	private final List observers = new ArrayList();
	private String text;
	private String description;
	private Icon icon;
	private char mnemonic;
	private boolean enabled = true;

	public void execute() {
		// execute and perform call each other, so a subclass must override at least one of them;
		// with neither overridden the two calls recurse until the stack overflows.
		perform();
	}

	public void perform() {
		execute();
	}

	public void executeDefault() {
		execute();
	}

	public void executeAlternate() {
		execute();
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		// Every setter notifies the observers, even when the new value equals the old one.
		fireChanged();
	}

	/**
	 * The label of the command; subclasses may work it out in getLabel.
	 */
	public String getText() {
		// Goes through getLabel, so a subclass that overrides getLabel also changes the text and
		// the tooltip fallback.
		return getLabel();
	}

	public String getLabel() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		fireChanged();
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
		fireChanged();
	}

	/**
	 * The description, or the text when there is none.
	 */
	public String getTooltip() {
		String description = getDescription();
		// Only null falls back to the text; an empty description is returned as it is.
		return description != null ? description : getText();
	}

	public Icon getIcon() {
		return icon;
	}

	public void setIcon(Icon icon) {
		this.icon = icon;
		fireChanged();
	}

	public char getMnemonic() {
		return mnemonic;
	}

	public void setMnemonicChar(char mnemonic) {
		this.mnemonic = mnemonic;
		fireChanged();
	}

	public synchronized void addObserver(Refreshable observer) {
		// Null observers and observers already in the list (by equals) are ignored, so an observer
		// added twice is refreshed once per change.
		if (observer != null && !observers.contains(observer)) {
			observers.add(observer);
		}
	}

	public synchronized void removeObserver(Refreshable observer) {
		observers.remove(observer);
	}

	public void addListener(Refreshable observer) {
		addObserver(observer);
	}

	public void removeListener(Refreshable observer) {
		removeObserver(observer);
	}

	/**
	 * Tells the observers that the command's state (enabled, text...) may have changed.
	 */
	public void update() {
		fireChanged();
	}

	public void updateState() {
		update();
	}

	protected void fireChanged() {
		Refreshable[] all;
		synchronized (this) {
			// The copy is made under the lock and refresh runs outside it, so an observer may add
			// or remove observers during refresh without a ConcurrentModificationException; such a
			// change takes effect from the next notification.
			all = (Refreshable[]) observers.toArray(new Refreshable[observers.size()]);
		}
		for (int i = 0; i < all.length; i++) {
			all[i].refresh();
		}
	}
}
