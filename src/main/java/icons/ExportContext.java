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
 * its export (the project, outline, figure index and bookmarks), so report writers that are handed
 * a report context pass it on to the element exporters as the export context it is.
 */
public class ExportContext extends ReportContext {

	private final List<Object> parts = new ArrayList<Object>();
	private final Set<ModelElement2> hiddenElements = new HashSet<ModelElement2>();
	private final ColumnSettings settings = new ColumnSettings();
	private LabelProvider labelProvider;
	private DocWriter writer = new HtmlUtils();
	private boolean flatLayout;
	private File outputFolder;
	private String filePrefix = "export";
	private String fileExtension = ".html";
	private int fileCount;

	public ExportContext() {
		this(null);
	}

	public ExportContext(IProject project) {
		super(project);
	}

	// ---------------------------------------------------------------- settings

	/** How element ids are shown in the output. */
	public ColumnSettings getSettings() {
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
		fileCount++;
		return new File(outputFolder, filePrefix + fileCount + fileExtension);
	}

	// ---------------------------------------------------------------- text

	/**
	 * The text as HTML: the markup characters escaped and line breaks as {@code <br/>}; with
	 * keepSpaces, runs of spaces are kept as non-breaking spaces. Null gives "".
	 */
	public String toHtml(String text, boolean keepSpaces) {
		if (text == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(text.length() + 16);
		for (int i = 0, n = text.length(); i < n; i++) {
			char c = text.charAt(i);
			switch (c) {
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '&':
				sb.append("&amp;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\r':
				if (i + 1 < n && text.charAt(i + 1) == '\n') {
					i++;
				}
				sb.append("<br/>");
				break;
			case '\n':
				sb.append("<br/>");
				break;
			case ' ':
				sb.append(keepSpaces && i + 1 < n && text.charAt(i + 1) == ' ' ? "&nbsp;" : " ");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/** A plain text as it goes into the HTML output: escaped, keeping line breaks and spaces. */
	public String formatText(String text) {
		return toHtml(text, true);
	}
}
