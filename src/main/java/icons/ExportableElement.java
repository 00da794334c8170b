package icons;

/**
 * Marks a node or element whose content the export of its project writes out.
 */
public interface ExportableElement {
}
