/*
 * Writes model properties in a table whose columns come from RequirementsColumns; the requirements
 * property goes through writeListProperty and every other property goes to the base writer.
 */
package icons;

import com.vp.plugin.model.property.IModelProperty;

public class UseCaseRequirementsTable extends BasePropertyTable {
    public UseCaseRequirementsTable() {
    }

    @Override
    protected ColumnBuilder createColumns() {
        return new RequirementsColumns(this);
    }

    @Override
    protected void writeProperty(IModelProperty property, TableCellWriter writer, ReportContext tableData) {
        if ("requirements".equals(property.getName())) {
            this.writeListProperty(property, writer, tableData);
        } else {
            super.writeProperty(property, writer, tableData);
        }

    }
}
