/*
 * Holds what one report run shares while it writes: the project, the headings, figures and sheets
 * built up in writing order, option holders, an index of elements per diagram, and a store that
 * copies class-path images out once each. Every getBookmarkId call also records its target in
 * idFilter, so asking for a bookmark is what marks a target as written. Bookmarks are kept per
 * target and made unique across the whole run, so a target always gets the same bookmark and no
 * two targets share one.
 */
package icons;

import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * The state of one report generation: the project reported, the format options, the outline and
 * figure index built while writing, the bookmark ids handed out, and the elements already
 * written.
 */
public class ReportContext extends NumberingSettings implements TableContext {
    /** The translated column headers and titles of report tables. */
    public final Labels labels = new Labels();

    /**
     * Not final: setProject can switch it during a run, which changes what isRootProject compares
     * against.
     */
    private IProject project;
    private final List<OutlineEntry> outline = new ArrayList<OutlineEntry>();
    private final List<OutlineEntry> figureIndex = new ArrayList<OutlineEntry>();
    private final IdFilter idFilter = new IdFilter();
    private final VisitTracker visitTracker = new VisitTracker();
    private final FormatOptions formatOptions = new FormatOptions();
    private final PageSize pageFormat = new PageSize();
    private final ModelContext modelContext = new ModelContext();
    private final ModelIndex modelIndex = new ModelIndex();
    private final ImageStore imageStore;
    /**
     * Bookmark handed out per target, keyed "id:" plus the id for type-and-id bookmarks and
     * "name:" plus the id for name-based ones, so one element can hold one of each.
     */
    private final Map<String, String> bookmarks = new HashMap<String, String>();
    /**
     * Every bookmark handed out under either key kind; uniqueBookmark checks it so no two targets
     * end up with the same bookmark.
     */
    private final Set<String> usedBookmarks = new HashSet<String>();
    private IdFilter filter;
    private final List<ReportSheet> sheets = new ArrayList<ReportSheet>();
    private final MediaRenderer mediaRenderer = new MediaRenderer();

    public ReportContext(IProject project) {
        this(project, null);
    }

    /** A context whose images are copied into the given output directory (may be null). */
    public ReportContext(IProject project, File outputDirectory) {
        this.project = project;
        // A null directory is passed to the store, which then reports images without writing any
        // files.
        this.imageStore = new ImageStore(outputDirectory);
    }

    /** Writes the voice players of the report's pages. */
    public MediaRenderer getMediaRenderer() {
        return mediaRenderer;
    }

    public IProject getProject() {
        return project;
    }

    public void setProject(IProject project) {
        this.project = project;
    }

    /** Whether the project is the one the report is about, not a referenced project. */
    public boolean isRootProject(IProject other) {
        // With either side null the two match only when both are null.
        if (other == null || project == null) {
            return other == project;
        }
        // Otherwise the same object, or two projects whose ids are equal and not null, count as
        // the same; an other with a null id matches only itself.
        return other == project || (other.getId() != null && other.getId().equals(project.getId()));
    }

    /** The headings of the report, in writing order. */
    public List<OutlineEntry> getOutline() {
        return outline;
    }

    /** The diagram figures of the report, in writing order. */
    public List<OutlineEntry> getFigureIndex() {
        return figureIndex;
    }

    /** The element filter chosen for the report, or null when every element is written. */
    public IdFilter getFilter() {
        return filter;
    }

    public void setFilter(IdFilter filter) {
        this.filter = filter;
    }

    /** The ids of everything written, so links are kept only to written targets. */
    public IdFilter getIdFilter() {
        return idFilter;
    }

    public VisitTracker getVisitTracker() {
        return visitTracker;
    }

    public FormatOptions getFormatOptions() {
        return formatOptions;
    }

    public PageSize getPageFormat() {
        return pageFormat;
    }

    public ModelContext getModelContext() {
        return modelContext;
    }

    public ModelIndex getModelIndex() {
        return modelIndex;
    }

    public ImageStore getImageStore() {
        return imageStore;
    }

    /** Adds a sheet to the report's workbook, in order of its place. */
    public void addSheet(ReportSheet sheet) {
        int i = 0;
        // Skips every sheet whose order is at most the new one, so equal orders keep the order
        // they were added in; e.g. orders 1, 2, 2, 5 and a new 2 put it at index 3, before the 5.
        while (i < sheets.size() && sheets.get(i).getOrder() <= sheet.getOrder()) {
            i++;
        }
        sheets.add(i, sheet);
    }

    /** The sheets of the report's workbook, in order. */
    public List<ReportSheet> getSheets() {
        return java.util.Collections.unmodifiableList(sheets);
    }

    /** The class-path image exported into the report's images folder (see {@link ImageStore}). */
    public ImageInfo getImage(String resourcePath) {
        // A path asked for again gets the stored result without a second copy; a failed read or
        // write is logged and not stored, so it is tried again on the next call.
        return imageStore.exportImage(resourcePath, this);
    }

    /** The bookmark of a diagram element; the element is recorded as written. */
    public String getBookmarkId(IDiagramElement element) {
        idFilter.addElement(element.getId());
        // Diagram elements, model elements and diagrams share the "id:" key, so an id asked for
        // twice, even through different overloads, gets the first bookmark again.
        return bookmarkFor(element.getId(), element.getShapeType());
    }

    /** The bookmark of a diagram, named after its type; the diagram is recorded as written. */
    public String getBookmarkId(String type, IDiagramUIModel diagram) {
        idFilter.addDiagram(diagram.getId());
        return bookmarkFor(diagram.getId(), type);
    }

    /**
     * The bookmark of a model element. With plain names the bookmark is built from the element's
     * name (made unique by a number), else from its type and id.
     */
    public String getBookmarkId(IModelElement element, boolean plainNames) {
        idFilter.addElement(element.getId());
        if (!plainNames) {
            return bookmarkFor(element.getId(), element.getModelType());
        }
        // Name-based bookmarks use their own key, so the same element can have both a name
        // bookmark and a type-and-id one.
        String key = "name:" + element.getId();
        String id = bookmarks.get(key);
        if (id == null) {
            // Two elements named Order get Order and Order_2; a null or empty name becomes "B".
            id = uniqueBookmark(clean(element.getName()));
            bookmarks.put(key, id);
        }
        return id;
    }

    private String bookmarkFor(String id, String type) {
        String key = "id:" + id;
        String bookmark = bookmarks.get(key);
        if (bookmark == null) {
            // Each part is cleaned on its own, so type "Class" and id "7x" give "Class_B7x".
            bookmark = uniqueBookmark(clean(type) + "_" + clean(id));
            bookmarks.put(key, bookmark);
        }
        return bookmark;
    }

    private String uniqueBookmark(String base) {
        String candidate = base;
        int n = 1;
        // Set.add is false for a name already used, so the loop tries base_2, base_3 and so on;
        // counting starts at 2 because the bare base counts as the first.
        while (!usedBookmarks.add(candidate)) {
            candidate = base + "_" + (++n);
        }
        return candidate;
    }

    /** Keeps letters, digits and underscores; a bookmark must start with a letter. */
    private static String clean(String text) {
        StringBuilder sb = new StringBuilder();
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                // Letters and digits of any script stay; every other character, spaces and
                // punctuation included, becomes an underscore, so "Sales Order" becomes
                // "Sales_Order".
                sb.append(Character.isLetterOrDigit(c) ? c : '_');
            }
        }
        // Checked after the loop, so an empty result or one that starts with a digit or underscore
        // gets a leading B, e.g. "1st" becomes "B1st".
        if (sb.length() == 0 || !Character.isLetter(sb.charAt(0))) {
            sb.insert(0, 'B');
        }
        return sb.toString();
    }

    /**
     * The translated column headers and titles of report tables.
     */
    public static class Labels {
        /**
         * Each text is looked up once, when the Labels object is made along with the context, and
         * stays fixed for the run.
         */
        public final String nameHeader = text("report.name", "Name");
        public final String valueHeader = text("report.value", "Value");
        public final String descriptionHeader = text("report.description", "Description");
        public final String documentationHeader = text("report.documentation", "Documentation");
        public final String propertyHeader = text("report.property", "Property");
        public final String referenceHeader = text("report.reference", "Reference");
        public final String typeLabel = text("report.type", "Type");
        public final String diagramLabel = text("report.diagram", "Diagram");
        public final String variablesHeader = text("report.variables", "Variables");
        public final String propertiesTitle = text("report.properties", "Properties");
        public final String referencesTitle = text("report.references", "References");
        public final String relationshipsTitle = text("report.relationships", "Relationships");

        private static String text(String key, String fallback) {
            String value = Messages.getInstance().getString(key);
            // A missing key, or a lookup that gives the key back unchanged, falls back to the
            // English text.
            return value == null || value.equals(key) ? fallback : value;
        }
    }

    /**
     * How text and links are written. Bookmark mode 1 links by bookmark id, mode 2 writes the
     * type name before each name; text mode 3 writes documentation as plain text.
     */
    public static class FormatOptions {
        private int bookmarkMode = 1;
        private int textMode;
        private boolean bookmarkEnabled = true;

        public int getBookmarkMode() {
            return bookmarkMode;
        }

        public void setBookmarkMode(int bookmarkMode) {
            this.bookmarkMode = bookmarkMode;
        }

        public int getTextMode() {
            return textMode;
        }

        public void setTextMode(int textMode) {
            this.textMode = textMode;
        }

        public boolean isBookmarkEnabled() {
            return bookmarkEnabled;
        }

        public void setBookmarkEnabled(boolean bookmarkEnabled) {
            this.bookmarkEnabled = bookmarkEnabled;
        }
    }

    /**
     * The page the report is laid out on, in points.
     */
    public static class PageSize {
        /**
         * With these defaults the printable width is 595 - 72 - 72 = 451 points.
         */
        private double width = 595;
        private double leftMargin = 72;
        private double rightMargin = 72;

        /**
         * Values are stored as given; e.g. a width of 612 with margins of 54 gives a printable
         * width of 504.
         */
        public void setSize(double width, double leftMargin, double rightMargin) {
            this.width = width;
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
        }

        /** The page width between the margins. */
        public double getPrintableWidth() {
            return width - leftMargin - rightMargin;
        }
    }

    /**
     * Whether content reached through reference models is written.
     */
    public static class ModelContext {
        private final ReferenceOptions options = new ReferenceOptions();

        public ReferenceOptions getOptions() {
            return options;
        }
    }

    public static class ReferenceOptions {
        private boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * The model elements shown on each diagram, by diagram id.
     */
    public static class ModelIndex {
        private final Map<String, List<IModelElement>> byDiagram = new HashMap<String, List<IModelElement>>();

        public void add(String diagramId, IModelElement element) {
            // A diagram's list is made on first use; an element already in it, by equals, is not
            // added again, and that scan makes each add linear in the list's length.
            List<IModelElement> list = byDiagram.get(diagramId);
            if (list == null) {
                list = new ArrayList<IModelElement>();
                byDiagram.put(diagramId, list);
            }
            if (!list.contains(element)) {
                list.add(element);
            }
        }

        /** The elements recorded for the diagram, or null when none were. */
        public List<IModelElement> getElementsByDiagram(String diagramId) {
            // The stored list itself is returned, so elements added later show up in it.
            return byDiagram.get(diagramId);
        }
    }

    /**
     * Copies the images a report refers to into its output directory, once each.
     */
    public static class ImageStore {
        private final File outputDirectory;
        /**
         * Results by resource path; only successful exports are kept.
         */
        private final Map<String, ImageInfo> exported = new HashMap<String, ImageInfo>();

        public ImageStore(File outputDirectory) {
            this.outputDirectory = outputDirectory;
        }

        /**
         * Copies the class-path image into the output's images folder and returns its relative
         * url and size, or null when the image cannot be read.
         */
        public ImageInfo exportImage(String resourcePath, ReportContext context) {
            ImageInfo info = exported.get(resourcePath);
            if (info != null) {
                return info;
            }
            // The file name is the text after the last slash, or the whole path when there is
            // none, since lastIndexOf then gives -1.
            String name = resourcePath.substring(resourcePath.lastIndexOf('/') + 1);
            try {
                InputStream in = ReportContext.class.getClassLoader().getResourceAsStream(resourcePath);
                if (in == null) {
                    return null;
                }
                byte[] data;
                try {
                    // Read fully into memory once, so the same bytes are decoded for the size and
                    // written out unchanged.
                    data = in.readAllBytes();
                } finally {
                    in.close();
                }
                // ImageIO.read gives null for data it cannot decode; the bytes are still copied,
                // and the info then reports a size of 0 by 0 with no image.
                BufferedImage image = ImageIO.read(new java.io.ByteArrayInputStream(data));
                if (outputDirectory != null) {
                    File dir = new File(outputDirectory, "images");
                    // If the folder cannot be made, opening the file throws, and the export gives
                    // null.
                    dir.mkdirs();
                    OutputStream out = new FileOutputStream(new File(dir, name));
                    try {
                        out.write(data);
                    } finally {
                        out.close();
                    }
                }
                // The url is relative to the output directory, e.g. "images/logo.png" for the
                // resource "icons/logo.png".
                info = new ImageInfo("images/" + name, image == null ? 0 : image.getWidth(),
                        image == null ? 0 : image.getHeight(), image);
                exported.put(resourcePath, info);
                return info;
            } catch (IOException e) {
                ErrorLogger.warn(e);
                return null;
            }
        }
    }
}
