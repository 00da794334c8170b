/*
 * Holds the state that exporters and template conditions share during one export: a flat, ordered
 * list of output parts, the set of hidden elements, the id settings made on first use, the label
 * provider, the document writer and a counter for numbered output files. Nothing here interprets
 * the parts; whoever reads getParts decides what each one means.
 */
package icons;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.vp.plugin.model.IProject;

/**
 * The state of one documentation export and the output it builds. Report template conditions
 * add their output parts (containers, text fragments, page and paragraph breaks) in order;
 * exporters ask it for the id settings, the project, which elements to show, the label
 * provider, and new output files.
 * <p>
 * {@link ExportSettings} and {@link ExportOptions} are kinds of export context: the exporters
 * receive the one object under all three names. An export context is the {@link ReportContext} of
 * its export (the project, outline, figure index and bookmarks), and the HTML report context
 * ({@link HtmlTable2}) the report renderers write through.
 */
public class ExportContext extends HtmlTable2 {

	/**
	 * add, write and push all append here, so the only thing kept about a part is its position.
	 */
	private final List<Object> parts = new ArrayList<Object>();
	/**
	 * Membership follows ModelElement2's equals and hashCode, so hiding the same element twice has
	 * no further effect.
	 */
	private final Set<ModelElement2> hiddenElements = new HashSet<ModelElement2>();
	/** Made when first asked for: settings are themselves export contexts. */
	private ColumnSettings settings;
	private LabelProvider labelProvider;
	/**
	 * Field initializers run after the HtmlTable2 constructor returns, so getHtml() is called on a
	 * fully built superclass.
	 */
	private DocWriter writer = getHtml();
	private boolean flatLayout;
	private File outputFolder;
	private String filePrefix = "export";
	private String fileExtension = ".html";
	/**
	 * Not reset by setOutput, so numbering carries on across folder or prefix changes.
	 */
	private int fileCount;

	public ExportContext() {
		this(null);
	}

	public ExportContext(IProject project) {
		// No output folder is passed up to HtmlTable2 here.
		super(project, null);
	}

	/** An export of the project whose files (such as the diagram images) go into the folder. */
	public ExportContext(IProject project, File outputDirectory) {
		super(project, outputDirectory);
	}

	// ---------------------------------------------------------------- settings

	/** How element ids are shown in the output. */
	public ColumnSettings getSettings() {
		// The same instance is returned on every later call.
		if (settings == null) {
			settings = new ColumnSettings();
		}
		return settings;
	}

	public LabelProvider getLabelProvider() {
		return labelProvider;
	}

	public void setLabelProvider(LabelProvider labelProvider) {
		this.labelProvider = labelProvider;
	}

	/** Whether elements are written one after another instead of nested under their owners. */
	public boolean isFlatLayout() {
		return flatLayout;
	}

	public void setFlatLayout(boolean flatLayout) {
		this.flatLayout = flatLayout;
	}

	/** Leaves the element out of the export. */
	public void hide(ModelElement2 element) {
		hiddenElements.add(element);
	}

	/** Whether the element is written: every element is, unless it was hidden. */
	public boolean isShownFor(ModelElement2 element) {
		// A null element is shown unless null itself was hidden.
		return !hiddenElements.contains(element);
	}

	// ---------------------------------------------------------------- output parts

	/** Appends an output part, such as a container that later parts are written into. */
	public void add(Object part) {
		parts.add(part);
	}

	/** Appends a text fragment. */
	public void write(Object fragment) {
		parts.add(fragment);
	}

	/** Appends a writer that handles what follows, such as a page or paragraph break. */
	public void push(Object writer) {
		parts.add(writer);
	}

	/** The output parts, in the order they were added. */
	public List<Object> getParts() {
		// A read-only view of the live list: parts added later appear in it, but callers cannot
		// change it.
		return Collections.unmodifiableList(parts);
	}

	/** Where content renderers write the document; an HTML buffer unless another is set. */
	public DocWriter getWriter() {
		return writer;
	}

	public void setWriter(DocWriter writer) {
		this.writer = writer;
	}

	// ---------------------------------------------------------------- files

	/** Sets where {@link #createFile()} puts files and how it names them ("export1.html"...). */
	public void setOutput(File folder, String prefix, String extension) {
		this.outputFolder = folder;
		this.filePrefix = prefix;
		this.fileExtension = extension;
	}

	/** The folder {@link #createFile()} puts files in (null: the working folder). */
	public File getOutputFolder() {
		return outputFolder;
	}

	/** A new file for the next part of the output: prefix, running number, extension. */
	public File createFile() {
		// Incremented before use, so the first file is number 1: with the defaults that is
		// export1.html, then export2.html. Only the File object is made; nothing is created on
		// disk.
		fileCount++;
		return new File(outputFolder, filePrefix + fileCount + fileExtension);
	}

	// ---------------------------------------------------------------- text

	/** A plain text as it goes into the HTML output: escaped, keeping line breaks and spaces. */
	public String formatText(String text) {
		return toHtml(text, true);
	}
}
