package icons;

/** Follows a workbook export; each sheet exporter is handed the one of the running export. */
public interface ExportMonitor {

	/** The repository of the model being exported. */
	ModelRepository getRepository();
}
