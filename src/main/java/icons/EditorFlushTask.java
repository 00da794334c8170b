/*
 * Deferred task whose flush asks the board to show its confirmed state.
 */
package icons;

class EditorFlushTask extends DeferredTask {
    final StoryBoard canvas;

    EditorFlushTask(StoryBoard canvas) {
        this.canvas = canvas;
    }

    @Override
    protected void flush() {
        canvas.showConfirmed();
    }
}
