/*
 * Brings one class's database table in line with the class. syncTable finds the table linked
 * through the class's ORM detail, renames it or creates and links a new one, and then syncColumns
 * updates its columns. Each eligible attribute is passed to a ColumnSyncerImpl built from this
 * object's factory, column and relationship lists and namer. Existing columns that no attribute
 * produced and no relationship uses as index column are handed to ElementNamer.removeName. The
 * listener, which may be null, is asked to confirm renames and is told of each synced table.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;

public class TableSynchronizer {

    private final ModelFactory factory;
    private final ArrayList columns;
    private final ArrayList relationships;
    private final NamerSource namer;
    private TableSyncListener listener;

    public TableSynchronizer(ModelFactory factory, ArrayList columns, ArrayList relationships,
               NamerSource namer, TableSyncListener listener) {
        this.factory = factory;
        this.columns = columns;
        this.relationships = relationships;
        this.namer = namer;
        this.listener = listener;
    }

    public ModelElement2 syncTable(ModelElement2 classModel) {

        ModelElement2 classModelDetail = DetailHelper.getDetail(classModel, "ORMClassDetail", factory.getRepository());
        ModelElement2 table = classModelDetail.getModelPropertyAsMetaModelElement("tableModel");
        // A custom name from the namer is used as is. Otherwise a name is generated from the
        // trimmed class name, and renaming needs the listener's confirmation.
        String name = namer.getNamer().getCustomName(classModel);
        boolean isCustomName;

        if (name == null) {
            name = factory.getNameGenerator().generateName(classModel.getName().trim());
            isCustomName = false;
        } else {
            isCustomName = true;
        }

        // With no listener, an existing table is never renamed. When the names differ and
        // NameEditor.setName returns false, the table is reported through markRenamed; equal names
        // or a true result are reported through recordSync.
        if (table != null && listener != null && (isCustomName || listener.confirmRename(classModel, table, name, 0))) {
            if (!name.equals(table.getName()) && !NameEditor.setName(table, name)) {
                listener.markRenamed(table, "table", name);
            } else {
                listener.recordSync(classModel, table, 0);
            }
        }

        if (table == null) {
            // A new table is linked both ways: its classModel property points at the class and the
            // detail's tableModel points at the table, which is how the next syncTable finds it.
            table = factory.getRepository().createElement("DBTable");
            factory.linkTable(classModel, table);
            table.setName(name);
            if (listener != null) {
                listener.recordSync(classModel, table, 0);
            }
            table.setModelPropertyAsMetaModelElement("classModel", classModel);
            classModelDetail.setModelPropertyAsMetaModelElement("tableModel", table);
        } else {
            factory.updateTable(classModel, table);
        }

        syncColumns(classModel, table);
        return table;
    }

    private void syncColumns(ModelElement2 classModel, ModelElement2 table) {

        // Starts with every existing column and removes each column that syncAttribute returns, so
        // what remains is the columns no attribute produced.
        ArrayList columnList = new ArrayList();
        collectColumns(table, columnList);

        ModelRepository repository = factory.getRepository();
        ColumnSyncer columnSyncer = new ColumnSyncerImpl(factory, table, columns, relationships, namer);

        columnSyncer.setListener(listener);
        ColumnRef[] classModelRefs = StringUtils2.getColumns(classModel, null);

        for (int i = 0; i < classModelRefs.length; i++) {
            ColumnRef ref = classModelRefs[i];
            AttributeElement attributeElement = ref.getAttribute();
            if (shouldSync(attributeElement, repository)) {
                CodeDetail detail = CodeDetails.getDetail(attributeElement, repository, "EJBAttributeCodeDetail");
                // The attribute's includeInPrimaryKey flag decides whether its column is synced as
                // part of the key.
                boolean isId = detail.getModelPropertyAsBoolean("includeInPrimaryKey");
                ModelElement2 column = columnSyncer.syncAttribute(attributeElement, classModel, true, isId);
                columnList.remove(column);
            }
        }

        // Columns that any relationship of the table uses as indexColumn survive even when no
        // attribute produced them.
        ArrayList refs = new ArrayList();
        // The table must implement RelationshipOwner, or this cast throws ClassCastException.
        RelationshipOwner o = (RelationshipOwner) table;
        Relationship[] list = o.toToRelationshipArray();
        if (list != null) {
            for (int i = 0; i < list.length; i++) {
                Relationship r = list[i];
                ModelElement2 ref = r.getModelPropertyAsMetaModelElement("indexColumn");
                if (ref != null) {
                    refs.add(ref);
                }
            }
        }

        for (Iterator iter = columnList.iterator(); iter.hasNext();) {
            ModelElement2 column = (ModelElement2) iter.next();
            // Reserved columns are kept as well.
            if (!ElementChecks.isReserved(column) && !refs.contains(column)) {
                ElementNamer.removeName(column);
            }
        }
    }

    protected boolean shouldSync(ModelElement2 attributeElement, ModelRepository repository) {
        String scope = attributeElement.getModelPropertyAsStringSelection("scope");
        // Classifier-scope attributes get no column; every other scope is synced.
        if ("classifier".equals(scope)) {
            return false;
        }
        CodeDetails.getDetail(attributeElement, repository, "EJBAttributeCodeDetail");
        return true;
    }

    private void collectColumns(ModelElement2 table, ArrayList columnList) {
        Iterator iter = table.childIterator("DBColumn");
        // A null iterator means the table has no existing columns.
        if (iter != null) {
            while (iter.hasNext()) {
                columnList.add((ModelElement2) iter.next());
            }
        }
    }
}
