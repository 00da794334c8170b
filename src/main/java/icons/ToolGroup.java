/*
 * Holds a name and an ordered list of element types without duplicates, handed out as an array.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of the tools of a diagram toolbar (such as the EJB tools): the element types of the
 * group, in the order they joined it.
 */
public class ToolGroup {

    private final String name;

    private final List<ClassElementType> types = new ArrayList<ClassElementType>();

    public ToolGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Adds the type to the group once. */
    public void add(ClassElementType type) {
        // Null and repeated types are ignored; repeats are found with equals, so an equal type
        // keeps its first position.
        if (type != null && !types.contains(type)) {
            types.add(type);
        }
    }

    public ClassElementType[] getTypes() {
        // A new array on each call, sized to the list, so the caller cannot change the group
        // through it.
        return types.toArray(new ClassElementType[types.size()]);
    }
}
