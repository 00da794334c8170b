package icons;

/**
 * The presentation of a member of a classifier (an attribute, operation or enumeration literal
 * shown in one of its compartments).
 */
public interface MemberPresentation extends ColumnType {
}
