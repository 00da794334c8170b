/*
 * True only for a ConnectionElement whose summed to/from end counts and toFrom/toTo array lengths
 * are positive; other elements give false.
 */
package icons;

public class RelationshipChecks {
    public static boolean hasRelationships(ModelElement2 element) {
        if (element instanceof ConnectionElement) {
            ConnectionElement con = (ConnectionElement)element;
            int relationCount = con.toRelationshipEndCount() + con.fromRelationshipEndCount() + con.toFromRelationshipArray().length + con.toToRelationshipArray().length;
            return relationCount > 0;
        }
        return false;
    }
}
