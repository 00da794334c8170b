/*
 * Plain mutable bean with no checks: the id is 0 and the name null until set, and
 * DisciplineConverter writes both as they are.
 */
package icons;

/**
 * A discipline of a development process: its id and name. A Process keeps its disciplines in
 * order; {@link DisciplineConverter} writes them as A3Discipline elements.
 */
public class Discipline {
    private int id;
    private String name;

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
}
