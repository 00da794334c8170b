/*
 * Applies the state editor's changes to a scenario. Each applyChanges call diffs the old and new
 * state arrays through a StateScenarioSync, inside one change batch, and then refreshes the
 * header's state count.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

class StateEditorListener implements EditorChangeListener
{
	/**
	 * This map is kept for the whole editor session and handed to every StateScenarioSync, so a
	 * later removal can find the state scenario that an earlier insert created.
	 */
	private final HashMap stateMap;
	final ScenarioElement model;
	final StateElement targetItem;
	final EditorHeader editorHeader;
	final StoryboardPanel owner;

	StateEditorListener(StoryboardPanel owner, ScenarioElement model, StateElement targetItem, EditorHeader editorHeader)
	{
		this.owner = owner;
		this.model = model;
		this.targetItem = targetItem;
		this.editorHeader = editorHeader;
		stateMap = new HashMap();
	}

	public void applyChanges(StateElement[] oldItems, StateElement[] newItems,
							 EditorStatus focusStatus)
	{
		UndoRecorder undo = UndoRecorder.getCurrent();
		ChangeBatch group = new ChangeBatch();
		// Opening the batch before any change, and closing it only after the header update, groups
		// all the inserts and removals of one edit together.
		group.begin(0);
		WireframeRegistry.setSelection(undo);

		ArrayList oldList = new ArrayList();
		// A null array is treated as an empty list. A null oldItems therefore makes every new item
		// an insertion.
		if (oldItems != null)
			oldList.addAll(Arrays.asList(oldItems));
		ArrayList newList = new ArrayList();
		if (newItems != null)
			newList.addAll(Arrays.asList(newItems));

		final StateScenarioSync syncStates = new StateScenarioSync(
				owner, model, targetItem, newItems, stateMap);
		syncStates.syncLists(oldList, newList);
		ArrayList list2 = owner.getStateItems(model);
		editorHeader.showScenario(model.getNickname(), list2.size());

		WireframeRegistry.setSelection(undo);
		group.end();
	}
}
