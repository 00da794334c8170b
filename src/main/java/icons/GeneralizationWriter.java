/*
 * Maps generalizations to UML:Generalization with parent and child ends.
 */
package icons;

public class GeneralizationWriter extends RelationWriter {
    public GeneralizationWriter() {
        super("UML:Generalization", "parent", "child"); //NOI18N
    }
}
