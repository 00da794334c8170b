/*
 * Decides at load time whether a sprint may keep its state. It may do so only when it has at least
 * one user story and every story has status 3. Otherwise apply walks the project's sprint list,
 * resets this sprint's state and adds a warning that points at the source XML element.
 */
package icons;

class SprintCloseFix implements ModelFix {
	final Sprint sprint;
	final XmlElement props;
	final SprintHandler context;

	SprintCloseFix(SprintHandler whichcontext, Sprint whichsprint, XmlElement whichprops) {
		context = whichcontext;
		sprint = whichsprint;
		props = whichprops;
	}

	public void apply(LoadedModel model, LoadReport report) {
		boolean invalidState = false;
		UserStoryPackageList stories = sprint.getUserStories(false);
		// A null or empty story list counts as invalid, so a sprint without stories is reset too.
		if (stories == null || stories.metaModelElementCount() == 0) {
			invalidState = true;
		} else {
			UserStory[] stories2 = stories.getStories();
			for (int ii = 0; ii < stories2.length; ++ii)
				if (stories2[ii].getStatus() != 3) {
					invalidState = true;
					break;
				}
		}
		if (!invalidState) {
			return;
		}
		// find 'this'.
		Sprint[] sprints =
			StoryUtils.getSprints(
				StoryUtils.getUeXcelerInfo(sprint.getModelRepository().getProject(), true));
		// Sprints are scanned in list order. Reaching this sprint first sets state 1, while an
		// earlier sprint whose state is not 2 sets state 0. If neither happens, nothing changes.
		for (int ii = 0; ii < sprints.length; ++ii) {
			Sprint t = sprints[ii];
			if (t == sprint) {
				sprint.setState(1);
				report.addMessage(
					new LoadMessage(
						sprint,
						report.getModel(),
						2,
						" cannot be CLOSED, because not all of its user stories are CONFIRMED.",
						props));
				return;
			}
			if (t.getState() != 2) {
				sprint.setState(0);
				report.addMessage(
					new LoadMessage(
						sprint,
						report.getModel(),
						2,
						" cannot be CLOSED, because not all of its user stories are CONFIRMED.",
						props));
				return;
			}
		}
	}
}
