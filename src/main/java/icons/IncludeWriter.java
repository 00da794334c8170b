/*
 * Maps include relations to UML:Include with base and addition ends.
 */
package icons;

public class IncludeWriter extends RelationWriter implements UseCaseRelationship {

    public IncludeWriter() {
        super("UML:Include", "base", "addition");  //NOI18N
    }
}
