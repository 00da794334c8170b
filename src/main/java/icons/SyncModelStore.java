/*
 * Writes a SyncModel to the project file "ersyn.xml" and reads it back. save builds one ERSynModel
 * element holding an unChangeModel child for each change record, followed by AttrInitialVal,
 * IgnoredClass and IgnoredEntity children, and writes the document to the file, creating the file
 * when absent. load parses the same layout and adds to the model only entries whose ids still
 * resolve in the project model, so stale references are dropped. load never clears the model
 * first, so loading into a model that already holds entries keeps them and appends duplicates.
 */
package icons;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class SyncModelStore {

    /**
     * Name under which the file is looked up and created in the project's FileStore.
     */
    private static final String SYNC_FILE_NAME = "ersyn.xml";
    private SyncModel model;

    public SyncModelStore(SyncModel model) {
        this.model = model;
    }

    public void save(Project project) {
        FileStore fs = project.getFileStore();

        // An existing file is reused; one is created only when none is found.
        FileEntry file = fs.findFile(SYNC_FILE_NAME);
        if (file == null) {
            file = fs.createFile(SYNC_FILE_NAME);
        }

        XmlDocument doc = new XmlDocument();
        XmlElement root = doc.getOrCreateRoot();
        // This local element shadows the model field; the SyncModel is reached as this.model
        // below.
        XmlElement model = root.addChild("ERSynModel");

        // The flag is written only when true; load reads a missing attribute as false.
        if (this.model.isFixedDuplicateAttr()) {
            model.setAttribute("fixedDuplicateAttr", true);
        }

        Iterator iterChanges = this.model.getChanges().iterator();

        while (iterChanges.hasNext()) {
            ChangeRecord2 change = (ChangeRecord2) iterChanges.next();
            XmlElement changeElement = model.addChild("unChangeModel");
            Hashtable elements = change.getElements();
            Iterator iterElements = elements.entrySet().iterator();
            // Attributes are numbered id1/parent1/name1, id2/... in Hashtable iteration order,
            // which is not insertion order, so the element added first may be written as id2.
            // conflicts looks elements up by id, so this does not change its answer. A null parent
            // writes no parentN attribute, and load turns that back into null.
            int i = 1;

            while (iterElements.hasNext()) {
                java.util.Map.Entry entry = (java.util.Map.Entry) iterElements.next();
                String objectId = (String) entry.getKey();
                ChangedElement element = (ChangedElement) entry.getValue();
                changeElement.setAttribute("id" + i, objectId);
                if (element.getParent() != null) {
                    changeElement.setAttribute("parent" + i, element.getParent());
                }
                changeElement.setAttribute("name" + i, element.getName());
                entry.getValue();
                ++i;
            }
            // Written as an integer and read back with getIntAttribute.
            changeElement.setAttribute("changeType", change.getChangeType());
        }

        Iterator iterValues = this.model.getInitialValues().iterator();

        while (iterValues.hasNext()) {
            AttrInitialValue initialValue = (AttrInitialValue) iterValues.next();
            XmlElement ivElement = model.addChild("AttrInitialVal");

            ivElement.setAttribute("id", initialValue.getId());
            ivElement.setAttribute("initialValue", initialValue.getInitialValue());

            // Null default values are omitted and come back as null on load.
            String defaultValue = initialValue.getDefaultValue();
            if (defaultValue != null) {
                ivElement.setAttribute("defaultValue", defaultValue);
            }
        }

        Iterator iterIgnoredClasses = this.model.getIgnoredClasses().iterator();

        // Ignored classes and entities are stored by element id only; load resolves them again
        // through findElementById.
        while (iterIgnoredClasses.hasNext()) {
            model.addChild("IgnoredClass").setAttribute("id",
                    ((ModelElement2) iterIgnoredClasses.next()).getId());
        }

        Iterator iterIgnoredEntities = this.model.getIgnoredEntities().iterator();

        while (iterIgnoredEntities.hasNext()) {
            model.addChild("IgnoredEntity").setAttribute("id",
                    ((ModelElement2) iterIgnoredEntities.next()).getId());
        }

        // Write failures are logged, not thrown, and leave the project unsaved. Errors from flush or
        // close are ignored.
        OutputStream out = null;
        try {
            out = file.openOutput();
            doc.save(out, true);
            project.markClean();
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                }
            }
        }
        // The document is closed after the stream, whether or not the write succeeded.
        doc.close();
    }

    public void load(Project project) {
        FileEntry file = project.getFileStore().findFile(SYNC_FILE_NAME);
        // Without the file, the model is left unchanged.
        if (file == null) {
            return;
        }
        XmlDocument doc = new XmlDocument();
        InputStream in = null;
        try {
            in = file.openInput();
            doc.load(in);
            // Only root children named ERSynModel are read; any others are ignored.
            Iterator iterChildren = doc.getRoot().iterateChildren();

            while (iterChildren.hasNext()) {
                XmlElement element = (XmlElement) iterChildren.next();
                if (element.getName().equals("ERSynModel")) {
                    model.setFixedDuplicateAttr(element.getBooleanAttribute("fixedDuplicateAttr", false));
                    if (element.countChildren("unChangeModel") > 0) {
                        Iterator iterChanges = element.getChildren("unChangeModel");
                        while (iterChanges.hasNext()) {
                            XmlElement changeElement = (XmlElement) iterChanges.next();
                            ChangeRecord2 change = new ChangeRecord2();
                            // Parent attributes are optional. A null parent means isValidParent
                            // checks the id directly against the project model.
                            String parent1 = null;
                            String parent2 = null;
                            if (changeElement.hasAttribute("parent1")) {
                                parent1 = changeElement.getAttribute("parent1");
                            }
                            if (changeElement.hasAttribute("parent2")) {
                                parent2 = changeElement.getAttribute("parent2");
                            }
                            String id1 = changeElement.getStringAttribute("id1");
                            String id2 = changeElement.getStringAttribute("id2");
                            // A record is kept only when both ids still resolve. For example, a
                            // stored parent1 that no longer has a child with id1 drops the whole
                            // record.
                            if (isValidParent(project, parent1, id1) && isValidParent(project, parent2, id2)) {
                                change.addElement(changeElement.getStringAttribute("id1"), parent1,
                                        changeElement.getStringAttribute("name1"));
                                change.addElement(changeElement.getStringAttribute("id2"), parent2,
                                        changeElement.getStringAttribute("name2"));
                                model.addChange(change);
                            }
                            // This runs after addChange, yet the stored record still gets its type
                            // because the model holds the same object. For a dropped record it has
                            // no effect.
                            change.setChangeType(changeElement.getIntAttribute("changeType"));
                        }
                    }

                        // Gathers the ids of every Attribute child of every Class element, so
                        // initial values for attributes that no longer exist are skipped. Each
                        // check is a linear Vector scan.
                        Vector existingAttributeIds = new Vector();
                        Iterator iterAttrValues = project.getModel().getElementIterator("Class");
                        if (iterAttrValues != null) {
                            while (iterAttrValues.hasNext()) {
                                ModelElement2 mElement = (ModelElement2) iterAttrValues.next();
                                Iterator iterAttr = mElement.childIterator("Attribute");
                                if (iterAttr != null) {
                                    while (iterAttr.hasNext()) {
                                        existingAttributeIds.add(((ModelElement2) iterAttr.next()).getId());
                                    }
                                }
                            }
                        }

                        Iterator iterValues = element.getChildren("AttrInitialVal");

                        while (iterValues.hasNext()) {
                            XmlElement ivElement = (XmlElement) iterValues.next();
                            AttrInitialValue initialValue = new AttrInitialValue();

                            initialValue.setId(ivElement.getStringAttribute("id"));
                            initialValue.setInitialValue(ivElement.getStringAttribute("initialValue"));

                            if (ivElement.hasAttribute("defaultValue")) {
                                initialValue.setDefaultValue(ivElement.getStringAttribute("defaultValue"));
                            }
                            // A null or unknown id skips the value.
                            if (!containsId(initialValue.getId(), existingAttributeIds)) {
                                continue;
                            } else {
                                model.addInitialValue(initialValue);
                            }
                        }

                        Iterator iterIgnoredClasses = element.getChildren("IgnoredClass");

                        while (iterIgnoredClasses.hasNext()) {
                            XmlElement icElement = (XmlElement) iterIgnoredClasses.next();

                            String id = icElement.getStringAttribute("id");
                            // Ids that no longer resolve are dropped silently; the same holds for
                            // ignored entities below.
                            ModelElement2 cls = project.getModel().findElementById(id);

                            if (cls != null) {
                                model.addIgnoredClass(cls);
                            }
                        }

                        Iterator iterIgnoredEntities = element.getChildren("IgnoredEntity");

                        while (iterIgnoredEntities.hasNext()) {
                            XmlElement icElement = (XmlElement) iterIgnoredEntities.next();

                            String id = icElement.getStringAttribute("id");
                            ModelElement2 entity = project.getModel().findElementById(id);

                            if (entity != null) {
                                model.addIgnoredEntity(entity);
                            }
                        }
                    }
            }

        } catch (Exception e) {
            // Any exception while reading is logged. Entries added before it stay in the model, so
            // a failed load can be partial.
            ErrorLogger.log(e);
        } finally {
            // Close failures are logged here, unlike in save, where they are ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    ErrorLogger.log(e);
                }
            }
            doc.close();
        }
    }

    /**
     * With no parent, the id must resolve through findElementById. With a parent, the parent must
     * resolve and have a child with that id. For example, parent "P" and id "C" pass only if
     * findElementById("P") is found and its getChildById("C") is non-null.
     */
    private boolean isValidParent(Project project, String parent, String id) {
        if (parent == null) {
            ModelElement2 element = project.getModel().findElementById(id);
            if (element == null) {
                return false;
            }
            return true;
        } else {
            ModelElement2 parentElement = project.getModel().findElementById(parent);
            if (parentElement == null) {
                return false;
            }
            ModelElement2 childElement = parentElement.getChildById(id);
            if (childElement == null) {
                return false;
            }
            return true;
        }
    }

    /**
     * A null id is never reported as contained.
     */
    private boolean containsId(String attributeId, Vector existingAttributeIds) {
        if (attributeId != null) {
            if (existingAttributeIds.contains(attributeId)) {
                return true;
            }
            return false;
        }
        return false;
    }
}
