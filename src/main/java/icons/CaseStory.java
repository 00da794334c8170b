/*
 * Holds the story view name as a plain property, which is null until it is set.
 */
package icons;

/**
 * The story settings of a document: the name of the model view that a use case story is shown
 * in (a use case with a view of that name opens in the details view).
 */
public class CaseStory {

	private String viewName;

	public String getViewName() {
		return viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}
}
