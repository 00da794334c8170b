/*
 * Callback that, after a choice, reselects the first sprint if the choice was applied and the
 * second otherwise, then rebuilds the rows. With no second sprint it only refreshes the panel's
 * sprints.
 */
package icons;

class SprintChoiceCallback implements ChoiceCallback {

	final SprintPanel view;

	private final Sprint first;
	private final Sprint second;
	
	public SprintChoiceCallback(SprintPanel view, Sprint first, Sprint second) {
		this.view = view;
		this.first = first;
		this.second = second;
	}
	
	public void onResult(Object newChoice, boolean wasApplied) {
		if (second != null) {
			if (wasApplied) {
				view.selectSprint(first);
			} else {
				view.selectSprint(second);
			}
			view.buildSprintRows(view.getSprints());
		} else {
			view.refreshSprints();
		}
	}
}
