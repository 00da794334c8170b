/*
 * ModelSearcher marks Model, Package and Subsystem records STRUCTURE, other records ELEMENT, and
 * diagrams DIAGRAM.
 */
package icons;

public enum ResultKind {

    STRUCTURE,
    ELEMENT,
    DIAGRAM;
    
    public static ResultKind[] copyValues() {
        ResultKind[] values = values();
        return values.clone();
    }
    
    public static ResultKind fromName(String name) {
        return Enum.valueOf(ResultKind.class, name);
    }
    
}
