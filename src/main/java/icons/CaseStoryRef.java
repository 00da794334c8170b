/*
 * Pairs a story with the view that presents it, for CaseStoryOpener to pass to the description
 * editor; the one-argument constructor leaves the presenter null.
 */
package icons;

/**
 * Referencia a una historia y su controlador
 */
public class CaseStoryRef {

	private final UserStory caseStory;
	private final Refreshable presenter;
	
	public CaseStoryRef(UserStory caseStory) {
		this(caseStory, null);
	}

	public CaseStoryRef(UserStory caseStory, Refreshable presenter) {
		super();
		this.caseStory = caseStory;
		this.presenter = presenter;
	}
	
	//Getters
	/**
	 * Historia
	 */
	public UserStory getCaseStory() {
		return caseStory;
	}
	
	/**
	 * Controlador
	 */
	public Refreshable getPresenter() {
		return presenter;
	}
}
