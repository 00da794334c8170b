/*
 * Holds one owner's selection of diagram states: forced states, a selected list, focusing and
 * editing states, a diagram, a mode and two flags. Every change is reported through a
 * PropertyChangeSupport. Setters compare the old and new values and fire only on a real change,
 * and array properties are compared element by element by identity. getSelectedStates can append
 * the editing state when editing counts as selected, which is why setEditingState may fire a
 * second selection event. toSnapshot and applySnapshot convert the whole state to and from ids,
 * and writeMode and readMode store the mode as text.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectionState {
	/**
	 * Property names handed to listeners. Each is a fixed prefix joined to the constant's own
	 * name, so all eleven values differ and listeners can tell events apart by comparing the full
	 * string.
	 */
	public static final String PROP_FORCE_SELECTED_STATES = "1" + "PROP_FORCE_SELECTED_STATES";
	public static final String PROP_SELECTED_STATES = "2" + "PROP_SELECTED_STATES";
	public static final String PROP_USER_CHANGING_SELECTED_STATES = "0" + "PROP_USER_CHANGING_SELECTED_STATES";
	public static final String PROP_USER_CHANGING_SELECTED_STATES_STATUS = "a" + "PROP_USER_CHANGING_SELECTED_STATES_STATUS";
	public static final String PROP_SELECTED_STATES_FOR_EDITING_STATUS = "3" + "PROP_SELECTED_STATES_FOR_EDITING_STATUS";
	public static final String PROP_SHOWING_DIAGRAM = "4" + "PROP_SHOWING_DIAGRAM";
	public static final String PROP_MODE = "5" + "PROP_MODE";
	public static final String PROP_FOCUSING_STATE = "6" + "PROP_FOCUSING_STATE";
	public static final String PROP_EDITING_STATE = "7" + "PROP_EDITING_STATE";
	public static final String PROP_AUTO_NEW = "8" + "PROP_AUTO_NEW";
	public static final String PROP_EDITING_AS_SELECTED = "9" + "PROP_EDITING_AS_SELECTED";
	
	
	private final SelectionOwner owner;
	private final String name;
	
	private final PropertyChangeSupport changeSupport;
	
	/**
	 * Null until setForcedStates is called; kept as the caller's array by reference rather than
	 * copied.
	 */
	private DiagramState[] forcedStates;
	/**
	 * Never reassigned, only cleared and refilled. addSelectedState skips states already present,
	 * but setSelectedStates copies its array exactly as given.
	 */
	private final List selectionList;
	private boolean changingSelection;
	/**
	 * Compared by reference in its setter, not with equals.
	 */
	private Element4 changingSelectionStatus;
	private WireframeDiagramBase diagram;
	private SelectionMode mode;
	private DiagramState focusingState;
	private DiagramState editingState;
	private boolean autoNew;
	private boolean editingAsSelected;
	
	public SelectionState(final SelectionOwner owner, final 
			String name) {
		this.owner = owner;
		this.name = name;
		this.changeSupport = new PropertyChangeSupport(this);
		this.selectionList = new ArrayList();
	}
	
	public SelectionOwner getOwner() {
		return owner;
	}
	
	public String getName() {
		return name;
	}
	
	private final PropertyChangeSupport getChangeSupport() {
		return changeSupport;
	}
	
	public void addChangeListener(
			final PropertyChangeListener listener) {
		getChangeSupport().addPropertyChangeListener(listener);
	}
	
	public void removeChangeListener(
			final PropertyChangeListener listener) {
		getChangeSupport().removePropertyChangeListener(listener);
	}
	
	/**
	 * Fires only when the arrays differ. The same reference, or equal length with identical
	 * elements at every index, counts as unchanged; one null and one non-null always differ.
	 * Example: [a,b] against a new array [a,b] fires nothing, while [a,b] against [b,a] fires.
	 */
	private final void fireArrayChange(
			final String propertyName, final Object[] otherArray, final Object[] thisArray) {
		boolean isSame;
		if (otherArray == thisArray) {
			isSame = true;
		}
		else {
			if (otherArray == null || thisArray == null) {
				isSame = false;
			}
			else {
				if (otherArray.length != thisArray.length) {
					isSame = false;
				}
				else {
					isSame = true;
					for (int i = 0; isSame && i < otherArray.length; i++) {
						final Object otherElement = otherArray[i];
						final Object thisElement = thisArray[i];
						isSame = otherElement == thisElement;
					}
				}
			}
		}
		
		if (!isSame) {
			fireChange(propertyName, otherArray, thisArray);
		}
	}
	
	private final void fireChange(
			final String propertyName, final Object other, final Object value) {
		// PropertyChangeSupport suppresses the event when both values are non-null and equal,
		// which for arrays means the same reference, so fireArrayChange's element check is what
		// stops duplicate array events.
		getChangeSupport().firePropertyChange(propertyName, other, value);
	}
	
	public void setForcedStates(final DiagramState[] forcedStates) {
		final DiagramState[] other = this.forcedStates;
		this.forcedStates = forcedStates;
		fireArrayChange(PROP_FORCE_SELECTED_STATES, other, this.forcedStates);
	}
	
	public DiagramState[] getForcedStates() {
		return forcedStates;
	}
	
	/**
	 * Looks only in the forced states, not in the selected list. It matches with equals through
	 * List.contains and returns false when no forced states are set.
	 */
	public boolean containsSelectedState(final DiagramState state) {
		final DiagramState[] states = getForcedStates();
		if (states != null) {
			return Arrays.asList(states).contains(state);
		}
		return false;
	}
	
	private final List getSelectionList() {
		return selectionList;
	}
	
	public void setSelectedStates(final DiagramState[] states) {
		// The old value is captured before the list is cleared, so the event can carry the
		// previous selection.
		final DiagramState[] other = getSelectedStates();
		
		final DiagramState[] thisStates;
		if (states == null) {
			// A null argument clears the selection, and the new value fired is then an empty
			// array.
			thisStates = new DiagramState[0];
		}
		else {
			thisStates = states;
		}
		
		final List list = getSelectionList();
		list.clear();
		list.addAll(Arrays.asList(thisStates));
		
		fireArrayChange(PROP_SELECTED_STATES, other, thisStates);
	}
	
	public void addSelectedState(final DiagramState state) {
		final List list = getSelectionList();
		// Only states not already present (by equals) are added, so repeated adds of one state
		// fire once.
		if (!list.contains(state)) {
			final DiagramState[] other = getSelectedStates();
			list.add(state);
			fireArrayChange(PROP_SELECTED_STATES, other, getSelectedStates());
		}
	}
	
	public void removeSelectedState(final DiagramState state) {
		final List list = getSelectionList();
		// Removing a state that is not selected is a no-op and fires nothing.
		if (list.contains(state)) {
			final DiagramState[] other = getSelectedStates();
			list.remove(state);
			fireArrayChange(PROP_SELECTED_STATES, other, getSelectedStates());
		}
	}
	
	// While editing counts as selected, the editing state is appended unless it is already selected or forced.
	public DiagramState[] getSelectedStates() {
		final List list;
		final List internalList = getSelectionList();
		if (isEditingAsSelected()) {
			final DiagramState editingState = getEditingState();
			// Example: selected [a], forced [b] and editing c give [a, c]; if the editing state is
			// a or b instead, the result is just [a].
			if (editingState != null && !internalList.contains(editingState) && !containsSelectedState(editingState)) {
				final List joinedList = new ArrayList(internalList);
				joinedList.add(editingState);
				list = joinedList;
			}
			else {
				list = internalList;
			}
		}
		else {
			list = internalList;
		}
		// Always returns a fresh array, so callers can keep or alter it without touching the
		// stored list.
		return (DiagramState[]) list.toArray(new DiagramState[list.size()]);
	}
	
	public void setChangingSelection(
			final boolean changingSelection) {
		// Like the other scalar setters, this fires only when the value actually changes, with old
		// and new boxed as Boolean.
		if (this.changingSelection != changingSelection) {
			final boolean other = this.changingSelection;
			this.changingSelection = changingSelection;
			fireChange(PROP_USER_CHANGING_SELECTED_STATES, Boolean.valueOf(other), Boolean.valueOf(this.changingSelection));
		}
	}
	
	public boolean isChangingSelection() {
		return changingSelection;
	}
	
	public void setChangingSelectionStatus(
			final Element4 changingSelectionStatus) {
		if (this.changingSelectionStatus != changingSelectionStatus) {
			final Element4 other = this.changingSelectionStatus;
			this.changingSelectionStatus = changingSelectionStatus;
			fireChange(PROP_USER_CHANGING_SELECTED_STATES_STATUS, other, this.changingSelectionStatus);
		}
	}
	
	public Element4 getChangingSelectionStatus() {
		return changingSelectionStatus;
	}
	
	public void setDiagram(final WireframeDiagramBase diagram) {
		// The diagram is compared by reference, so an equal but distinct diagram still counts as a
		// change.
		if (this.diagram != diagram) {
			final WireframeDiagramBase other = this.diagram;
			this.diagram = diagram;
			fireChange(PROP_SHOWING_DIAGRAM, other, this.diagram);
		}
	}
	
	public WireframeDiagramBase getDiagram() {
		return diagram;
	}
	
	public void setMode(
			final SelectionMode mode) {
		if (this.mode != mode) {
			final SelectionMode other = this.mode;
			this.mode = mode;
			fireChange(PROP_MODE, other, this.mode);
		}
	}
	
	public SelectionMode getMode() {
		return mode;
	}
	
	public void setFocusingState(
			final DiagramState focusingState) {
		if (this.focusingState != focusingState) {
			final DiagramState other = this.focusingState;
			this.focusingState = focusingState;
			fireChange(PROP_FOCUSING_STATE, other, this.focusingState);
		}
	}
	
	public DiagramState getFocusingState() {
		return focusingState;
	}
	
	public void setEditingState(
			final DiagramState editingState) {
		// When editing counts as selected, a new editing state can change getSelectedStates. The
		// selection is therefore captured before and after, and if the two differ a
		// PROP_SELECTED_STATES_FOR_EDITING_STATUS event fires after the PROP_EDITING_STATE event.
		if (isEditingAsSelected()) {
			final DiagramState[] other = getSelectedStates();
			applyEditingState(editingState);
			fireArrayChange(PROP_SELECTED_STATES_FOR_EDITING_STATUS, other, getSelectedStates());
		}
		else {
			applyEditingState(editingState);
		}
	}
	
	private final void applyEditingState(
			final DiagramState editingState) {
		if (this.editingState != editingState) {
			final DiagramState other = this.editingState;
			this.editingState = editingState;
			fireChange(PROP_EDITING_STATE, other, this.editingState);
		}
	}
	
	public DiagramState getEditingState() {
		return editingState;
	}
	
	public void setAutoNew(
			final boolean autoNew) {
		if (this.autoNew != autoNew) {
			final boolean other = this.autoNew;
			this.autoNew = autoNew;
			fireChange(PROP_AUTO_NEW, Boolean.valueOf(other), Boolean.valueOf(this.autoNew));
		}
	}
	
	public boolean isAutoNew() {
		return autoNew;
	}
	
	public void setEditingAsSelected(
			final boolean editingAsSelected) {
		if (this.editingAsSelected != editingAsSelected) {
			final boolean other = this.editingAsSelected;
			this.editingAsSelected = editingAsSelected;
			fireChange(PROP_EDITING_AS_SELECTED, Boolean.valueOf(other), Boolean.valueOf(this.editingAsSelected));
		}
	}
	
	public boolean isEditingAsSelected() {
		return editingAsSelected;
	}
	
	/**
	 * Captures each property as ids through IdResolution. The selected ids come from
	 * getSelectedStates, so they include an appended editing state when editing counts as
	 * selected. The changing-selection flag and its status are not part of the snapshot.
	 */
	public SelectionSnapshot2 toSnapshot() {
		final SelectionSnapshot2 snapshot = new SelectionSnapshot2();
		snapshot.forceSelectedStateIds = IdResolution.stateIds(getForcedStates());
		snapshot.selectedStateIds = IdResolution.stateIds(getSelectedStates());
		snapshot.diagramId = IdResolution.diagramId(getDiagram());
		snapshot.mode = getMode();
		snapshot.focusingStateId = IdResolution.stateId(getFocusingState());
		snapshot.editingStateId = IdResolution.stateId(getEditingState());
		snapshot.autoNew = isAutoNew();
		snapshot.editingAsSelected = isEditingAsSelected();
		return snapshot;
	}
	
	// Stores the given states as the forced ones and clears the selected ids; returns whether the snapshot changed.
	public boolean updateSnapshot(
			final SelectionSnapshot2 snapshot,
			final DiagramState[] states) {
		boolean changed = false;
		// Ids are compared with equals, so the same ids in new arrays count as unchanged. Example:
		// forced ids [x] and selected ids [y], with states resolving to [x], leave the forced ids
		// as they are, set the selected ids to empty and return true.
		final String[] stateIds = IdResolution.stateIds(states);
		if (!stringArraysEqual(snapshot.forceSelectedStateIds, stateIds)) {
			snapshot.forceSelectedStateIds = stateIds;
			changed = true;
		}
		
		final String[] selectedStateIds = new String[0];
		if (!stringArraysEqual(snapshot.selectedStateIds, selectedStateIds)) {
			snapshot.selectedStateIds = selectedStateIds;
			changed = true;
		}
		return changed;
	}
	
	/**
	 * Same element-wise scheme as fireArrayChange, except that non-null ids are compared with
	 * equals and two nulls at the same index count as equal.
	 */
	private final boolean stringArraysEqual(final String[] ids, final String[] other) {
		boolean equal;
		if (ids == other) {
			equal = true;
		}
		else {
			if (ids == null || other == null) {
				equal = false;
			}
			else {
				if (ids.length != other.length) {
					equal = false;
				}
				else {
					equal = true;
					for (int i = 0; equal && i < other.length; i++) {
						final String id = ids[i];
						final String otherId = other[i];
						equal = id == otherId || id != null && id.equals(otherId);
					}
				}
			}
		}
		return equal;
	}
	
	/**
	 * Resolves all five id groups before changing anything. If any group is not found, nothing is
	 * applied and the result is false, and a null snapshot also returns false.
	 */
	public boolean applySnapshot(
			final SelectionSnapshot2 snapshot) {
		boolean done = false;
		if (snapshot != null) {
			final IdResolution forcedStatesG = IdResolution.resolveStates(snapshot.forceSelectedStateIds, this);
			if (forcedStatesG.found) {
				final DiagramState[] forcedStates = (DiagramState[]) forcedStatesG.value;
				final IdResolution selectedStatesG = IdResolution.resolveStates(snapshot.selectedStateIds, this);
				if (selectedStatesG.found) {
					final DiagramState[] selectedStates = (DiagramState[]) selectedStatesG.value;
					final IdResolution diagramG = IdResolution.resolveDiagram(snapshot.diagramId, this);
					if (diagramG.found) {
						final WireframeDiagramBase diagram = (WireframeDiagramBase) diagramG.value;
						final IdResolution focusingStateG = IdResolution.resolveState(snapshot.focusingStateId, this);
						if (focusingStateG.found) {
							final DiagramState focusingState = (DiagramState) focusingStateG.value;
							final IdResolution editingStateG = IdResolution.resolveState(snapshot.editingStateId, this);
							if (editingStateG.found) {
								final DiagramState editingState = (DiagramState) editingStateG.value;
								// Once resolved, the setters run in a fixed order. The changing
								// flag is cleared first, and editingAsSelected is applied last, so
								// setEditingState still sees the previous flag when it decides
								// whether to fire the extra selection event.
								setChangingSelection(false);
								setForcedStates(forcedStates);
								setSelectedStates(selectedStates);
								setDiagram(diagram);
								setFocusingState(focusingState);
								setEditingState(editingState);
								setMode(snapshot.mode);
								setAutoNew(snapshot.autoNew);
								setEditingAsSelected(snapshot.editingAsSelected);
								done = true;
							}
						}
					}
				}
			}
		}
		return done;
	}
	
	/**
	 * Writes the constant's name as text under tag. A mode other than these four writes nothing,
	 * and a null mode throws NullPointerException from the enum switch.
	 */
	public static void writeMode(final SelectionMode mode, final XmlElement root, final String tag) {
		switch (mode) {
		case EDITING:
			root.putString(tag, "EDITING");
			break;
		case SELECTING:
			root.putString(tag, "SELECTING");
			break;
		case SINGLE_EDITING:
			root.putString(tag, "SINGLE_EDITING");
			break;
		case SINGLE_SELECTING:
			root.putString(tag, "SINGLE_SELECTING");
			break;
		}
	}
	
	/**
	 * Inverse of writeMode: any other text, including a missing value, yields null.
	 */
	public static SelectionMode readMode(final XmlElement root, final String tag) {
		SelectionMode mode = null;
		final String modeString = root.getString(tag);
		if ("EDITING".equals(modeString)) {
			mode = SelectionMode.EDITING;
		}
		else if ("SELECTING".equals(modeString)) {
			mode = SelectionMode.SELECTING;
		}
		else if ("SINGLE_EDITING".equals(modeString)) {
			mode = SelectionMode.SINGLE_EDITING;
		}
		else if ("SINGLE_SELECTING".equals(modeString)) {
			mode = SelectionMode.SINGLE_SELECTING;
		}
		return mode;
	}
}
