package icons;

/**
 * A frame figure: a titled border drawn around part of a diagram; it never belongs to another
 * node.
 */
public interface FrameNode extends ColumnType {
}
