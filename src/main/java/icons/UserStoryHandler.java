/*
 * Realizes user stories at load. It moves each story under the project's info element, rolls back
 * status 3 when any confirmation is unconfirmed, and queues a UserStoryOwnerFix for later checks.
 */
package icons;

public class UserStoryHandler extends ElementHandler {
	/**
	 * Set in shouldRealize and read in realizeElement, so those calls must run in that order for
	 * the same element, since one handler instance serves many elements.
	 */
	private int previousStatus;

	@Override
	public void initElement(
		ModelElement2 newElement,
		XmlElement props,
		SaveContext context) {
	}

	@Override
	public boolean shouldRealize(
		XmlElement props,
		ModelElement2 newElement,
		LoadContext context,
		LoadReport report) {
		previousStatus = ((UserStory) newElement).getStatus();
		return super.shouldRealize(props, newElement, context, report);
	}

	@Override
	public void realizeElement(
		XmlElement props,
		ModelElement2 newElement,
		LoadContext context,
		LoadReport report) {
		UserStory story = (UserStory) newElement;
		UeXcelerInfo orphanTask =
			StoryUtils.getUeXcelerInfo(
				story.getModelRepository().getProject(), true);
		if (story.getParent() != orphanTask) {
			orphanTask.addChild(story);
		}
		if (story.getStatus() == 3) {
			ConfirmationList confs = story.getConfirmations(false);
			if (confs != null) {
				Confirmation[] confs2 =
					confs.getItems();
				for (int jj = 0; jj < confs2.length; ++jj) {
					if (!confs2[jj].isConfirmed()) {
						// Rollback example: a previous status of 3 becomes 2, and a previous
						// status of 1 is restored as 1. Only one warning is added, because the
						// loop stops at the first unconfirmed item.
						if (previousStatus == 3)
							story.setStatus(2);
						else
							story.setStatus(previousStatus);
						report.addMessage(
							new LoadMessage(
								story,
								report.getModel(),
								2,
								" cannot be CONFIRMED, because not all its confirmations are CONFIRMED.",
								props));
						break;
					}
				}
			}
		}
		report.pending.addFix(
			new UserStoryOwnerFix(this, story, props));
	}
}
