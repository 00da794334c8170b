/*
 * Base for one upgrade step on a project file's stored records. isNeeded compares the step's
 * version with the project's. run logs the step, brackets its work between transaction.begin and
 * transaction.end, and dispatches to whichever work hook the subclass overrides. The static
 * helpers build new element records or nested JSON objects with fresh random UUIDs, edit record
 * content as parsed JsonObjects, and write records back through the transaction's stores, logging
 * each change in the ConversionLog. The create helpers only build records; prepareElement or
 * commitElement adds them to the element store.
 */
package icons;

import java.util.UUID;

/**
 * One step of the migration of a project file to a newer format, run on the file's records
 * through a {@link Transaction}. A step has a version (the date it was introduced, e.g.
 * "20140210"); {@link #isNeeded} tells whether a project saved at a given version needs it.
 * <p>
 * The version and the work are each known under several names: {@link #getVersion()} defaults
 * to {@link #getVersionDate()}, and {@link #upgrade} defaults to {@link #apply}, which defaults
 * to {@link #migrate}. A step overrides one name of each. The helpers read and write the JSON
 * content of records and save them with a note in the conversion log.
 */
public abstract class ProjectMigration {

	/** What the step does, for the log. */
	public abstract String getDescription();

	/** The step's version; by default {@link #getVersionDate()}. */
	protected String getVersion() {
		// Chain: getVersion calls getVersionDate, so a subclass overriding neither gets an
		// IllegalStateException the first time isNeeded or run asks for the version.
		return getVersionDate();
	}

	/** The step's version as the date it was introduced. */
	protected String getVersionDate() {
		throw new IllegalStateException(getClass().getName() + " has no version");
	}

	/** Does the step's work; by default {@link #apply}. */
	protected void upgrade(Transaction transaction, ConversionLog log, MigrationOptions options) throws Exception {
		// Dispatch runs upgrade, then apply, then migrate; overriding any one of them ends the
		// chain there, and overriding none reaches the exception in migrate.
		apply(transaction, log, options);
	}

	/** Same hook as {@link #upgrade}; by default {@link #migrate}. */
	protected void apply(Transaction transaction, ConversionLog log, MigrationOptions options) throws Exception {
		migrate(transaction, log, options);
	}

	/** Same hook as {@link #upgrade}; a step must override one of the three. */
	protected void migrate(Transaction transaction, ConversionLog log, MigrationOptions options) throws Exception {
		// Reached only when no subclass breaks the chain; run's finally block still calls
		// transaction.end after this exception.
		throw new IllegalStateException(getClass().getName() + " does no work");
	}

	/** Whether a project saved at the version (null for unknown) needs this step. */
	public boolean isNeeded(String projectVersion) {
		// Versions are compared as text, so they order correctly only when they share a form such
		// as eight-digit dates. Step "20140210" against project "20130101" gives a positive
		// result, so the step is needed, while an equal version or a later one such as "20150101"
		// skips it. A null project version always needs the step, and getVersion is not called
		// then.
		return projectVersion == null || getVersion().compareTo(projectVersion) > 0;
	}

	/** Runs the step as one unit of work on the store, noting it in the log. */
	public void run(Transaction transaction, ConversionLog log, MigrationOptions options) throws Exception {
		// Logged before begin, so the log names the step even when beginning the transaction or
		// doing the work fails.
		log.log("Migration " + getVersion() + ": " + getDescription());
		transaction.begin();
		try {
			upgrade(transaction, log, options);
		} finally {
			// end sits in finally, so it runs after begin whether upgrade returns or throws; an
			// exception still reaches the caller.
			transaction.end();
		}
	}

	// ------------------------------------------------------------------ JSON content

	/** The JSON object of a record's content; null for empty content. */
	protected static JsonObject parseJson(String content) {
		return JsonParser.parse(content);
	}

	/** Same as {@link #parseJson(String)}. */
	protected static JsonObject parseModel(String content) {
		return parseJson(content);
	}

	/** The JSON text of an object. */
	protected static String toJson(JsonObject object) {
		return JsonFormatter.format(object);
	}

	/** Same as {@link #toJson(JsonObject)}. */
	protected static String serializeModel(JsonObject object) {
		return toJson(object);
	}

	protected static void setProperty(JsonObject object, String key, Object value) {
		object.put(key, value, false);
	}

	protected static void setBooleanProperty(JsonObject object, String key, boolean value) {
		object.put(key, Boolean.valueOf(value), false);
	}

	protected static void setIntProperty(JsonObject object, String key, int value) {
		// The int is widened to a Long, so a value of 3 is stored as 3L and readers of the content
		// see a Long.
		object.put(key, Long.valueOf(value), false);
	}

	protected static void setStringProperty(JsonObject object, String key, String value) {
		object.put(key, value, false);
	}

	/** Same as {@link #setBooleanProperty}. */
	protected static void put(JsonObject object, String key, boolean value) {
		setBooleanProperty(object, key, value);
	}

	/** Sets a member to a reference to another record. */
	protected static void putReference(JsonObject object, String key, TextValue reference) {
		object.put(key, reference, false);
	}

	protected static void setReferenceProperty(JsonObject object, String key, TextValue reference) {
		object.put(key, reference, false);
	}

	protected static void setArrayProperty(JsonObject object, String key, Object[] values) {
		object.put(key, values, false);
	}

	protected static void setObjectArrayProperty(JsonObject object, String key, JsonObject[] values) {
		object.put(key, values, false);
	}

	/**
	 * A new nested object of the type (not a record) with a new id, and its name and address when
	 * given; the owner is the record whose content will hold it.
	 */
	protected static JsonObject createElement(Transaction transaction, String ownerId, String type, String name,
			String address, ConversionLog log) {
		// Only the caller stores this object, by putting it into the owner record's content and
		// saving that record; nothing here touches the store.
		JsonObject object = new JsonObject();
		object.put(JsonObject.CLASS_NAME, type, false);
		object.put(JsonObject.ID, UUID.randomUUID().toString(), false);
		// Name and address are left out of the object entirely when null, rather than written as
		// null members.
		if (name != null) {
			object.put(JsonObject.NAME, name, false);
		}
		if (address != null) {
			object.put(JsonObject.ADDRESS, address, false);
		}
		log.log("Created " + type + " in " + ownerId);
		return object;
	}

	// ------------------------------------------------------------------ records

	/** A new top-level element of the type (named after it) under the project. */
	protected static ElementRecord createRootElement(Transaction transaction, String projectId, String type,
			ConversionLog log) {
		// Only this log line notes the creation; the returned record is not in the store until
		// prepareElement or commitElement adds it.
		log.log("Created " + type);
		return createElement(transaction, projectId, type, type);
	}

	/** Stores a new element record and notes it. */
	protected static void commitElement(Transaction transaction, ElementRecord record, ConversionLog log) {
		// Adds first (only if the id is absent) and then updates, so one call serves both a new
		// record and one already stored, and it is logged as an update.
		prepareElement(transaction, record, log);
		saveElement(transaction, record, log);
	}

	/** Writes element records back to the store. */
	protected static void saveElements(Transaction transaction, ElementRecord[] records, ConversionLog log) {
		// Each record is saved and logged separately in array order; a null array throws
		// NullPointerException.
		for (ElementRecord record : records) {
			saveElement(transaction, record, log);
		}
	}

	/** Writes a shape record back to the store. */
	protected static void saveShape(Transaction transaction, ShapeRecord record, ConversionLog log) {
		transaction.getShapes().update(record);
		log.log("Updated shape " + record.getType() + " (" + record.getId() + ")");
	}

	/** Writes an element record back to the store. */
	protected static void saveElement(Transaction transaction, ElementRecord record, ConversionLog log) {
		transaction.getElements().update(record);
		log.log("Updated " + record.getType() + " " + record.getName() + " (" + record.getId() + ")");
	}

	/** Same as {@link #saveElement}. */
	protected static void updateRecord(Transaction transaction, ElementRecord record, ConversionLog log) {
		saveElement(transaction, record, log);
	}

	/** Writes a diagram record back to the store. */
	protected static void saveDiagram(Transaction transaction, DiagramRecord record, ConversionLog log) {
		transaction.getDiagrams().update(record);
		log.log("Updated diagram " + record.getName() + " (" + record.getId() + ")");
	}

	/** Same as {@link #saveDiagram}. */
	protected static void updateRecord(Transaction transaction, DiagramRecord record, ConversionLog log) {
		saveDiagram(transaction, record, log);
	}

	/** Same as {@link #saveDiagram}. */
	protected static void saveElement(Transaction transaction, DiagramRecord record, ConversionLog log) {
		saveDiagram(transaction, record, log);
	}

	/** Writes a fact type (model) record back to the store. */
	protected static void saveElement(Transaction transaction, FactTypeRecord record, ConversionLog log) {
		// Fact type records go through transaction.models() rather than the element store used by
		// the other overloads.
		transaction.models().update(record);
		log.log("Updated model " + record.getId());
	}

	/** Writes a diagram info record back to the store. */
	protected static void saveDiagramInfo(Transaction transaction, DiagramInfoRecord record, ConversionLog log) {
		transaction.getDiagramInfos().update(record);
		log.log("Updated diagram info " + record.getId() + " of diagram " + record.getDiagramId());
	}

	/** A new element record of the type and name under the parent, with content naming both. */
	protected static ElementRecord createElement(Transaction transaction, String parentId, String type, String name) {
		JsonObject content = new JsonObject();
		content.put(JsonObject.CLASS_NAME, type, false);
		content.put(JsonObject.NAME, name, false);
		// The same random UUID is both the record id and the content's ID member, so record and
		// content stay matched; the content holds only class name, name and ID.
		String id = UUID.randomUUID().toString();
		content.put(JsonObject.ID, id, false);
		return new ElementRecord(id, type, name, parentId, toJson(content));
	}

	/**
	 * The first element of the type under the parent; a new one (named after the type, not yet
	 * stored, see {@link #prepareElement}) when there is none.
	 */
	protected static ElementRecord findOrCreateElement(Transaction transaction, String parentId, String type,
			ConversionLog log) {
		// Scans every element of the type; a null result from findByType is treated as no match.
		ElementRecord[] records = transaction.getElements().findByType(type);
		if (records != null) {
			for (ElementRecord record : records) {
				// A null parentId matches only records without a parent; otherwise parent ids are
				// compared with equals, and the first match in findByType's order wins.
				if (parentId == null ? record.getParentId() == null : parentId.equals(record.getParentId())) {
					return record;
				}
			}
		}
		// The created record is logged here but not stored; the caller must pass it to
		// prepareElement or commitElement.
		log.log("Created " + type);
		return createElement(transaction, parentId, type, type);
	}

	/** A new lookup element of the type with the name, for the table of that name. */
	protected static ElementRecord createLookupElement(Transaction transaction, String tableName, String type,
			String name, ConversionLog log) {
		log.log("Created " + type + " " + name + " for " + tableName);
		// The record starts without a parent; tableName appears only in the log, and linkElements
		// can attach the record to a parent later.
		return createElement(transaction, null, type, name);
	}

	/** A new container element of the type under the root. */
	protected static ElementRecord createElementTable(Transaction transaction, String rootId, String type,
			ConversionLog log) {
		log.log("Created " + type);
		return createElement(transaction, rootId, type, type);
	}

	/** Stores a container element made by {@link #createElementTable}. */
	protected static void saveElementTable(Transaction transaction, ElementRecord record, ConversionLog log) {
		saveElement(transaction, record, log);
	}

	/** Stores a new element record (made by the helpers above). */
	protected static void prepareElement(Transaction transaction, ElementRecord record, ConversionLog log) {
		// The id check keeps a second call for the same record from adding it twice.
		if (transaction.getElements().findById(record.getId()) == null) {
			transaction.getElements().add(record);
		}
	}

	/**
	 * Makes the child a child of the parent: the child record's parent id, and (unless only the
	 * reference is wanted) an entry in the parent content's "Child" list.
	 */
	protected static void linkElements(Transaction transaction, ElementRecord parent, ElementRecord child,
			boolean referenceOnly, ConversionLog log) {
		// The child is saved with its new parent id even when referenceOnly is set or unparsable
		// content means no Child entry is written.
		child.setParentId(parent.getId());
		saveElement(transaction, child, log);
		if (!referenceOnly) {
			// A parent with empty content, for which parseModel gives null, gets no Child list and
			// no error.
			JsonObject content = parseModel(parent.getContent());
			if (content != null) {
				JsonPrimitive children = content.getProperty(JsonObject.CHILDREN);
				Object value = children == null ? null : children.getValue();
				// A missing or non-array Child value counts as empty, so the new list holds just
				// this child. Otherwise two old entries, for example, give a three-slot list with
				// the child's id in slot 2. Existing entries are not checked, so linking the same
				// child twice lists it twice.
				Object[] old = value instanceof Object[] ? (Object[]) value : new Object[0];
				Object[] list = new Object[old.length + 1];
				System.arraycopy(old, 0, list, 0, old.length);
				list[old.length] = new TextValue(child.getId());
				content.put(JsonObject.CHILDREN, list, false);
				// The parent's content is replaced with the rewritten JSON and saved, which logs
				// it as a second update in this call.
				parent.setContent(toJson(content));
				saveElement(transaction, parent, log);
			}
		}
	}

	/** The reference to a record: its parent's name and its own, "Parent:Name". */
	protected static String referenceOf(Transaction transaction, ElementRecord record) {
		// A missing parent id, or a parent not found in the store, gives an empty prefix. Parent
		// "Model" and record "Order" give "Model:Order"; with no parent the result is ":Order".
		ElementRecord parent = record.getParentId() == null ? null : transaction.getElements().findById(record.getParentId());
		return (parent == null ? "" : parent.getName()) + ':' + record.getName();
	}
}
