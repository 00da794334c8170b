package icons;

/**
 * <p>
 * This holds the state of a story entry: the story, whether it is
 * selected, and its details.
 */
class StoryEntryState {
	
	public ModelElementBinder getStory() {
		return story;
	}

	public boolean getSelected() {
		return selected;
	}

	private ModelElementBinder	story;
	/**
	 * An entry starts unselected, with story and details null until set.
	 */
	private boolean		selected = false;
	private ActorModel details;
	
	public void setStory(ModelElementBinder story) {
		this.story = story;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public void setDetails(ActorModel details) {
		this.details = details;
	}
	
	public ActorModel getDetails() {
		return this.details;
	}
	
}	//	end of class
