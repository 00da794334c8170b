package icons;

/**
 * What a palette tool does with the mouse on a diagram while it is the active tool.
 */
public interface PaletteBehavior {
}
