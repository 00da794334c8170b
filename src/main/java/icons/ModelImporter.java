package icons;

import java.awt.Component;
import java.io.File;
import java.util.Map;

import javax.swing.JOptionPane;

/**
 * Importer for Visio files.
 * Uses the class <code>VisioDocumentReader</code> to read the models of a file,
 * lets the user confirm them in a dialog and then imports them in the background.
 */
public class ModelImporter {

    /**
     * Imports the models of a Visio file.
     */
    public void importModel(Component mainFrame, File sourceFile,
                            ModelRepository mr, ImportOptions ebc) {
        // A missing file ends the import silently, with no message to the user.
        if (!sourceFile.exists()) {
            return;
        }
        VisioDocumentReader reader = new VisioDocumentReader();
        DiagramDocument mt = reader.load(sourceFile,
                                                                   ebc);

        ModelRoot[] models = mt.getModels();
        Map pageWidthMap = mt.getPageWidthMap();
        // Only a null model array leads to the error dialog. An empty array still goes on to the
        // selection dialog.
        if (models == null) {
            Messages messages = Messages.getInstance();
            String text = messages.getText("No supported model found .");
            String title = messages.getText("Error");
            Dialogs.showMessageDialog(mainFrame, text, title, JOptionPane.ERROR_MESSAGE);
        } else {
            ModelSelectionTable table =
                new ModelSelectionTable(mt, ebc);
            SelectionDialog dialog = SelectionDialog.create(mainFrame, true);
            dialog.setTable(table);
            int result = dialog.showDialog();
            // Only a dialog result of 0 starts the import. Any other result ends here and nothing
            // is imported.
            if (0 == result) {
                ImportWindow importWindow =
                    new ImportWindow();
                importWindow.setTitle(Messages.getInstance().getText("Import"));
                // The task reports progress to this window's indicator and closes the same window
                // when it finishes.
                ProgressIndicator progressIndicator = importWindow.getProgressIndicator();
                importWindow.start(mainFrame, new ImportTask(this,
                                                         models,
                                                         mr,
                                                         ebc,
                                                         progressIndicator,
                                                         pageWidthMap,
                                                         importWindow));
            }
        }
    }

    // ---------------------------------------------------------------- XMI elements

    /**
     * The file id of the type a type reference node points at: its own or a descendant's
     * "xmi.idref", or the part after '#' of an "href" ("types.xmi#int" gives "int"); null when
     * the node refers to no id.
     */
    public String resolveTypeId(ImportContext context, XmlElement node) {
        if (node == null) {
            return null;
        }
        String id = node.getAttribute("xmi.idref", null);
        if (id == null) {
            String href = node.getAttribute("href", null);
            if (href != null) {
                int hash = href.lastIndexOf('#');
                id = hash >= 0 ? href.substring(hash + 1) : href;
            }
        }
        for (int i = 0; id == null && i < node.getChildCount(); i++) {
            id = resolveTypeId(context, node.getChildAt(i));
        }
        return id == null || id.length() == 0 ? null : id;
    }

    /**
     * The name of the type a type reference node gives by name rather than by id: its "name"
     * attribute, its name child's text, or its own text; null when it has none.
     */
    public String resolveTypeReference(XmlElement node, ImportContext context) {
        if (node == null) {
            return null;
        }
        String name = node.getAttribute("name", null);
        if (name == null) {
            name = childText(node, "name");
        }
        if (name == null) {
            String text = node.getText();
            name = text == null ? null : text.trim();
        }
        return name == null || name.length() == 0 ? null : name;
    }

    /**
     * Imports one XMI element: makes a model element whose type is the tag's last part
     * ("Foundation.Core.Class" and "UML:Class" give "Class") and whose name is the element's name,
     * in the import's model, and records it under its "xmi.id". Elements without a tag name, and
     * references (elements with an "xmi.idref"), make nothing. Returns the element made, or null.
     */
    public ModelElement2 importElement(XmlElement node, ImportContext context) {
        if (node == null || node.getName() == null || node.getAttribute("xmi.idref", null) != null) {
            return null;
        }
        String tag = node.getName();
        int cut = Math.max(tag.lastIndexOf('.'), tag.lastIndexOf(':'));
        String modelType = tag.substring(cut + 1);
        if (modelType.length() == 0) {
            return null;
        }
        String name = node.getAttribute("name", null);
        if (name == null) {
            name = childText(node, "name");
        }
        ModelRepository model = context.getProject().getProjectModel();
        ModelElement element = name == null ? model.createElement(modelType, true) : model.createElement(modelType, name, true);
        context.registerImported(node.getAttribute("xmi.id", null), element);
        return element;
    }

    /** The trimmed text of the first child whose tag is the name or ends with "." and the name. */
    private static String childText(XmlElement node, String name) {
        for (int i = 0; i < node.getChildCount(); i++) {
            XmlElement child = node.getChildAt(i);
            String tag = child.getName();
            if (tag != null && (tag.equals(name) || tag.endsWith("." + name))) {
                String text = child.getText();
                return text == null ? null : text.trim();
            }
        }
        return null;
    }
}
