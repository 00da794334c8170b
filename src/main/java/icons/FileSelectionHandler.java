/*
 * Declares a two-step hook for choosing files: isAcceptable is asked about each candidate, and
 * onSelected is told of the file actually chosen.
 */
package icons;

import java.awt.Component;
import java.io.File;

/**
 * Takes part in choosing a file: says whether a file may be chosen (the text is the name typed,
 * the component the one asking), and is told of the file chosen.
 */
public interface FileSelectionHandler {

	boolean isAcceptable(File file, String name, Component component);

	void onSelected(File file, String name, Component component);
}
