/*
 * Data holder for one iteration inside a phase: its own ID and name, the ID of a linked iteration,
 * an optional date range, active and filtered flags, and an ordered list of ProcessCell entries.
 */
package icons;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public class PhaseIteration {
    private int id;
    private String name;
    /**
     * Refers to an iteration by number only; nothing here checks that it matches an Iteration's
     * ID.
     */
    private int iterationId;
    /**
     * Either date may be null; PhaseIterationConverter then omits the value, and reading it back
     * leaves null.
     */
    private Date fromDate;
    private Date toDate;
    private boolean active;
    private boolean filtered;
    /**
     * Raw list filled only through addProcessCell, so the ProcessCell casts in the getters hold.
     * getProcessCells hands out the list's own iterator, whose remove changes this list.
     */
    private ArrayList processCells = new ArrayList();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIterationId() {
        return iterationId;
    }

    public void setIterationId(int iterationId) {
        this.iterationId = iterationId;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isFiltered() {
        return filtered;
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    public Iterator getProcessCells() {
        return processCells.iterator();
    }

    public void addProcessCell(ProcessCell value) {
        processCells.add(value);
    }

    public void removeProcessCell(ProcessCell value) {
        processCells.remove(value);
    }

    public ProcessCell[] getProcessCellArray() {
        return (ProcessCell[]) processCells.toArray(new ProcessCell[processCells.size()]);
    }

    public int getProcessCellCount() {
        return processCells.size();
    }

    public ProcessCell getProcessCell(int index) {
        return (ProcessCell) processCells.get(index);
    }
}
