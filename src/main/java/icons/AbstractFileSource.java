package icons;

/**
 * A style source kept in a file, which the object tree's node actions apply to a diagram, remove
 * or set (see NodeActions). The actions name it as a type only.
 */
public interface AbstractFileSource {
}
