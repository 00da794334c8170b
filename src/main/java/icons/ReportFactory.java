/*
 * Non-instantiable holder of one factory method that creates a ReportContext2 for an output file.
 */
package icons;

import java.io.File;

/**
 * Makes the contexts of reports written to files.
 */
public final class ReportFactory {
	private ReportFactory() {
	}

	/** A workbook report written to the file when it is finished. */
	public static ReportContext2 createContext(File output) {
		return new ReportContext2(output);
	}
}
