/*
 * Gathers extension rows for a step container, merging rows that point at the same model element,
 * and on the first read appends the container's extensions that no row mentions yet. initialize
 * must run before isEmpty or getRows, because both depend on the values it stores. Rows merge only
 * while unvisited; a visited row is always added as a new row.
 */
package icons;

import com.vp.plugin.model.IExtension;
import com.vp.plugin.model.IStepContainer;
import com.vp.plugin.model.ITestingProcedureContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

class ExtensionCollector implements RowContainer {
    private Collection rows;
    private IStepContainer stepContainer;
    private boolean numbered;
    private ITestingProcedureContainer testingContainer;
    private boolean extensionsLoaded;
    private boolean hasExtensions;
    private TableContext context;

    public ExtensionCollector(TableContext context) {
        super();
        this.rows = new ArrayList();
        this.context = context;
    }

    public void initialize(IStepContainer stepContainer, boolean numbered, ITestingProcedureContainer testingContainer) {
        this.stepContainer = stepContainer;
        this.numbered = numbered;
        this.testingContainer = testingContainer;
        // Extension children are counted once here, so isEmpty can report pending extensions
        // before getRows has loaded them.
        this.hasExtensions = stepContainer.childCount("Extension") > 0;
    }

    public boolean isEmpty() {
        return rows.isEmpty() && !hasExtensions;
    }

    public void addRow(ElementRow row) {
        boolean done = false;
        // Merging is skipped when the list is empty or the incoming row is visited, and only
        // unvisited candidates can match; for example, two unvisited rows for element id E leave
        // one row whose extra lines hold the second row's label.
        if (!rows.isEmpty() && !row.isVisited()) {
            String rowId = row.getElement().getId();
            // a row for an element already listed only adds its label to the existing row
            for (Iterator it = rows.iterator(); it.hasNext(); ) {
                ElementRow candidate = (ElementRow) it.next();
                if (!candidate.isVisited()) {
                    if (rowId.equals(candidate.getElement().getId())) {
                        candidate.addExtraLine(row.getLabel());
                        done = true;
                        break;
                    }
                }
            }

        }
        if (!done) {
            rows.add(row);
        }
    }

    public Collection getRows() {
        if (!extensionsLoaded) {
            // The flag is set before writing, so a getRows call made while the extensions are
            // being written returns the current rows instead of loading them again.
            extensionsLoaded = true;
            // extensions of the step container that no row refers to yet are written once on first access
            Collection extensions = new ArrayList();
            HashSet usedExtensionSet = new HashSet();
            // Ids from every row, visited or not, count as used; for example, rows for A and B
            // with container extensions A and C leave only C to be written.
            for (Iterator it = rows.iterator(); it.hasNext(); ) {
                ElementRow row = (ElementRow) it.next();
                usedExtensionSet.add(row.getElement().getId());
            }

            IExtension[] extensionArray = stepContainer.toExtensionArray();
            if (extensionArray != null) {
                for (int i = 0; i < extensionArray.length; i++) {
                    IExtension extension = extensionArray[i];
                    if (!usedExtensionSet.contains(extension.getId())) {
                        extensions.add(extension);
                    }
                }

            }
            if (!extensions.isEmpty()) {
                ExtensionTableWriter.writeExtensions((IExtension[]) extensions.toArray(new IExtension[extensions.size()]), 0, "# ", numbered, testingContainer, this, context);
            }
        }
        return rows;
    }
}
