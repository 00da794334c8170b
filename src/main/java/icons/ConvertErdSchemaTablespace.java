/*
 * Turns free-text schema and tablespace values in ERD model elements into references to shared
 * lookup elements kept under one project-level container. apply gets or creates that container,
 * collects the element types from two name lists, and hands each parsed model to
 * patchLookupReferences, which walks nested objects and arrays recursively. resolveLookup creates
 * one lookup element per distinct name and kind, caching the reference in maps that last for the
 * whole apply call, so records sharing a name point at the same lookup. Only records whose model
 * changed are serialized and saved.
 */
package icons;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Converts 'schema' and 'tablespace' definitions in ERD model elements into lookup references.
 */
public class ConvertErdSchemaTablespace extends ProjectMigration {

    @Override
    protected String getVersion() {
        return "20140806";
    }
    
    public String getDescription() {
    	return "convert schema and tablespace for erd models"; //$NON-NLS-1$
    }

    @Override
    protected void apply(Transaction transaction, ConversionLog log, MigrationOptions options) throws Exception {
        // The container must exist and be prepared before resolveLookup links any lookup element
        // under it.
        ElementRecord project = findOrCreateElement(transaction, transaction.getProject().getId(), 
        	"DBLookupContainer", log); //$NON-NLS-1$
        prepareElement(transaction, project, log);

        // The set drops element types that appear in both name lists, so findElements gets each
        // type only once.
        HashSet set = new HashSet(Arrays.asList((Object[])LookupNames.LOOKUP_NAMES_A));
        set.addAll(Arrays.asList((Object[])LookupNames.LOOKUP_NAMES_B));
        ElementRecord[] records = transaction.elements().findElements((String[])set.toArray(new String[set.size()]));
        if (records != null) {
	        // These maps are created outside the record loop so that a name seen in one record
	        // reuses the lookup created for an earlier record.
	        HashMap tableSpaces = new HashMap();
	        HashMap schemas = new HashMap();
	        for (ElementRecord record : records) {
	            JsonObject model = parseModel(record.getContent());
	            // True when this model or any nested object inside it had a legacy property
	            // replaced.
	            boolean updated = patchLookupReferences(transaction, model, project, schemas, tableSpaces, log, options);
	            if (updated) {
	            	record.setContent(toJson(model));
	            	saveElement(transaction, record, log);
	            }
	        }
        }
    }

	/**
	 * Scans one model level for the legacy keys "schema", "tablespace" and "primaryKeyTablespace",
	 * replaces each with a lookup reference property, and recurses into object-valued and
	 * array-valued properties. Returns true if anything was changed at this level or below.
	 */
	private boolean patchLookupReferences(Transaction transaction, JsonObject model, ElementRecord project,
			HashMap schemas, HashMap tableSpaces, ConversionLog log, MigrationOptions options) throws Exception {
		boolean ret = false;

        // check all properties for 'schema' and 'tablespace'
        Object[] properties = model.getProperties();
        for (Object prop : properties) {
            JsonPrimitive primitive = (JsonPrimitive)prop;
            String propertyName = primitive.getName();
            Object value = primitive.getValue();
            if ("schema".equals(propertyName)) { //$NON-NLS-1$
            	if (value instanceof String) {
            		String name = (String)value;
            		// Blank or whitespace-only names get no reference, but the legacy property is
            		// still removed below.
            		if (name.trim().length() > 0) {
            			TextValue ref = resolveLookup(transaction, name, model.getName(),
            					"DBSchemaLookup", project, schemas, log); //$NON-NLS-1$
            			putReference(model, "schemaLookup", ref); //$NON-NLS-1$
            		}
            	}
            	// Removal and the changed flag happen for any value, including non-strings and
            	// blanks, so the legacy key is dropped from the model in every case.
            	model.removeProperty(propertyName);
            	ret = true;
            } 
            else if ("tablespace".equals(propertyName)) { //$NON-NLS-1$
            	if (value instanceof String) {
            		String name = (String)value;
            		if (name.trim().length() > 0) {
            			TextValue ref = resolveLookup(transaction, name, model.getName(),
            					"DBTablespaceLookup", project, tableSpaces, log); //$NON-NLS-1$
            			putReference(model, "tablespaceLookup", ref); //$NON-NLS-1$
            		}
            	}
            	model.removeProperty(propertyName);
            	ret = true;
            }
            else if ("primaryKeyTablespace".equals(propertyName)) { //$NON-NLS-1$
                if (value instanceof String) {
                    String name = (String)value;
                    if (name.trim().length() > 0) {
                        // Uses the same tableSpaces map as "tablespace", so a name used for both a
                        // table and a primary key resolves to one lookup element.
                        TextValue ref = resolveLookup(transaction, name, model.getName(),
                                "DBTablespaceLookup", project, tableSpaces, log); //$NON-NLS-1$
                        putReference(model, "primaryKeyTablespaceLookup", ref); //$NON-NLS-1$
                    }
                }
                model.removeProperty(propertyName);
                ret = true;
            }
            else if (value instanceof JsonObject) {
            	ret |= patchLookupReferences(transaction, (JsonObject)value, project, schemas, tableSpaces, log, options);
            }
            else if (value instanceof Object[]) {
            	Object[] array = (Object[])value;
            	for (Object element : array) {
            		if (element instanceof JsonObject) {
            			ret |= patchLookupReferences(transaction, (JsonObject)element, project, schemas, tableSpaces, log, options);
            		}
            	}
            }
        }
		return ret;
	}

	/**
	 * Returns the cached reference for name if one exists; otherwise creates, prepares and links a
	 * new lookup element of elementType under the container and caches its reference. tableName
	 * comes from the model where the name is first seen, and later models with the same name reuse
	 * that element.
	 */
	private TextValue resolveLookup(Transaction transaction, String name, String tableName, 
		String elementType, ElementRecord container, HashMap map, ConversionLog taskLog) throws Exception {
		TextValue ret = (TextValue)map.get(name);
		if (ret == null) {
			// create the lookup element once per name
			ElementRecord lookupRecord = createLookupElement(transaction, tableName, elementType, name, taskLog);
			prepareElement(transaction, lookupRecord, taskLog);
			linkElements(transaction, container, lookupRecord, false, taskLog);
            // The reference is the container name, a colon and the lookup name; a container
            // "Lookups" with a lookup "S1" gives "Lookups:S1".
            ret = new TextValue(container.getName() + ':' + lookupRecord.getName());
            map.put(name, ret);
        }
		return ret;
	}
}
