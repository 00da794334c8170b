/*
 * Five XML tag names held as String constants.
 */
package icons;

public interface XmlTags {

    String relationshipTag = "Relationship";
    String relTag = "Rel";
    String cellTag = "Cell";
    String sectionTag = "Section";
    String rowTag = "Row";
}
