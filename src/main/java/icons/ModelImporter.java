package icons;

import java.awt.Component;
import java.io.File;
import java.util.Map;

/**
 * Importer for Visio files.
 * Uses the class <code>VisioDocumentReader</code> to read the models of a file,
 * lets the user confirm them in a dialog and then imports them in the background.
 */
public class ModelImporter {

    /**
     * Imports the models of a Visio file.
     */
    public void importModel(Component mainFrame, File sourceFile,
                            ModelRepository mr, ImportOptions ebc) {
        // A missing file ends the import silently, with no message to the user.
        if (!sourceFile.exists()) {
            return;
        }
        VisioDocumentReader reader = new VisioDocumentReader();
        ModelTree mt = reader.load(sourceFile,
                                                                   ebc);

        ModelRoot[] models = mt.getModels();
        Map pageWidthMap = mt.getPageWidthMap();
        // Only a null model array leads to the error dialog. An empty array still goes on to the
        // selection dialog.
        if (models == null) {
            Messages messages = Messages.getInstance();
            String text = messages.getText("No supported model found .");
            String title = messages.getText("Error");
            Dialogs.showMessageDialog(mainFrame, text, title, 0);
        } else {
            ModelSelectionTable table =
                new ModelSelectionTable(mt, ebc);
            SelectionDialog dialog = SelectionDialog.create(mainFrame, true);
            dialog.setTable(table);
            int result = dialog.showDialog();
            // Only a dialog result of 0 starts the import. Any other result ends here and nothing
            // is imported.
            if (0 == result) {
                ImportWindow importWindow =
                    new ImportWindow();
                importWindow.setTitle(Messages.getInstance().getText("Import"));
                // The task reports progress to this window's indicator and closes the same window
                // when it finishes.
                ProgressIndicator progressIndicator = importWindow.getProgressIndicator();
                importWindow.start(mainFrame, new ImportTask(this,
                                                         models,
                                                         mr,
                                                         ebc,
                                                         progressIndicator,
                                                         pageWidthMap,
                                                         importWindow));
            }
        }
    }
}
