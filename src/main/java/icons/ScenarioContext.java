/*
 * Declares what a scenario panel needs from whatever it edits: the owning element, its repository,
 * its scenario list, the edit permission and a font size model shared by its flow editors.
 */
package icons;

/**
 * What a scenario panel edits: the element (a use case) whose scenarios (flows of events) it
 * lists, the repository they live in, and whether the flows may be edited.
 */
public interface ScenarioContext {

	/** The element owning the scenarios. */
	ModelElement2 getModelElement();

	ModelRepository getModelRepository();

	/** The scenarios of the element; with create true an empty list is made when there is none. */
	ElementRelationList getScenarios(boolean create);

	/** Whether the texts of the flows may be edited. */
	boolean getEditFlag();

	/** The font size of the flow editors; a change is saved where the size is kept. */
	FontSizeModel getModelServices();
}
