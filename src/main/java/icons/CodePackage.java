/*
 * Describes a package of generated code as a qualified name plus a source folder, and maps the
 * name to the folder its files live in.
 */
package icons;

import java.io.File;

/** A package of generated code: its qualified name and the source folder it is written under. */
public class CodePackage {

	private final String name;

	private final File sourceRoot;

	public CodePackage(String name, File sourceRoot) {
		// A null name becomes the default package, so getDirectory never sees null.
		this.name = name == null ? "" : name;
		this.sourceRoot = sourceRoot;
	}

	/** The qualified name ("" for the default package). */
	public String getName() {
		return name;
	}

	public File getSourceRoot() {
		return sourceRoot;
	}

	/** The folder of the package's files: the source folder plus the name's parts. */
	public File getDirectory() {
		// For example "a.b" under root src gives src/a/b; the default package gives the root
		// itself.
		return name.length() == 0 ? sourceRoot : new File(sourceRoot, name.replace('.', File.separatorChar));
	}
}
