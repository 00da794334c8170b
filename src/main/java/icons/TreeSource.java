package icons;

/** A workbook read back for import: its sheets by name. */
public interface TreeSource {

	/** The sheet of that name, null when the workbook has none. */
	ParsedSheet getSheet(String name);
}
