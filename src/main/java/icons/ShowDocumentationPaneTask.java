/*
 * Event-thread task that fires a model-name change for the documentation pane.
 */
package icons;

final class ShowDocumentationPaneTask implements Runnable {
    public void run() {
        AppState.getInstance().fireModelNameChanged("documentationPane");
    }
}
