/*
 * Everything goes through syncAttribute. It chooses the column name, then finds the table's column
 * linked to the attribute (findColumn) or creates it, and renames it when allowed. It then sets
 * the key, nullability and a default SQL type, and adds the column, and any class-typed attribute,
 * to the caller's lists. A listener, when set, hears creations and renames; without one, an
 * existing column is never renamed.
 */
package icons;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the DBColumn children of a table in step with the attributes of its class: each attribute
 * has the column whose "attributeModel" is the attribute, named by the user's custom name or a name
 * generated from the attribute's, in the primary key when the attribute is an id, and typed by the
 * SQL type of the attribute's type when the column has no type yet. The columns synced are added
 * to the column list; attributes typed by a class (references to other classes, mapped by foreign
 * keys) to the relationship list.
 */
public class ColumnSyncerImpl implements ColumnSyncer {

	/** The SQL types of the common attribute types. */
	private static final Map<String, String> SQL_TYPES = new HashMap<String, String>();

	static {
		// Keys match attribute.getTypeName() exactly, so "int" and "Integer" each need an entry,
		// and any type not listed leaves the column untyped.
		SQL_TYPES.put("boolean", "bit");
		SQL_TYPES.put("byte", "tinyint");
		SQL_TYPES.put("short", "smallint");
		SQL_TYPES.put("int", "integer");
		SQL_TYPES.put("Integer", "integer");
		SQL_TYPES.put("long", "bigint");
		SQL_TYPES.put("Long", "bigint");
		SQL_TYPES.put("float", "float");
		SQL_TYPES.put("double", "double");
		SQL_TYPES.put("char", "char");
		SQL_TYPES.put("String", "varchar");
		SQL_TYPES.put("Date", "date");
		SQL_TYPES.put("BigDecimal", "decimal");
	}

	private final ModelFactory factory;
	private final ModelElement2 table;
	private final List columns;
	private final List relationships;
	private final NamerSource namer;
	private TableSyncListener listener;

	public ColumnSyncerImpl(ModelFactory factory, ModelElement2 table, List columns, List relationships, NamerSource namer) {
		this.factory = factory;
		this.table = table;
		this.columns = columns;
		this.relationships = relationships;
		this.namer = namer;
	}

	public void setListener(TableSyncListener listener) {
		this.listener = listener;
	}

	public ModelElement2 syncAttribute(AttributeElement attribute, ModelElement2 classModel, boolean create, boolean isId) {
		// A custom name from the namer wins; otherwise the trimmed attribute name goes through the
		// factory's name generator.
		String name = namer == null ? null : namer.getNamer().getCustomName(attribute);
		boolean isCustomName = name != null;
		if (name == null) {
			name = factory.getNameGenerator().generateName(attribute.getName().trim());
		}
		ModelElement2 column = findColumn(attribute);
		if (column == null) {
			// Without create, a missing column ends the sync with null, before the column and
			// relationship lists are touched.
			if (!create) {
				return null;
			}
			column = table.createChild(DbColumn.MODEL_TYPE, name);
			// This link is what findColumn looks for on later syncs.
			column.setModelPropertyAsMetaModelElement("attributeModel", attribute);
			if (listener != null) {
				listener.recordSync(attribute, column, 1);
			}
		} else if (!name.equals(column.getName()) && listener != null
				&& (isCustomName || listener.confirmRename(attribute, column, name, 1))) {
			// A rename needs a listener, and a generated name also needs confirmRename to agree.
			// When setName reports false the listener gets markRenamed; when it reports true,
			// recordSync.
			if (!NameEditor.setName(column, name)) {
				listener.markRenamed(column, "column", name);
			} else {
				listener.recordSync(attribute, column, 1);
			}
		}
		// Rewritten on every sync, so a column leaves the primary key when its attribute stops
		// being an id; nullable is only ever forced to false, never set back.
		column.setModelPropertyAsBoolean("primaryKey", isId);
		if (isId) {
			column.setModelPropertyAsBoolean("nullable", false);
		}
		String typeName = column.getModelPropertyAsString("typeName");
		String sqlType = SQL_TYPES.get(attribute.getTypeName());
		// A type already on the column is kept. An attribute typed "Long" fills an empty typeName
		// with "bigint", while a column already typed "numeric" stays so.
		if ((typeName == null || typeName.length() == 0) && sqlType != null) {
			column.setModelPropertyAsString("typeName", sqlType);
		}
		ModelElement type = attribute.getType();
		if (type != null && "Class".equals(type.getModelType()) && !relationships.contains(attribute)) {
			relationships.add(attribute);
		}
		if (!columns.contains(column)) {
			columns.add(column);
		}
		return column;
	}

	/** The table's column of the attribute, or null. */
	private ModelElement2 findColumn(AttributeElement attribute) {
		// Matching by the linked attribute's id, not by name, lets a renamed attribute keep its
		// column; a null iterator counts as no columns.
		Iterator iter = table.childIterator(DbColumn.MODEL_TYPE);
		while (iter != null && iter.hasNext()) {
			ModelElement2 column = (ModelElement2) iter.next();
			ModelElement2 mapped = column.getModelPropertyAsMetaModelElement("attributeModel");
			if (mapped != null && mapped.getId().equals(attribute.getId())) {
				return column;
			}
		}
		return null;
	}
}
