/*
 * Plain holder of an iteration's numeric id and name; the id starts at zero and the name at null,
 * and neither setter checks its value.
 */
package icons;

/**
 * An iteration of a development process: its id and name. A Process keeps its iterations in
 * order; {@link IterationConverter} writes them as A3Iteration elements.
 */
public class Iteration {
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
