package icons;

/** Follows a workbook export; each sheet exporter is handed the one of the running export. */
public interface ExportMonitor {
}
