/*
 * Routes file actions to the application context. Document-level save, save-as and export act on
 * the context's current document, element-level ones pass the given elements through, and the
 * last-directory and recent-file queries come from the desktop's file dialog.
 */
package icons;

import java.awt.Component;
import java.io.File;

class FileDialogHost implements FileActionHandler {

    final ApplicationContext context;

    FileDialogHost(ApplicationContext argContext) {
        context = argContext;
    }

    public void save(Component argParent) {
        context.saveDocument(context.getDocument());
    }

    public void saveElements(Component argParent, ModelElement[] argImages) {
        context.saveElements(argImages);
    }

    public void saveAs(Component argParent) {
        context.saveDocumentAs(context.getDocument());
    }

    public void export(Component argParent) {
        context.exportDocument(context.getDocument());
    }

    public void exportElements(Component argParent, ModelElement[] argImages) {
        context.exportElements(argImages);
    }

    /**
     * Quick save runs the same saveDocument call as save.
     */
    public void quickSave(Component argParent) {
        context.saveDocument(context.getDocument());
    }

    public File getLastDirectory() {
        return DesktopContext.getInstance().getFileDialog().getLastDirectory();
    }

    public File[] getRecentFiles() {
        return DesktopContext.getInstance().getFileDialog().getRecentFiles();
    }
}
