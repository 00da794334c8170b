/*
 * Fills a palette builder with the class diagram's shape and connector tools, each offered under
 * the same model filter, and names the palette by KEY.
 */
package icons;

/**
 * Palette of the class diagram: the classifiers and packages it shows, and the relationships
 * drawn between them.
 */
public class ClassPalette extends AbstractPalette
{
	public static final String KEY = "ClassDiagram";

	@Override
	public String getTitle() {
		return "Class";
	}

	public String paletteKey() {
		return KEY;
	}

	/** New tools on every call, so each toolbar has its own. */
	public void addItems(ModelFilter filter, PaletteBuilder builder) {
		builder.addEntry(new SpecFactory("Class"), "Class", filter);
		builder.addEntry(new SpecFactory("Interface"), "Interface", filter);
		// Enumeration alone uses EnumerationNodeSpec, built with the palette key, rather than a
		// SpecFactory.
		builder.addEntry(new EnumerationNodeSpec(KEY), "Enumeration", filter);
		builder.addEntry(new SpecFactory("Package"), "Package", filter);
		// The four relationships are link tools named by their kind.
		builder.addEntry(new LinkTool("Association"), "Association", filter);
		builder.addEntry(new LinkTool("Generalization"), "Generalization", filter);
		builder.addEntry(new LinkTool("Realization"), "Realization", filter);
		builder.addEntry(new LinkTool("Dependency"), "Dependency", filter);
	}
}
