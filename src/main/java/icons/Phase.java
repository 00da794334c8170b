/*
 * Holds one phase: an ID, a name, active and filtered flags, and an ordered list of PhaseIteration
 * children that PhaseConverter writes and reads as a nested phaseIterations element.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;

public class Phase {
    private int id;
    private String name;
    private boolean active;
    private boolean filtered;
    /**
     * Raw list whose entries come only from addPhaseIteration, which keeps the PhaseIteration
     * casts below valid. Insertion order is the order written to XML.
     */
    private ArrayList phaseIterations = new ArrayList();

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

    public Iterator getPhaseIterations() {
        return phaseIterations.iterator();
    }

    public void addPhaseIteration(PhaseIteration value) {
        phaseIterations.add(value);
    }

    /**
     * ArrayList.remove drops only the first entry equal to value. PhaseIteration does not override
     * equals, so that means the same instance.
     */
    public void removePhaseIteration(PhaseIteration value) {
        phaseIterations.remove(value);
    }

    public PhaseIteration[] getPhaseIterationArray() {
        return (PhaseIteration[]) phaseIterations.toArray(new PhaseIteration[phaseIterations.size()]);
    }

    public int getPhaseIterationCount() {
        return phaseIterations.size();
    }

    public PhaseIteration getPhaseIteration(int index) {
        return (PhaseIteration) phaseIterations.get(index);
    }
}
