/*
 * Inserts a story editor at the top of the controller's canvas, scrolls it into view and then
 * collapses it.
 */
package icons;

class ScrollToNewStoryTask implements Runnable {

    final StoryPaneController owner;

    ScrollToNewStoryTask(final StoryPaneController that) {
        owner = that;
    }

    @Override
    public void run() {
        // The card gets no story and a reference to this task; its cancel handler uses that
        // reference to reach the controller.
        final UserStoryCard2 newStoryControl = new NewStoryEditor(this, owner.canvas, null);
        owner.canvas.insertComponent(newStoryControl, 0);
        owner.canvas.scrollRectToVisible(newStoryControl.getBounds());
        newStoryControl.setCollapsed(true);
    }
}
