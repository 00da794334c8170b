/*
 * Holds the settings an export reads: layout and visibility switches for tables, column names, a
 * label provider, a template registry, and image drawing hints together with the last rendered
 * image. Apart from isShownFor, the members only store and return values. isShownFor decides from
 * the template registry and the element's stereotypes whether an element appears in the export.
 */
package icons;

import java.util.Arrays;
import java.util.List;

public class ExportOptions extends ExportSettings {
    private int level;
    /** Image drawn with these options, reused until cleared (null: draw again). */
    public java.awt.Image cachedRender;
    /** Restricts what a diagram image shows; null shows the whole diagram. */
    public DiagramFilter diagramFilter;
    /** The diagram to draw (for a layer image); null for the one of the shape. */
    public DiagramElement3 diagram;
    public int mode;
    /** Drawing hints for a layer image. */
    public boolean transparent;
    public boolean antialias;
    public boolean highQuality;
    /** What a layer image covers, in diagram coordinates, and its size; set when it is drawn. */
    public java.awt.Rectangle bounds;
    public int width;
    public int height;
    /**
     * Created with the options and never replaced, since the field is final and has no setter, so
     * callers change columns through the returned object.
     */
    private final ColumnSettings settings = new ColumnSettings();
    private TemplateRegistry templates;
    /**
     * GroupedTableBuilder ranks groups whose names appear here ahead of other non-diagram groups.
     */
    private String[] columnNames;
    private LabelProvider labelProvider;
    private boolean expandAll;
    private boolean showIds;
    private boolean showStereotypes;
    private boolean showRoles;
    private boolean showDocs;
    private boolean showAllRows;
    private boolean flatLayout;

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public ColumnSettings getSettings() {
        return settings;
    }

    public TemplateRegistry getTemplates() {
        return templates;
    }

    public void setTemplates(TemplateRegistry templateInfo) {
        this.templates = templateInfo;
    }

    /**
     * Returns false when the element has no repository or its project is disposed, true when no
     * template registry is set, and false when the registry has no template for the element's
     * model type. Otherwise an element without stereotypes falls back to the template's default,
     * and one with stereotypes appears only if at least one of them is in the template's list.
     */
    public boolean isShownFor(ModelElement2 element) {
        boolean shown = false;

        ModelRepository mr = element.getModelRepository();
        // This check comes first, so a disposed project hides an element even when no registry is
        // set.
        if (mr == null || mr.getProject().isDisposed()) {
            return false;
        }
        if (templates == null) {
            return true;
        }
        TemplateEntry tinfo = templates.findTemplate(element.getModelType());
        if (tinfo == null) {
            return false;
        }
        // Stays null when the template lists no stereotypes, so a stereotyped element is then
        // never shown.
        List stereotypeNames = null;
        Stereotype[] stereotypes = tinfo.getStereotypes();
        if (stereotypes != null) {
            stereotypeNames = Arrays.asList(stereotypes);
        }

        StereotypeHolder holder = (StereotypeHolder) element
            .getModelPropertyAsMetaModelElementCollection("stereotypes");
        // Only a missing or empty stereotype collection uses the template's default; a non-empty
        // collection ignores it.
        if (holder == null || holder.isMetaModelElementEmpty()) {
            return tinfo.isShownByDefault();
        }
        ModelElement2[] hstr = holder.toMetaModelElementArray();
        for (int i = 0; i < hstr.length; i++) {
            ModelElement2 s = hstr[i];
            // contains compares the element's stereotype objects with the template's Stereotype
            // entries by equals; the first match ends the loop.
            if (stereotypeNames != null && stereotypeNames.contains(s)) {
                shown = true;
                break;
            }
        }

        return shown;
    }

    public String[] getColumnNames() {
        return columnNames;
    }

    public void setColumnNames(String[] columnNames) {
        this.columnNames = columnNames;
    }

    public LabelProvider getLabelProvider() {
        return labelProvider;
    }

    public void setLabelProvider(LabelProvider labelProvider) {
        this.labelProvider = labelProvider;
    }

    public void setExpandAll(boolean expandAll) {
        this.expandAll = expandAll;
    }

    public boolean isExpandAll() {
        return expandAll;
    }

    public boolean isShowIds() {
        return showIds;
    }

    public void setShowIds(boolean showIds) {
        this.showIds = showIds;
    }

    public boolean isShowStereotypes() {
        return showStereotypes;
    }

    public void setShowStereotypes(boolean showStereotypes) {
        this.showStereotypes = showStereotypes;
    }

    public boolean isShowRoles() {
        return showRoles;
    }

    public void setShowRoles(boolean showRoles) {
        this.showRoles = showRoles;
    }

    public void setFlatLayout(boolean flatLayout) {
        this.flatLayout = flatLayout;
    }

    public boolean isFlatLayout() {
        return flatLayout;
    }

    public boolean isShowDocs() {
        return showDocs;
    }

    public void setShowDocs(boolean showDocs) {
        this.showDocs = showDocs;
    }

    public boolean isShowAllRows() {
        return showAllRows;
    }

    public void setShowAllRows(boolean showAllRows) {
        this.showAllRows = showAllRows;
    }

    /** Whether views record the regions they draw (see {@link FigureRegions}) while exported. */
    public boolean isCollectingRegions() {
        return collectingRegions;
    }

    public void setCollectingRegions(boolean collectingRegions) {
        this.collectingRegions = collectingRegions;
    }

    /** The regions recorded so far, in drawing order; null when none. */
    public FigureRegions[] getFigureRegions() {
        return figureRegions;
    }

    public void setFigureRegions(FigureRegions[] figureRegions) {
        this.figureRegions = figureRegions;
    }

    private boolean collectingRegions;

    private FigureRegions[] figureRegions;
}
