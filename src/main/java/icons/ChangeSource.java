package icons;

/**
 * What a change handed to a node view came from (see {@link ShapeNodeView#handleChange}).
 */
public interface ChangeSource {
}
