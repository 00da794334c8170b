/*
 * Root object of the tree that ProcessConverter writes: a process ID, a project ID, ordered lists
 * of phases, disciplines and iterations, and an optional ProcessViewSetting.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;

public class Process {
    private int id;
    private int projectId;
    /**
     * The three raw lists are filled only by their typed add methods, which keeps the casts in the
     * array and index getters valid. Each getter's iterator is the list's own, so calling its
     * remove alters the process.
     */
    private ArrayList phases = new ArrayList();
    private ArrayList disciplines = new ArrayList();
    private ArrayList iterations = new ArrayList();
    /**
     * Stays null unless set; ProcessConverter writes a view-setting element only when it is
     * non-null.
     */
    private ProcessViewSetting viewSetting;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public Iterator getPhases() {
        return phases.iterator();
    }

    public void addPhase(Phase value) {
        phases.add(value);
    }

    /**
     * Removes only the first Phase equal to value; Phase does not override equals, so this matches
     * by identity.
     */
    public void removePhase(Phase value) {
        phases.remove(value);
    }

    public Phase[] getPhaseArray() {
        return (Phase[]) phases.toArray(new Phase[phases.size()]);
    }

    public int getPhaseCount() {
        return phases.size();
    }

    /**
     * Out-of-range indexes throw IndexOutOfBoundsException from ArrayList.get; the same holds for
     * getDiscipline and getIteration.
     */
    public Phase getPhase(int index) {
        return (Phase) phases.get(index);
    }

    public Iterator getDisciplines() {
        return disciplines.iterator();
    }

    public void addDiscipline(Discipline value) {
        disciplines.add(value);
    }

    public void removeDiscipline(Discipline value) {
        disciplines.remove(value);
    }

    public Discipline[] getDisciplineArray() {
        return (Discipline[]) disciplines.toArray(new Discipline[disciplines.size()]);
    }

    public int getDisciplineCount() {
        return disciplines.size();
    }

    public Discipline getDiscipline(int index) {
        return (Discipline) disciplines.get(index);
    }

    public Iterator getIterations() {
        return iterations.iterator();
    }

    public void addIteration(Iteration value) {
        iterations.add(value);
    }

    public void removeIteration(Iteration value) {
        iterations.remove(value);
    }

    public Iteration[] getIterationArray() {
        return (Iteration[]) iterations.toArray(new Iteration[iterations.size()]);
    }

    public int getIterationCount() {
        return iterations.size();
    }

    public Iteration getIteration(int index) {
        return (Iteration) iterations.get(index);
    }

    public ProcessViewSetting getViewSetting() {
        return viewSetting;
    }

    public void setViewSetting(ProcessViewSetting viewSetting) {
        this.viewSetting = viewSetting;
    }
}
