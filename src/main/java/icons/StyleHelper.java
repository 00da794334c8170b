/*
 * Holds the ExportService it was built with and hands it back unchanged; the reference is final
 * and never replaced.
 */
package icons;

/**
 * Applies styles for the workspace's export service (made on first use, see WorkspaceController.getStyleHelper).
 */
public class StyleHelper {
	private final ExportService exportService;

	public StyleHelper(ExportService exportService) {
		this.exportService = exportService;
	}

	public ExportService getExportService() {
		return exportService;
	}
}
