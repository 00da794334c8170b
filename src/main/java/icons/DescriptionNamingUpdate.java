/*
 * Migration that renames Documentation labels to Description in two kinds of record: diagram info
 * items whose value is the ${documentation} placeholder, and grid diagram columns that show the
 * documentation field. A record is reserialized and saved only when at least one rename happened
 * in it.
 */
package icons;

public class DescriptionNamingUpdate extends ProjectMigration {

	@Override
	protected String getVersionDate() {
		return "20141130";
	}

	public String getDescription() {
		return "Update Description Naming";
	}

	@Override
	protected void migrate(Transaction f, ConversionLog log, MigrationOptions opts) throws Exception {
		// rename diagram info items named Documentation with value ${documentation} to Description
		DiagramInfoRecord[] diagInfos = f.getDiagramInfos().findByType("DiagramInfo");
		if (diagInfos != null) {
			for (DiagramInfoRecord ir : diagInfos) {
				boolean modified = false;
				JsonObject model = parseModel(ir.getContent());
				JsonValue iiv = model.getValue("_diagramInfoItems");
				if (iiv != null && iiv.hasValue()) {
					JsonValue[] vis = iiv.arrayValue();
					if (vis != null) {
						for (JsonValue ii : vis) {
							JsonValue vValue = ii.get("value");
							// Value and name must both match, so an item named Documentation that
							// shows something else, or an item with another name showing
							// ${documentation}, is left alone.
							if (vValue != null && vValue.hasValue() && "${documentation}".equals(vValue.stringValue())) {
								JsonValue vName = ii.get("name");
								if (vName != null && vName.hasValue() && "Documentation".equals(vName.stringValue())) {
									vName.setString("Description");
									modified = true;
								}
							}
						}
					}
				}
				if (modified) {
					ir.setContent(serializeModel(model));
					saveDiagramInfo(f, ir, log);
				}
			}
		}
		// rename Documentation grid diagram columns showing documentation to Description
		ElementRecord[] columns = f.getElements().findByType("GridDiagramColumn");
		if (columns != null) {
			for (ElementRecord column : columns) {
				// The record name is checked before parsing, and the parsed model name must also
				// be Documentation; both names are then set so the record and its content agree.
				if ("Documentation".equals(column.getName())) {
					boolean modified = false;
					JsonObject model = parseModel(column.getContent());
					if ("Documentation".equals(model.getName())) {
						JsonValue ctv = model.getValue("columnType");
						// A missing or valueless columnType counts as 0, so such a column still
						// qualifies when its columnValue is documentation.
						int ct = 0;
						if (ctv != null && ctv.hasValue()) {
							ct = ctv.intValue();
						}
						if (0 == ct) {
							JsonValue cvv = model.getValue("columnValue");
							if (cvv != null && cvv.hasValue() && "documentation".equals(cvv.stringValue())) {
								column.setName("Description");
								model.setName("Description");
								modified = true;
							}
						}
					}
					if (modified) {
						column.setContent(serializeModel(model));
						saveElement(f, column, log);
					}
				}
			}
		}
	}

}
