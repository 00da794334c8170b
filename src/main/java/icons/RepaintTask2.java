package icons;

/**
 * Drops the cached image of a thumbnail and repaints it on the event
 * dispatch thread.
 */
class RepaintTask2 implements Runnable {

    /**
     * The task keeps the thumbnail reachable until invokeLater runs it.
     */
    final DiagramThumbnail2 owner;

    /**
     * Constructs a repaint task for a given <em>owner</em> thumbnail.
     *
     * @param owner the thumbnail this task will repaint
     */
    RepaintTask2(DiagramThumbnail2 owner) {
        this.owner = owner;
    }

    public void run() {
        owner.evictImage();
    }
}
