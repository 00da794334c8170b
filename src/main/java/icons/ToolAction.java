/*
 * An Action that forwards to whichever of its registered actions is enabled first, in the order
 * they were added. The tool listens to each registered action's "enabled" property, so its own
 * enabled state is always whether at least one of them is enabled. Buttons bound to it follow that
 * state through the usual Action binding. After a forwarded run, the optional observer is told.
 */
package icons;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * A tool of an editor's tool bar (bold, cut, zoom in...). The tool has its own text and icon;
 * the work is done by the actions the editors add to it: when the tool runs, the first of them
 * that is enabled runs, and the tool's observer hears of it. The tool is enabled while one of
 * its actions is, and bound buttons follow that. A tool that is not to be shown (canShow) is
 * left out of tool bars and menus.
 */
public class ToolAction extends AbstractAction {

	/**
	 * The actions that do the work, in the order added; the first enabled one wins both in
	 * findEnabled and in actionPerformed.
	 */
	private final List actions = new ArrayList();

	/**
	 * One shared listener for every registered action; changes to other properties, such as the
	 * name, are ignored.
	 */
	private final PropertyChangeListener delegateListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent event) {
			if ("enabled".equals(event.getPropertyName())) {
				refreshEnabled();
			}
		}
	};

	private boolean shown = true;

	private ToolActionObserver observer;

	public ToolAction() {
		// A tool with no actions starts disabled and turns enabled only when an enabled action is
		// added.
		super.setEnabled(false);
	}

	public ToolAction(String text, Icon icon, String description) {
		super(text, icon);
		putValue(Action.SHORT_DESCRIPTION, description);
		super.setEnabled(false);
	}

	/** Adds an action that does the tool's work (for one editor). */
	public void addAction(Action action) {
		// A null action or one already registered is ignored, so the listener is attached at most
		// once per action.
		if (action != null && !actions.contains(action)) {
			actions.add(action);
			action.addPropertyChangeListener(delegateListener);
			refreshEnabled();
		}
	}

	public void removeAction(Action action) {
		// The listener is detached only when the action was actually registered, and then the
		// enabled state is recomputed.
		if (actions.remove(action)) {
			action.removePropertyChangeListener(delegateListener);
			refreshEnabled();
		}
	}

	/** The actions that do the tool's work, in the order they were added. */
	public Collection getActions() {
		// A snapshot that cannot be modified: later adds or removes do not show in it, and callers
		// cannot change the list through it.
		return Collections.unmodifiableList(new ArrayList(actions));
	}

	/** Whether one of the tool's actions can run now. */
	public boolean canExecute() {
		return findEnabled() != null;
	}

	public boolean canShow() {
		return shown;
	}

	public void setShown(boolean shown) {
		this.shown = shown;
	}

	public void setObserver(ToolActionObserver observer) {
		this.observer = observer;
	}

	public ToolActionObserver getObserver() {
		return observer;
	}

	private Action findEnabled() {
		for (int i = 0; i < actions.size(); i++) {
			Action action = (Action) actions.get(i);
			if (action.isEnabled()) {
				return action;
			}
		}
		return null;
	}

	private void refreshEnabled() {
		super.setEnabled(findEnabled() != null);
	}

	public void actionPerformed(ActionEvent event) {
		Action action = findEnabled();
		if (action != null) {
			action.actionPerformed(event);
			// The observer hears only of runs that reached an action; when none is enabled,
			// nothing happens and it is not told.
			if (observer != null) {
				observer.onAction(this);
			}
		}
	}

	/**
	 * Makes the button run the tool and follow its enabled state, text and icon; the button is
	 * hidden when the tool is not to be shown.
	 */
	public void bindButton(AbstractButton button) {
		button.setAction(this);
		// Visibility is read once here, so a later setShown does not reach buttons that are
		// already bound.
		button.setVisible(canShow());
	}
}
