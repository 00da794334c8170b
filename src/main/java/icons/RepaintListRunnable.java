/*
 * Repaints the story list; addElements queues it with SwingUtilities.invokeLater after it selects
 * newly appended stories.
 */
package icons;

class RepaintListRunnable implements Runnable {

    final UserStoryListPanel owner;

    RepaintListRunnable(final UserStoryListPanel that) {
        owner = that;
    }

    public void run() {
        owner.storyList.repaint();
    }
}
