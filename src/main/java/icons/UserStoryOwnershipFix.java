/*
 * Deferred import task that settles a user story's ownership and sprint membership. A story with
 * more than one owner among use cases and the info element keeps only the first use case; a story
 * with none is added under the info owner. A story referenced by several sprints stays only in the
 * first. With exactly one sprint, task-force members who are not sprint members are removed and
 * reported.
 */
package icons;

class UserStoryOwnershipFix extends ImportTask
{

	UserStoryOwnershipFix(UserStoryRule owner, UserStory story, XmlElement node)
	{
		this.owner = owner;
		this.story = story;
		this.node = node;
	}

	public void execute(ImportContext context)
	{
		// check for UseCase
		ModelElement2[] useCases = ElementNamer.findReferencingElements(story, "UseCase",
				"userStories", true); // check for UeXcelerInfo

		UeXcelerInfo ueXcelerInfo = (UeXcelerInfo)ElementNamer.findReferencingElement(story,
				"UeXcelerInfo", "userStories", true); // get count

		// The info element counts as one owner, so one use case plus the info element gives 2 and
		// triggers the cleanup.
		int count = useCases == null ? 0 : useCases.length;
		if(ueXcelerInfo != null)
			count++; // by default, put it under UeXcelerinfo

		if(count > 1)
		{
			// There are more than one owner
			if(ueXcelerInfo != null)
			{
				ueXcelerInfo.getUserStories(true).removeMetaModelElement(story);
			}
			// Index 0 stays as the owner, and the message names it.
			for(int i = 1; i < useCases.length; i++)
			{
				UseCase useCase = ((UseCase) useCases[i]);
				useCase.getUserStories(true).removeMetaModelElement(story);
			}
			context.addMessage(new ImportMessage(story, context.getProject().getProjectModel(), 2,
					" cannot be owned by two or more Use Cases. Finally, it is moved into "
							+ useCases[0].getNickname(), node));
		}
		else if(count == 0)
		{
			// No owner found
			StoryUtils.getInfoOwner(story).getUserStories(true).addUserStory(story);
		}

		// Check associated sprints
		ModelElement2[] sprints = ElementNamer.findReferencingElements(story, "Sprint",
				"userStories", true);
		if(sprints != null && sprints.length > 1)
		{
			context
					.addMessage(new ImportMessage(story, context.getProject().getProjectModel(), 2,
							" cannot be referenced by two or more Sprints. Finally, it is moved into "
									+ sprints[0].getNickname(), node));
			for(int i = 1; i < sprints.length; i++)
			{
				UserStoryPackageList list = ((Sprint) sprints[i]).getUserStories(true);
				list.removeMetaModelElement(story);
			}
		}

		// check the membership
		if(sprints != null && sprints.length == 1)
		{
			IconSet taskForce = story.getTaskForce(false);
			IconSet members = ((Sprint) sprints[0]).getMembers(false);

			if(taskForce != null && taskForce.metaModelElementCount() > 0)
			{
				// List of team force
				StringBuffer badMembers = new StringBuffer();
				MetaModelElement[] forces = taskForce.getElements();
				for (MetaModelElement mm : forces)
				{
					// When the sprint has no member set, every task-force member is removed.
					if(members == null || !members.containsMetaModelElement(mm))
					{
						taskForce.removeMetaModelElement(mm);
						badMembers.append(mm.getNickname());
						badMembers.append(", ");
					}
				}
				if(badMembers.length() > 0)
				{
					// Drops the trailing comma and space, so "A, B, " becomes "A, B".
					badMembers.delete(badMembers.length() - 2, badMembers.length());
					context.addMessage(new ImportMessage(story, context.getProject().getProjectModel(), 2,
							"'s members are not included in Sprint. Those members ("
									+ badMembers.toString() + ") are removed from this User Story", node));
				}
			}
		}
	}

	final UserStory story;

	final XmlElement node;

	final UserStoryRule owner;
}
