package icons;

/**
 * An element added to a project, as handed to the project browser's element-added callback.
 */
public interface ProjectElement {
}
