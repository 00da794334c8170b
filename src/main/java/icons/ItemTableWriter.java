/*
 * Fills a PropertyTable with one row per item reference found for a model element in the project.
 * Each row starts with a 10px spacer and then a cell whose form depends on the reference type
 * code, for example a link or a diagram, file, component or element cell. The row ends with a 20px
 * spacer and the item description. The rowIndex counter lives on the writer, so calling writeItems
 * again on the same instance continues the TableRow1/TableRow2 striping.
 */
package icons;

import java.io.File;

class ItemTableWriter {
    /**
     * Counts the rows written by this writer; even values give TableRow1 and odd values TableRow2.
     */
    private int rowIndex = 0;
    private final PropertyTable table;

    public ItemTableWriter(PropertyTable tbl) {
        this.table = tbl;
    }

    public void writeItems(ModelElement2 element, DiagramContext context) {
        ItemReference[] items = ItemLookup.findReferences(context.getProject(), element);
        // A null lookup result writes nothing, and an empty array also adds no rows.
        if (items == null) {
            return;
        }
        for (ItemReference item : items) {
            String styleName = this.rowIndex % 2 == 0 ? "TableRow1" : "TableRow2";
            HtmlTableRow row = new HtmlTableRow(styleName);

            HtmlTableCell emptySpace = new HtmlTableCell("TableCellSpaceHolder10Px");
            row.addCell(emptySpace);

            int referenceType = item.getType();

            // Types 0 and 3 link to a location resolved by the project exporter stored in the
            // context under the env_project_exporter_output attribute.
            if (0 == referenceType || 3 == referenceType) {
                ProjectExporter exporter = (ProjectExporter) context.getAttribute("env_project_exporter_output");
                String url = null;
                String urlText = null;
                String urlAddr = item.getUrl();
                if (urlAddr != null) {
                    url = exporter.resolveUrl(urlAddr);
                    if (context.getOutputOptions().isCopyFiles()) {
                        // Link to a copy of the file inside the output folder
                        if (url != null && url.length() != 0) {
                            // The visible text is only the file name, e.g. "help.pdf" for a
                            // resolved path "/docs/help.pdf".
                            File f = new File(url);
                            urlText = f.getName();
                            String UserHelpFileName = context.getFileCopier().copy(url, context.getOutputOptions().getOutputFolder(), true);
                            // When copying returns a name, the link becomes relative, "../" plus
                            // that name; when it returns null, the URL is dropped so the file name
                            // is shown as plain text.
                            if (UserHelpFileName != null) {
                                url = ".." + '/' + UserHelpFileName;
                            } else {
                                url = null;
                            }
                        }
                    } else {
                        // Without copying, the resolved path is linked directly as a file URL, and
                        // the same string is used as the text.
                        url = "file:///" + url;
                        urlText = url;
                    }
                } else {
                    // An item with no address gives an empty link with empty text.
                    url = "";
                    urlText = "";
                }
                HtmlTableCell cell = new HtmlTableCell();
                HtmlSpan span = new HtmlSpan("TableContent");
                if (url != null) {
                    HtmlLink l = HtmlLink.create(url, "ItemLink");
                    l.add(new HtmlText(urlText));
                    span.add(l);
                } else {
                    span.add(new HtmlText(urlText));
                }
                cell.add(span);
                row.addCell(cell);
            } else if (1 == referenceType || 6 == referenceType) {
                String label;
                ProjectExporter exporter = (ProjectExporter) context.getAttribute("env_project_exporter_output");
                String urlAddr = item.getUrl();
                String urlText = urlAddr;
                // A null address makes both url and urlText empty; the conditional assigns urlText
                // as a side effect.
                String url = urlAddr != null ? exporter.resolveUrl(urlAddr) : (urlText = "");
                label = StringEscaper.escape(item.getName());
                // The escaped item name is preferred as link text; a null or blank name falls back
                // to the raw address.
                urlText = label != null && !label.trim().equals("") ? label : urlText;
                HtmlTableCell cell = new HtmlTableCell();
                HtmlSpan span = new HtmlSpan("TableContent");
                HtmlLink l = HtmlLink.create(url, "ItemLink");
                l.add(new HtmlText(urlText));
                span.add(l);
                cell.add(span);
                row.addCell(cell);
            } else if (2 == referenceType) {
                DiagramElement3 element2 = null;
                FileRef fileRef = null;
                String label = null;
                String urlAddr = item.getUrl();
                if (urlAddr != null) {
                    // Model URIs are looked up as diagrams by path, and an invalid or unmatched
                    // URI turns into a file reference; other addresses are resolved through
                    // ItemResolver.
                    if (NameFormatter2.isModelUri(urlAddr)) {
                        ModelUri modelUri = NameFormatter2.parseUri(urlAddr);
                        element2 = modelUri == null || !modelUri.isValid() ? null : ItemResolver.findDiagram(modelUri.getPath(), context.getProject(), true);
                        if (element2 == null) {
                            fileRef = NameFormatter2.toFileRef(item);
                        }
                    } else {
                        element2 = ItemResolver.resolveDiagram(item, context);
                    }
                }
                if (element2 != null) {
                    HtmlTableCell itemCell = this.table.createDiagramCell(element2, context);
                    row.addCell(itemCell);
                } else if (fileRef != null) {
                    label = urlAddr;
                    String urlText = NameFormatter2.getDisplayName(label);
                    HtmlTableCell itemCell = this.table.createFileCell(fileRef, urlText, label, context);
                    row.addCell(itemCell);
                } else {
                    HtmlTableCell cell = new HtmlTableCell();
                    row.addCell(cell);
                }
            } else if (4 == referenceType) {
                ComponentState comp = ItemResolver.resolveComponent(item);
                if (comp != null) {
                    HtmlTableCell cell = this.table.createComponentCell(comp, context);
                    row.addCell(cell);
                } else {
                    HtmlTableCell cell = new HtmlTableCell();
                    HtmlSpan span = new HtmlSpan("TableContent");
                    cell.add(span);
                    span.add(new HtmlText("N/A"));
                    row.addCell(cell);
                }
            } else if (5 == referenceType) {
                ModelElement2 element2 = ItemResolver.resolveElement(item);
                if (element2 != null) {
                    HtmlTableCell cell = this.table.createElementCell(element2, context);
                    row.addCell(cell);
                } else {
                    HtmlTableCell cell = new HtmlTableCell();
                    HtmlSpan span = new HtmlSpan("TableContent");
                    cell.add(span);
                    span.add(new HtmlText("N/A"));
                    row.addCell(cell);
                }
            }
            // These trailing cells are added for every item, whatever its type.
            emptySpace = new HtmlTableCell("TableCellSpaceHolder20Px");
            row.addCell(emptySpace);
            HtmlTableCell descCell = new HtmlTableCell();
            HtmlText descText = new HtmlText(item.getDescription(), "TableContent");
            descCell.add(descText);
            row.addCell(descCell);
            this.table.addTableRow(row);

            // Incremented once per item, not once per cell.
            ++this.rowIndex;
        }
    }
}
