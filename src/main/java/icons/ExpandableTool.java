/*
 * Tool extension that adds expand and isFixed; each implementation decides what expanding shows.
 */
package icons;

/**
 * A toolbar tool that stands for a group of choices and shows them when expanded. A fixed one always
 * stays as it is.
 */
public interface ExpandableTool extends Tool
{
    boolean isFixed();

    void expand();
}
