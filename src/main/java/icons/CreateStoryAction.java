package icons;

import java.awt.event.ActionEvent;

/**
 * <p>
 * The primary point of this action is to create a user story off of the
 * indicated statement, add it to the sprint's package list and select it.
 */
class CreateStoryAction extends ModelActionListener {
	
	CreateStoryAction(UserStoryMenuListener parent, StoryPanel storyItem) {
		super(storyItem);
		this.menuListener = parent;
	}
	
	final			UserStoryMenuListener		menuListener;
	
	/**
	 * This creates the user story from the statement texts and selects it.
	 * @param event		The defining event.
	 */
	public void actionPerformed(ActionEvent event) {
		// A null sprint or package list makes the action do nothing.
		UeXcelerInfo sprint = StoryUtils.getUeXcelerInfo(this.menuListener.owner.toolbar.project, true);
		if (sprint != null) {
			UserStoryPackageList storyList = sprint.getOrCreatePackageList(true);
			if (storyList != null) {
				StoryPanel storyItem = this.getModel();
				Messages messages = Messages.getInstance();
				UserStoryPackage userStory = 
					(UserStoryPackage) this.menuListener.owner.toolbar.project.getRepository().
					createElement("UserStory", true);
				StringBuilder buffer = new StringBuilder(messages.getMessage("As a")).append(' ').
					append(storyItem.getRoleArea().getText().trim()).append(", I want to").append(' ').
					append(storyItem.getObjectiveArea().getText().trim());
				String theValue = storyItem.getValueArea().getText().trim();
				// The "so that" clause is added only when the trimmed value is non-empty.
				if (theValue.length() > 0) {
					buffer.append(" so that").append(' ').append(theValue);
				}
				buffer.append(".");
				userStory.setNameForCreate(buffer.toString());

				// Binding to the statement makes the new story show up in that statement's user
				// story menu.
				BindingResolver.bind(storyItem.getStory(), null, userStory, null);
				storyList.addPackage(userStory);
				sprint.addChild(userStory);
				Application.getInstance().getController().selectPackage(userStory, true);
			}
		}
	}
	
}	//	end of class
