package icons;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes each section to its own file. A Separator2 that follows exported content starts the next
 * section.
 */
public class FileExportWriter {
    // export a ContentTree to one or more files
    public File[] exportFiles(ContentTree tree,
                              AnchorContext names,
                              ExportContext context) {
        // keep track of the files we write so they can be
        // returned to the caller at the end of the export
        List files = new ArrayList();
        // the XML document for the current section
        XmlDocument doc = null;
        // the current XML element we are writing to
        XmlElement root = null;
        // a flag to keep track of whether we have written anything non-trivial
        // yet to the current section so if we get two separators back to back
        // we can avoid outputting an empty section
        boolean exported = false;
        // go through all of the items in the group and export them, making
        // sure we open a new section at the start and when i get a Separator
        ContentItem[] items = tree.getItems();
        if (items != null) {
            for (int i = 0, size = items.length; i < size; i++) {
                // Because && binds tighter than ||, the condition reads i == 0 || (separator &&
                // exported). A separator after an empty section opens no file. A separator in
                // first place opens the first section and is then skipped.
                ContentItem item = items[i];
                // handle a new section - this happens for the very first item
                // and for every Separator that follows exported content
                if (i == 0 || item instanceof Separator2 && exported) {

                    if (doc != null) {
                        // if we already have one then we close it and write it out to disk first
                        ExportUtil.endElement(root);
                        ExportUtil.endDocument(doc.getBody().get(0));
                        File file = writeFile(doc, context);
                        // if file is non-null then add it to the list of files
                        // that we exported
                        if (file != null)
                            files.add(file);

                    }
                    // open a new section in the XML document
                    doc = new XmlDocument();
                    // Content is wrapped in a Replace element, which writeFile strips back off.
                    root = doc.getRoot().add("Replace");
                    root = ExportUtil.openSection(root, context).getElement();
                    exported = false;
                }
                // separators only split sections and export nothing themselves
                if (item instanceof Separator2) {
                    continue;
                }
                // each time in a non-separator object we map it to an export handler
                // and then call the export handler to actually write the data to the
                // current section
                ItemExporter exporter = ExporterRegistry.getInstance().createHandler(item);
                // An item with no registered exporter is skipped and does not count as content.
                if (exporter != null) {
                    exporter.export(item, root, names, context);

                    // set the exported flag to indicate we exported something interesting
                    // so if we encounter another separator we can treat that as a group
                    // splitter, otherwise we just ignore it
                    if (!(exporter instanceof NodeExporter) && !(exporter instanceof TerminatorExporter)) {
                        // Output from NodeExporter and TerminatorExporter never marks a section as
                        // having content. A project section counts only when it generated
                        // something, and |= keeps an earlier true.
                        if (exporter instanceof ProjectSectionExporter)
                            exported |= ((ProjectSectionExporter) exporter).getResult();
                        else
                            exported = true;
                    }
                }
            }
        }
        // close the current section element
        if (root != null)
            ExportUtil.endElement(root);

        // if we have anything left in the document buffer then
        // just write that out to disk too
        if (doc != null) {
            // close off the document body
            ExportUtil.endDocument(doc.getBody().get(0));
            // The last document gets endElement and endDocument here, as sections written inside
            // the loop do before they are written. With null or empty items, doc stays null and
            // nothing is written.
            File file = writeFile(doc, context);
            if (file != null)
                files.add(file);
        }
        // if we have anything in the files list then
        // return that to the caller as an array
        if (!files.isEmpty()) {
            // An export that writes no files returns null, not an empty array.
            return (File[]) files.toArray(new File[files.size()]);
        } else
            return null;
    }

    /**
     * Returns null when doc is null or the file cannot be opened.
     */
    private File writeFile(XmlDocument doc, ExportContext context) {
        // write out the XML document to a file and return the object representing the file
        if (doc != null) {
            String content = doc.serialize(false);
            // strip the wrapping Replace element
            String tag = "<Replace>";
            int index = content.indexOf(tag);
            // The end trim removes tag.length() + 1 characters, 9 + 1 = 10, the length of
            // "</Replace>". This assumes the closing tag ends the serialized text. Anything before
            // the opening tag is dropped as well.
            if (index != -1)
                content = content.substring(index + tag.length(), content.length() - (tag.length() + 1));
            // get the file object from the context
            File file = context.createFile();
            // write the XML document to the file
            PrintWriter fileWriter = null;
            // Each call asks the context for a new file. Only FileNotFoundException is caught, and
            // that file is logged and left out of the results.
            try {
                fileWriter = new PrintWriter(file);
                DiagramUtil.writeTo(content, fileWriter);
                fileWriter.close();
                return file;
            } catch (FileNotFoundException e) {
                ErrorLogger.logException(e);
                return null;
            }
        } else
            return null;
    }
}
