/*
 * A node for a plain statement or definition; any branch list hangs off its binding.
 */
package icons;

/**
 * 语句节点
 */
public class StatementNode extends Node2 {

    public StatementNode() {
        super();
    }

    public StatementNode(Schema schema) {
        super(schema);
    }

    public StatementNode(Definition definition) {
        super(definition);
    }

}
