package icons;

/**
 * Writes exported diagram or model entries into a report context.
 */
public interface ExportWriter {

  /**
   * The caller finishes and closes ctx after these return.
   */
  void writeDiagrams(final ReportContext2 ctx, final DiagramEntry[] entries,
      final ExportOptions options);

  void writeModels(final ReportContext2 ctx, final ModelNode5[] entries,
      final ExportOptions options);

}
