package icons;

/**
 * The context in which the numbered {@link VisitableNode} classes are built; walk the finished
 * tree with a {@link Visitor}.
 */
public class Tree extends NodeContext {
}
