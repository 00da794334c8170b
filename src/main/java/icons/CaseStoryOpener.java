package icons;

/**
 * Provides a method to open the description for a case story whatever the view
 * that holds the text editor is
 */
public class CaseStoryOpener {

	/**
	 * Open the description for the case story provided
	 * 
	 * @param ref
	 *            reference to the case story, or null to close the editor
	 */
	public static void openCaseStory(CaseStoryRef ref) {
		UserStory caseStory = null;
		Refreshable view = null;
		
		if (ref != null) {
			caseStory = ref.getCaseStory();
			view = ref.getPresenter();
		}

		// A null ref, a null story and a deleted story all close the editor by opening null.
		if ((caseStory != null) && (!caseStory.isDeleted())) {
			TextEditor editor = new StoryDescriptionEditor(caseStory, view);
			// The editor is opened in the project that owns the story's repository.
			AppFacade.getInstance().getController().openEditor(editor, caseStory.getModelRepository().getProject());
		} else {
			AppFacade.getInstance().getController().openEditor((TextEditor) null, (Project) null);
		}
	}
	
}
