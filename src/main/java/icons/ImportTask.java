package icons;

import java.util.Map;

class ImportTask implements Runnable {

    ImportTask(ModelImporter mi, ModelRoot[] models,
               ModelRepository mr, ImportOptions ebc, ProgressIndicator progressIndicator,
               Map pageWidthMap, ImportWindow importWindow) {
        super();
        _this = mi;
        this.models = models;
        this.mr = mr;
        this.ebc = ebc;
        this.progressIndicator = progressIndicator;
        this.pageWidthMap = pageWidthMap;
        this.importWindow = importWindow;
    }

    /**
     * A task of an import that runs once everything is read (see ImportContext#addTask); such a
     * task overrides execute.
     */
    protected ImportTask() {
        this(null, null, null, null, null, null, null);
    }

    /** Runs the task within the import: the model import task runs as a whole. */
    public void execute(ImportContext context) {
        run();
    }

    /**
     * importModels runs synchronously, and the window is closed only after it returns.
     */
    public void run() {
        long start = System.currentTimeMillis();
        ModelBuilder um =
            new ModelBuilder();

        um.importModels(models, mr, ebc, progressIndicator,
                                     pageWidthMap);
        final long DISPLAY_TIME = 1000; // ms
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        // Keeps the window open for at least one second. For example, a 300 ms import sleeps for a
        // further 700 ms.
        if (elapsed < DISPLAY_TIME) {
            // show dialog for at least 1 sec.
            try {
                // An interrupted sleep is swallowed, and the window is still closed.
                Thread.sleep(DISPLAY_TIME - elapsed);
            } catch (Exception exc) {

            }
        }
        // close import dialog
        importWindow.close();
    }

    final ModelImporter _this;
    final ModelRoot[] models;
    final ModelRepository mr;
    final ImportOptions ebc;
    final ProgressIndicator progressIndicator;
    final Map pageWidthMap;
    final ImportWindow importWindow;
}
