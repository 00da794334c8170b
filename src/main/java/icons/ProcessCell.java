/*
 * Minimal record of a process cell: its own ID and a discipline ID, both written as int values by
 * ProcessCellConverter.
 */
package icons;

public class ProcessCell {
    private int id;
    private int disciplineId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDisciplineId() {
        return disciplineId;
    }

    public void setDisciplineId(int disciplineId) {
        this.disciplineId = disciplineId;
    }

}
