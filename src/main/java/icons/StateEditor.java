/*
 * Keeps a Swing list of StateElement values as an ordered list, edited with move-up, move-down and
 * remove buttons and fed from outside through selectState. Every change goes through fireChanges,
 * which sends each listener the states before and after, plus the current selection and scroll
 * status. activate snapshots the baseline that stopEditing(false) restores. restoreStatus reloads
 * the list without firing and also resets the baseline. Moving and removing work only between
 * activate and deactivate or stopEditing, while selectState adds states whether or not the editor
 * is active.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Editor of the states a storyboard plays, in order. Each edit (a state selected into the
 * storyboard, removed or moved) is reported to the editor listeners with the states before and
 * after it. Edits are accepted while the editor is active; stopping without commit rolls back to
 * the states it had when it was activated. Created by {@link EditorOptions#createEditor(String)}.
 */
public class StateEditor {
	/**
	 * Keys under which getStatus stores the selection and scroll offset and restoreStatus reads
	 * them back.
	 */
	static final String SELECTED_INDEX = "selectedIndex";
	static final String SCROLL_Y = "scrollY";

	private final JPanel component = new JPanel(new BorderLayout());
	private final DefaultListModel model = new DefaultListModel();
	private final JList list = new JList(model);
	private final JScrollPane scrollPane = new JScrollPane(list);
	private final JButton upButton;
	private final JButton downButton;
	private final JButton removeButton;
	private final List<EditorChangeListener> listeners = new ArrayList<EditorChangeListener>();
	/**
	 * The states held when editing began, or when the list was last restored or stopped;
	 * stopEditing(false) puts them back.
	 */
	private StateElement[] baseline = new StateElement[0];
	private boolean active;

	public StateEditor(String title) {
		Messages messages = Messages.getInstance();
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setCellRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList l, Object value, int index, boolean selected, boolean focus) {
				// Each state is shown by its nickname; other values render as they are.
				Object text = value instanceof StateElement ? ((StateElement) value).getNickname() : value;
				return super.getListCellRendererComponent(l, text, index, selected, focus);
			}
		});
		upButton = new JButton(messages.translate("Move Up"));
		upButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				moveSelected(-1);
			}
		});
		downButton = new JButton(messages.translate("Move Down"));
		downButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				moveSelected(1);
			}
		});
		removeButton = new JButton(messages.translate("Remove"));
		removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				removeSelected();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(upButton);
		buttons.add(downButton);
		buttons.add(removeButton);
		component.add(new JLabel(title), BorderLayout.NORTH);
		component.add(scrollPane, BorderLayout.CENTER);
		component.add(buttons, BorderLayout.SOUTH);
		// The buttons start disabled because the editor starts inactive.
		setButtonsEnabled(false);
	}

	public Component getComponent() {
		return component;
	}

	public void addEditorListener(EditorChangeListener listener) {
		listeners.add(listener);
	}

	public void removeEditorListener(EditorChangeListener listener) {
		listeners.remove(listener);
	}

	/** The states in the editor's order. */
	public StateElement[] getStates() {
		// Copies into a new array, so the baseline and callers keep a snapshot that later list
		// edits do not change.
		StateElement[] states = new StateElement[model.size()];
		model.copyInto(states);
		return states;
	}

	/** Selects the state, adding it at the end (an edit) when the storyboard does not play it yet. */
	public void selectState(StateElement state) {
		if (state == null) {
			return;
		}
		// A state already in the list is not added again: it is only selected, and no change is
		// fired. Adding happens even while inactive.
		if (!model.contains(state)) {
			StateElement[] old = getStates();
			model.addElement(state);
			// Fired before showState moves the selection, so the status sent to listeners still
			// carries the previous selection index.
			fireChanges(old);
		}
		showState(state);
	}

	/** Selects the state and scrolls to it, when the editor holds it. */
	public void showState(StateElement state) {
		int index = model.indexOf(state);
		if (index >= 0) {
			list.setSelectedIndex(index);
			list.ensureIndexIsVisible(index);
		}
	}

	/** Shows the states (no edit) and restores the selection and scroll position of the status. */
	public void restoreStatus(EditorStatus status, StateElement[] states) {
		// The list is replaced without notifying listeners, and the baseline follows the new
		// states.
		model.clear();
		for (StateElement state : states) {
			model.addElement(state);
		}
		baseline = getStates();
		// A saved -1, or an index past the end when fewer states came back, leaves nothing
		// selected after the clear.
		int index = status.getInt(SELECTED_INDEX, -1);
		if (index >= 0 && index < model.size()) {
			list.setSelectedIndex(index);
		}
		// Only y is taken from the status; without a saved value the current visible y is kept, so
		// the list does not scroll.
		Rectangle view = list.getVisibleRect();
		view.y = status.getInt(SCROLL_Y, view.y);
		list.scrollRectToVisible(view);
	}

	/** The selection and scroll position, for reopening the editor as it is. */
	public EditorStatus getStatus() {
		EditorStatus status = new EditorStatus();
		status.setInt(SELECTED_INDEX, list.getSelectedIndex());
		// The scroll offset is the viewport's view position y, in list coordinates.
		status.setInt(SCROLL_Y, scrollPane.getViewport().getViewPosition().y);
		return status;
	}

	/** Starts accepting edits; stopping without commit returns to the states held now. */
	public void activate() {
		active = true;
		baseline = getStates();
		setButtonsEnabled(true);
	}

	public void deactivate() {
		active = false;
		setButtonsEnabled(false);
	}

	/**
	 * Ends editing. With commit the edits made since activation stay; without it the states go back
	 * to those held at activation, reported as one more edit.
	 */
	public void stopEditing(boolean commit) {
		// Rolling back clears and refills the list, then reports the whole swap as one change from
		// the edited states to the baseline.
		if (!commit) {
			StateElement[] old = getStates();
			model.clear();
			for (StateElement state : baseline) {
				model.addElement(state);
			}
			fireChanges(old);
		}
		// After a commit the kept edits become the point that any later rollback returns to.
		baseline = getStates();
		active = false;
		setButtonsEnabled(false);
	}

	public void dispose() {
		listeners.clear();
		model.clear();
		component.removeAll();
	}

	/**
	 * offset is -1 for up and 1 for down; with 3 states and the last selected, down gives target 3
	 * and nothing happens.
	 */
	void moveSelected(int offset) {
		int index = list.getSelectedIndex();
		int target = index + offset;
		if (!active || index < 0 || target < 0 || target >= model.size()) {
			return;
		}
		StateElement[] old = getStates();
		// Removing first and then inserting at the target shifts the others; moving index 1 by -1
		// swaps the first two states.
		Object state = model.remove(index);
		model.add(target, state);
		// The selection follows the moved state, so repeated clicks keep moving the same state.
		list.setSelectedIndex(target);
		fireChanges(old);
	}

	void removeSelected() {
		int index = list.getSelectedIndex();
		if (!active || index < 0) {
			return;
		}
		StateElement[] old = getStates();
		// The selection is not moved to a neighbour here; what stays selected is left to the list.
		model.remove(index);
		fireChanges(old);
	}

	private void setButtonsEnabled(boolean enabled) {
		upButton.setEnabled(enabled);
		downButton.setEnabled(enabled);
		removeButton.setEnabled(enabled);
	}

	private void fireChanges(StateElement[] old) {
		StateElement[] now = getStates();
		EditorStatus status = getStatus();
		// Listeners are iterated over a copy, so a listener may add or remove listeners while it
		// handles the change.
		for (EditorChangeListener listener : new ArrayList<EditorChangeListener>(listeners)) {
			listener.applyChanges(old, now, status);
		}
	}
}
