/*
 * Three attribute names, one with an "r:" prefix, and four one-letter codes, all as String
 * constants.
 */
package icons;

public interface RelationshipNames {

    String idAttribute = "Id";
    String targetAttribute = "Target";
    String relationIdAttribute = "r:id";
    String codeN = "N";
    String codeF = "F";
    String codeV = "V";
    String codeT = "T";
}
