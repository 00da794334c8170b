/*
 * Story board for a sprint whose story list comes from the controller's sprint. Duplicating a
 * story also adds it to a separate project-wide list.
 */
package icons;

class StoryDiagram extends StoryBoard {
	
	final StoryPaneController controller;
	
	StoryDiagram(StoryPaneController controller, Project modelScope, TagFactory importer, TagFilter exporter) {
		super( modelScope, importer, exporter );
		this.controller = controller;
	}

	/**
	 * @param source
	 * @see icons.StoryBoard#duplicateStory(icons.UserStoryCard2)
	 */
	@Override
    public void duplicateStory(UserStoryCard2 source) {
	    // After the base duplication, the source story is added to the list from getUeXcelerInfo.
	    // If either lookup returns null, that extra add is skipped.
	    super.duplicateStory( source );
	    UeXcelerInfo info = StoryUtils.getUeXcelerInfo(controller.modelScope, true);
		if (info != null) {
		    UserStoryPackageList outerList = info.getStories(true);
			if ( outerList != null ) {
			    outerList.addPackage( source.getStory() );
			}
		}
    }
	
	/**
	 * @see StoryBoard#prepareEditContext(UndoManager)
	 */
	@Override
    protected void prepareEditContext(UndoManager undoManager) {
	    if (undoManager != null) {
	        undoManager.recordProperty(controller.context.getModelPropertyByName( "userStories" ));
	    }
    }

	/**
	 * @see StoryBoard#getStoryCollection(boolean)
	 */
	@Override
    protected UserStoryPackageList getStoryCollection(boolean isReorder) {
	    // isReorder is passed straight through as the sprint's getUserStories argument.
	    return controller.context.getUserStories(isReorder);
    }
}
