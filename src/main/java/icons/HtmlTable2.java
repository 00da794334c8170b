/*
 * Holds the shared state of one HTML report run: one HTML output, the option objects, the output
 * folder, the image file names already given out, image maps, and diagram elements kept by key. It
 * also derives CSS class names from heading, element and diagram levels, and turns plain texts
 * into HTML. Subclasses supply the export settings, and everything else fills in as the report is
 * written. File names are unique only within one instance, so the same instance must serve the
 * whole run.
 */
package icons;

import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.glossary.GlossaryInText;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The context of an HTML report generation: the HTML output, the export settings and generator
 * options, the output folder with its image files, and the CSS classes of headings and element
 * names. Every report context is an {@link ExportContext}, which gives the settings.
 */
public abstract class HtmlTable2 extends ReportContext {
	/**
	 * One object serves as both the HtmlUtils and the HtmlOutput returned by the two getters.
	 */
	private final HtmlUtils html = new HtmlUtils();
	private final GeneratorOption generatorOption = new GeneratorOption();
	private final File outputDirectory;
	private final DiagramOptions diagramOptions = new DiagramOptions();
	/**
	 * Lower-cased file names given out by getFile for any directory, so names never repeat,
	 * whatever their case.
	 */
	private final Set<String> usedFiles = new HashSet<String>();
	/**
	 * Kept in insertion order; a second map for the same image replaces the first.
	 */
	private final Map<String, String> imageMaps = new LinkedHashMap<String, String>();
	private final ReportProgress progress = new ReportProgress();
	private DiagramSize imageSize = new DiagramSize(0, 0);
	/** The elements of the diagrams (and wireframe states) written, by key. */
	private final Map<String, IDiagramElement[]> diagramElements = new LinkedHashMap<String, IDiagramElement[]>();

	protected HtmlTable2(IProject project, File outputDirectory) {
		super(project, outputDirectory);
		this.outputDirectory = outputDirectory;
	}

	/** The HTML output the report is written to. */
	public HtmlUtils getHtml() {
		return html;
	}

	/** Same output as {@link #getHtml()}. */
	public HtmlOutput getHtmlUtils() {
		return html;
	}

	/** The choices of the export: what is written and how. */
	public abstract ExportSettings getSettings();

	public GeneratorOption getGeneratorOption() {
		return generatorOption;
	}

	public DiagramOptions getDiagramOptions() {
		return diagramOptions;
	}

	public File getOutputDirectory() {
		return outputDirectory;
	}

	/**
	 * A new file in the images folder of the directory, named after the name with the extension;
	 * a number is added when the name was handed out before.
	 */
	public File getFile(File directory, String name, String extension) {
		File images = new File(directory, "images");
		String base = name == null || name.length() == 0 ? "image" : name;
		String fileName = base + extension;
		int n = 1;
		// The loop stops at the first free name: requests for "Class" with ".png" give
		// "Class.png", then "Class_2.png", then "Class_3.png". "class" counts as the same name,
		// and a null or empty name uses "image".
		while (!usedFiles.add(fileName.toLowerCase())) {
			fileName = base + "_" + (++n) + extension;
		}
		// The images folder is only named here, not created.
		return new File(images, fileName);
	}

	/** Remembers that the image is drawn with the image map of that name. */
	public void addImageMap(String imageName, String imageMapName) {
		imageMaps.put(imageName, imageMapName);
	}

	/** The image map of an image, or null. */
	public String getImageMap(String imageName) {
		return imageMaps.get(imageName);
	}

	/** The busy state of the generation, around long steps such as image exports. */
	public ReportProgress getProgress() {
		return progress;
	}

	/** The size diagram images are fitted to (0 leaves a side free). */
	public DiagramSize getImageSize() {
		return imageSize;
	}

	public void setImageSize(DiagramSize imageSize) {
		this.imageSize = imageSize;
	}

	/**
	 * The elements drawn on the diagram (its top-level views), kept under the diagram's id; with
	 * refresh they are read again even when kept.
	 */
	public IDiagramElement[] getElements(IDiagramUIModel diagram, boolean refresh) {
		DiagramElement3 model = MetaModelElementWrapper.toDiagram(diagram);
		// A diagram without a model gives an empty array, which is then kept like any other
		// result.
		IDiagramElement[] elements = model == null ? new IDiagramElement[0] : MetaModelElementWrapper.toDiagramElements(model);
		return getElements(diagram, diagram.getId(), elements, refresh);
	}

	/**
	 * Keeps the elements under the key (the first ones given for a key stay, unless refresh) and
	 * gives the ones kept.
	 */
	public IDiagramElement[] getElements(IDiagramUIModel diagram, String key, IDiagramElement[] elements, boolean refresh) {
		IDiagramElement[] kept = diagramElements.get(key);
		// Without refresh, the first array stored for a key wins, and later calls return it even
		// when they pass other elements.
		if (kept == null || refresh) {
			// Null elements are stored as an empty array, so callers never get null back.
			kept = elements == null ? new IDiagramElement[0] : elements;
			diagramElements.put(key, kept);
		}
		return kept;
	}

	/** Records a diagram written in the report: its id for links and its entry in the figure index. */
	public void registerDiagram(IDiagramUIModel diagram) {
		getIdFilter().addDiagram(diagram.getId());
		getFigureIndex().add(new OutlineEntry(diagram.getNickname(), diagram.getId()));
	}

	/** The CSS class of a heading at the level (-1 for the report title). */
	public String getStyle(int level) {
		// Levels count from zero, so level 0 gives "Heading1" and level 2 gives "Heading3".
		return level < 0 ? "Title" : "Heading" + (level + 1);
	}

	/** The CSS class of an element name at the nesting level. */
	public String getElementStyle(int level) {
		return level < 0 ? "Item" : "Item" + (level + 1);
	}

	/** The CSS class of a diagram's type label; index -1 is the diagram without figure number. */
	public String getLabel(int index) {
		// Index 0 gives "DiagramType1"; getNicknameText and getElementStyle follow the same
		// pattern.
		return index < 0 ? "DiagramType" : "DiagramType" + (index + 1);
	}

	/** The CSS class of a diagram's name; index -1 is the diagram without figure number. */
	public String getNicknameText(int index) {
		return index < 0 ? "DiagramName" : "DiagramName" + (index + 1);
	}

	/** The path of the type icon written before an element's name. */
	public String getIconPath(IModelElement element) {
		// The model type names the icon file, so a type "T" gives "images/icons/T.png".
		return "images/icons/" + element.getModelType() + ".png";
	}

	/** The path of the icon of a table of contents entry: a diagram type, or a section icon. */
	public String getItemLink(String type, boolean isIcon, IDiagramUIModel model) {
		// A given diagram's type overrides the type argument, and isIcon chooses the icons
		// subfolder. For example, type "T" with no diagram and isIcon false gives "images/T.png".
		String iconType = model != null ? model.getType() : type;
		return (isIcon ? "images/icons/" : "images/") + iconType + ".png";
	}

	/** Same as {@link #getItemLink(String, boolean, IDiagramUIModel)} for a diagram icon. */
	public String getItemLink(String type, IDiagramUIModel model) {
		return getItemLink(type, true, model);
	}

	/**
	 * A link to the glossary term found in the text, leading to the term's anchor in the report.
	 * With withText the link holds the words of the text it was found at, so it is written whole;
	 * the style class may be null.
	 */
	public HtmlTag getGlossaryLink(GlossaryInText term, String text, boolean withText, String cssClass) {
		HtmlTag link = HtmlTag.create();
		// The href targets the term's id, so it leads to an anchor named with that id elsewhere in
		// the report.
		link.setAttribute("href", "#" + term.getTerm().getId());
		link.setCssClass(cssClass);
		// Without withText the tag has no content and writes only its opening tag, so the caller
		// must add the text and the closing tag.
		if (withText) {
			// Offset plus length must lie within the text; the found words are escaped before they
			// become the content.
			link.setContent(HtmlUtils.escape(text.substring(term.getOffset(), term.getOffset() + term.getLength())));
		}
		return link;
	}

	/** A plain text as HTML, with line breaks; with keepSpaces, runs of spaces are kept. */
	public String renderText(String text, boolean keepSpaces) {
		return toHtml(text, keepSpaces);
	}

	/** A plain text as HTML, keeping line breaks. */
	public String toHtml(String text) {
		return toHtml(text, false);
	}

	/**
	 * The text as HTML: the markup characters escaped and line breaks as {@code <br/>}; with
	 * keepSpaces, runs of spaces are kept as non-breaking spaces. Null gives "".
	 */
	public String toHtml(String text, boolean keepSpaces) {
		String html = HtmlUtils.toHtml(text);
		// Each space followed by another becomes a non-breaking space, so a run of three spaces
		// keeps its last plain one: "a   b" gives "a&nbsp;&nbsp; b".
		return keepSpaces ? html.replaceAll(" (?= )", "&nbsp;") : html;
	}

	/**
	 * How diagrams are drawn in the report. Image type 0 and 2 write SVG, other types PNG.
	 */
	public static class DiagramOptions {
		/**
		 * Defaults to 1; setImageType checks no range.
		 */
		private int imageType = 1;

		public int getImageType() {
			return imageType;
		}

		public void setImageType(int imageType) {
			this.imageType = imageType;
		}
	}
}
