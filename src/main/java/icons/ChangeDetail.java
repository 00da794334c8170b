package icons;

/**
 * What a change handed to a node view changed (see {@link ShapeNodeView#handleChange}).
 */
public interface ChangeDetail {
}
