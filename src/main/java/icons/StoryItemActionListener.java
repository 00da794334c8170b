package icons;

class StoryItemActionListener implements ItemActionListener {
	final StoryPaneController controller;

    StoryItemActionListener(StoryPaneController controller) {
	    this.controller = controller;
    }
    /**
     * Opens the editable detail view of the given card.
     *
     * @param item
     * @see ItemActionListener#onItemAction
     */
	@Override
    public void onItemAction(UserStoryCard2 item) {
		// Opens with editState true; the returned view is not kept, and closing it reloads the
		// canvas through ClosedDetailsListener.
		controller.createDetailView(item, true);
	}
}
