package icons;

public class UserStoryRule implements ElementRule
{

	/**
	 * Status captured by snapshot; validate relies on it having been taken for the same story.
	 */
	private int lastStatus;

	/**
	 * Snapshot element into cache
	 */
	public boolean snapshot(ModelElement2 element)
	{
		UserStory story = (UserStory) element;
		lastStatus = story.getStatus();

		return true;
	}

	/**
	 * Make sure story is owned by UeXcelerInfo or UseCase
	 */
	public void validate(ModelElement2 element, XmlElement node, ImportContext context)
	{
		UserStory story = (UserStory) element;
		// make sure story is owned by UeXcelerInfo
		UeXcelerInfo info = StoryUtils.getUeXcelerInfo(story.getModelRepository().getModelRoot(), true);

		// A story not directly under the UeXcelerInfo is re-parented to it, even if a use case
		// owns it.
		if(story.getParent() != info)
		{
			info.addChild(story);
		}
		int currentStatus = story.getStatus();
		if(currentStatus == 3)
		{
			//Check confirmationes are all CONFIRMED? 
			ConfirmationList confirmations = story.getConfirmations(false);
			if(confirmations != null)
			{
				Confirmation[] cfs = confirmations.toConfirmationArray();
				for(int i = 0; i < cfs.length; i++)
				{
					if(!cfs[i].getConfirmed())
					{
						// Rollback: a story already at status 3 before import drops to 2;
						// otherwise it returns to its snapshot status.
						if(lastStatus == 3)
							story.setStatus(2);
						else
							story.setStatus(lastStatus);
						context.addMessage(new ImportMessage(story, context.getProject().getProjectModel(), 2,
								" cannot be CONFIRMED, because not all its confirmations are CONFIRMED.", node));
						break;
					}
				}
			}
		}

		// Ownership and sprint checks are queued for every story, whatever its status.
		context.addTask(new UserStoryOwnershipFix(this, story, node));

	}

	/**
	 * Repair if problem is found
	 */
	public void repair(ModelElement2 element, XmlElement node, ImportContext context)
	{
	}
}
