/*
 * Keeps a scenario's state scenarios matching the state list edited in the state editor.
 * ListSynchronizer calls insertItem and removeItem for each difference. Insertion creates a state
 * scenario that links the state and the scenario, adds it to both sides, and records it in the
 * shared map. Removal deletes only state scenarios found in that map. Each model change is
 * recorded for undo when a recorder is current.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

class StateScenarioSync extends ListSynchronizer<StateElement>
{
	private ScenarioElement model;
	/**
	 * The states already placed: the target item, the editor's items, and each inserted state.
	 * These are used to choose where new state scenarios go.
	 */
	private ArrayList members = new ArrayList();
	private final HashMap scenarioMap;
	final StoryboardPanel owner;

	public StateScenarioSync(StoryboardPanel owner, ScenarioElement model, StateElement targetItem,
							 StateElement[] items, HashMap scenarioMap)
	{
		this.owner = owner;
		this.model = model;
		if (targetItem != null)
			members.add(targetItem);
		if (items != null)
			members.addAll(Arrays.asList(items));
		this.scenarioMap = scenarioMap;
	}

	protected boolean sameItem(StateElement item1, StateElement item2)
	{
		// Items match by identity only, not by equals.
		return item1 == item2;
	}

	protected void insertItem(StateElement item, int atIndex)
	{
		UndoRecorder undo = UndoRecorder.getCurrent();
		// new state scenario
		StateScenario wireframe = (StateScenario)owner.project.getRepository().createModelElement("WFDStateScenario");
		wireframe.setState(item);
		wireframe.setScenario(model);

		// insert wireframe into model
		if (undo != null)
			undo.recordAction(new ElementInsertCommand(wireframe, true));

		if (undo != null)
			undo.recordProperty(item.getModelPropertyByName("stateScenarios"));
		item.getStateScenarios(true).add(wireframe);

		if (undo != null)
			undo.recordProperty(model.getModelPropertyByName("stateScenarios"));
		// keep scenarios in order
		StateScenarioList elements = model.getStateScenarios(true);

		StateScenario[] elementList = elements.getElements();
		int index = -1;
		if (elementList != null)
		{
			// The scan runs from the end to find the last state scenario whose state is a member,
			// and the new one goes right after it. For example, with states [A, B, C] and member
			// B, the index is 2, so it lands between B and C.
			for (int i = elementList.length - 1; i >= 0; i--)
			{
				StateElement element = elementList[i].getState();
				if (members.contains(element))
				{
					index = i + 1;
					break;
				}
			}
		}
		// If no member was found (-1) or the index equals the count, the new state scenario is
		// appended instead.
		if (index >= 0 && index < elements.metaModelElementCount())
		{
			elements.add(wireframe, index);
		}
		else
		{
			elements.add(wireframe);
		}
		members.add(item);
		scenarioMap.put(item, wireframe);
	}

	protected void removeItem(StateElement item, int atIndex)
	{
		final StateScenario wireframe = (StateScenario)scenarioMap.get(item);
		// The map holds only state scenarios created by insertItem, so a state without an entry is
		// left untouched.
		if (wireframe != null)
		{
			UndoRecorder undo = UndoRecorder.getCurrent();
			if (undo != null)
			{
				undo.recordProperty(item.getModelPropertyByName("stateScenarios"));
				undo.recordProperty(model.getModelPropertyByName("stateScenarios"));
				// The properties and the removal are recorded before delete runs, so undo can
				// restore the links.
				undo.recordAction(new ElementInsertCommand(wireframe, false));
			}
			wireframe.delete(null);
		}
	}

	protected void moveItem(StateElement item, int fromIndex, int toIndex)
	{
	}

	protected void replaceItem(StateElement oldItem, StateElement newItem, int atIndex)
	{
	}
}
