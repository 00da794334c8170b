/*
 * Builds the property list for a column domain: type, length, scale, user type, default, key,
 * constraint, generated label, description and three flags. It reports a fixed type name.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class DbColumnDomainPropertyBuilder extends ModelElementExporter {
	@Override
	protected List createPropertyList(ModelElement2 me, Collection hiddenProperties,
			ExportSettings settings) {
		DbColumnDomain col = (DbColumnDomain) me;
		ArrayList rv = new ArrayList();
		// The type name is formatted from both the data type and the column itself.
		rv.add(new PropertyEntry("Type", DataTypeFormatter.typeName(col
				.getDataType(), col)));
		// Length and scale go through the inherited toInteger.
		rv.add(new PropertyEntry("Length", toInteger(col.getLength())));
		rv.add(new PropertyEntry("Scale", toInteger(col.getScale())));
		rv.add(new PropertyEntry("User type", DataTypeFormatter.userTypeName((ModelElement2) col)));
		rv.add(new PropertyEntry("Default Value", col.getDefaultValue()));
		// Unlike DbColumnPropertyBuilder, there is no formatted Id Generator row here, only the
		// raw key.
		rv.add(new PropertyEntry("Id Generator Key", col.getIdGeneratorKey()));
		rv.add(new PropertyEntry("Check Constraint", col.getCheckConstraint()));
		rv.add(new PropertyEntry("Generated", DataTypeFormatter.generatedLabel(col
				.getGenerated())));
		rv.add(new PropertyEntry("Description", DocumentationFormatter
				.formatDescription(col)));
		rv.add(new PropertyEntry("PrimaryKey", toBoolean(col.isPrimaryKey())));
		rv.add(new PropertyEntry("Nullable", toBoolean(col.isNullable())));
		rv.add(new PropertyEntry("Unique", toBoolean(col.isUnique())));
		return rv;
	}

	@Override
	protected String getTypeName(String old) {
		// The argument is ignored and the column-domain name is always returned.
		return DbTypeNames.COLUMN_DOMAIN;
	}
}
