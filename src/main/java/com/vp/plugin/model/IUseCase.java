/*
 * A use case with its user stories, notes, step containers (flows of events), justification text
 * and the id of its description diagram.
 */
package com.vp.plugin.model;

/**
 * Plug-in view of a use case.
 */
public interface IUseCase extends IModelElement
{
	IUserStory[] toUserStoryArray();

	IUseCaseNote[] toUseCaseNoteArray();

	IStepContainer[] toStepContainerArray();

	/** The id of the use case description diagram, or null. */
	String getUseCaseDescriptionDiagramId();

	String getJustification();
}
