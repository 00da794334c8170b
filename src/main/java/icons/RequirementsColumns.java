/*
 * Column list for the requirements table: the base columns, followed by a useCaseID column
 * appended last.
 */
package icons;

import java.util.Collection;

class RequirementsColumns extends BaseColumnList {
    final UseCaseRequirementsTable owner;

    RequirementsColumns(UseCaseRequirementsTable owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected void addColumns(Collection columns) {
        super.addColumns(columns);
        columns.add("useCaseID");
    }
}
