/*
 * Gives each editor kind a fixed integer id, set once by the constructor and read back through
 * getId.
 */
package icons;

/**
 * Kinds of editors. The ids 1 to 8 are the editors that open in their own window (EditorManager
 * names them after EditorTypes); FlowOfEvent is the flow-of-events text editor that panels such as
 * the scenario panel embed, and opens in no window of its own.
 */
public enum EditorType {
	FlowOfEvent(0),
	ViewpointEditor(1),
	UseCaseList(2),
	ActorList(3),
	RequirementList(4),
	UseCaseNoteList(5),
	FlowOfEventsList(6),
	UeXceleratorPage(7),
	WireframeScenarioPage(8),
	UserStoryConversation(9);

	/**
	 * Ids run 0 to 9 in declaration order, so each matches the constant's ordinal; reordering the
	 * constants would break that match.
	 */
	private final int id;

	EditorType(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
