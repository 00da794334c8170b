/*
 * Repairs a loaded user story's ownership. With more than one owner among use cases and the info
 * element, the first use case keeps it; with none, it joins its info element. It then keeps the
 * story in only the first referring sprint and drops members that sprint lacks, warning each time.
 */
package icons;

class UserStoryOwnerFix implements ModelFix {
	final UserStory userStory;
	final XmlElement props;
	final UserStoryHandler parent;

	UserStoryOwnerFix(
		UserStoryHandler whichparent,
		UserStory newuserStory,
		XmlElement whichprops) {
		parent = whichparent;
		userStory = newuserStory;
		props = whichprops;
	}

	public void apply(LoadedModel model, LoadReport report) {
		ModelElement2[] tmp =
			ElementNamer.findReferrers(userStory, "UseCase", "userStories", true);
		UeXcelerInfo task =
			(UeXcelerInfo)
				ElementNamer.findReferrer(
					userStory,
					"UeXcelerInfo",
					"userStories",
					true);
		// Example: two referring use cases plus the info element give a counter of 3, so the story
		// is removed from the info element and from the second use case.
		int counter = tmp == null ? 0 : tmp.length;
		if (task != null)
			++counter;
		if (counter > 1) {
			// keep the first use case as owner, detach the story from the others
			if (task != null)
				task.getUserStories(true).removeMetaModelElement(userStory);
			for (int xx = 1; xx < tmp.length; ++xx) {
				((UseCase) tmp[xx])
					.getUserStoryList(true)
					.removeMetaModelElement(userStory);
			}
			report.addMessage(
				new LoadMessage(
					userStory,
					report.getModel(),
					2,
					" cannot be owned by two or more Use Cases. Finally, it is moved into "
						+ tmp[0].getNickname(),
					props));
		} else if (counter == 0) {
			// With no owner at all, the story is added to the info element that
			// StoryUtils.findInfo returns for it.
			StoryUtils.findInfo(userStory).getUserStories(true).addUserStory(userStory);
		}
		tmp = ElementNamer.findReferrers(userStory, "Sprint", "userStories", true);
		if (tmp != null && tmp.length > 1) {
			report.addMessage(
				new LoadMessage(
					userStory,
					report.getModel(),
					2,
					" cannot be referenced by two or more Sprints. Finally, it is moved into "
						+ tmp[0].getNickname(),
					props));
			for (int xx = 1; xx < tmp.length; ++xx) {
				((Sprint) tmp[xx])
					.getUserStories(true)
					.removeMetaModelElement(userStory);
			}
		}
		// tmp still holds every referring sprint even after the removals above, so this member
		// check runs only when exactly one sprint referred to the story.
		if (tmp != null && tmp.length == 1) {
			IconSet members = userStory.getMembers(false);
			Sprint sprint = (Sprint) tmp[0];
			IconSet sprintMember = sprint.getMembers(false);
			if (members != null && members.metaModelElementCount() > 0) {
				StringBuffer names = new StringBuffer();
				MetaModelElement[] found = members.getElements();
				for (int xx = 0; xx < found.length; ++xx) {
					MetaModelElement t = found[xx];
					if (sprintMember == null
						|| !sprintMember.containsMetaModelElement(t)) {
						members.removeMetaModelElement(t);
						StoryUtils.detachMember(t, userStory, sprint, null);
						names.append(t.getNickname());
						names.append(", ");
					}
				}
				if (names.length() > 0) {
					// Removes the trailing comma and space left after the last appended name.
					names.delete(
						names.length() - 2,
						names.length());
					report.addMessage(
						new LoadMessage(
							userStory,
							report.getModel(),
							2,
							"'s members are not included in Sprint. Those members ("
								+ names.toString()
								+ ") are removed from this User Story",
							props));
				}
			}
		}
	}
}
