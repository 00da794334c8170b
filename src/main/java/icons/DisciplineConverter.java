/*
 * Static mapping between Discipline beans and A3Discipline XML elements: writing adds a child to
 * the given parent, and reading builds a fresh bean. Neither direction uses the conversion
 * context.
 */
package icons;

/**
 * Converts Discipline objects to and from A3Discipline elements; only the ID and name
 * attributes are written and read.
 */
public class DisciplineConverter {

    public static final String DISCIPLINE_ELEMENT = "A3Discipline";
    public static final String ID = "ID";
    public static final String NAME = "name";

    // Purpose: Create Discipline Element; a null discipline adds nothing and returns null
    public static XmlElement writeDiscipline(Discipline object, XmlElement parent, ConversionContext context) {
        if (object == null) {
            return null;
        }
        // The child is added to the parent before its attributes are set, so the returned element
        // already sits in the tree.
        XmlElement result = parent.addElement(DISCIPLINE_ELEMENT);
        result.setInt(ID, object.getId());
        result.setString(NAME, object.getName());
        return result;
    }

    // Purpose: Convert Discipline Element to Discipline
    public static Discipline readDiscipline(XmlElement disciplineElement, ConversionContext context) {
        // A new bean every time; nothing is shared with earlier reads.
        Discipline discipline = new Discipline();
        discipline.setId(disciplineElement.getInt(ID));
        discipline.setName(disciplineElement.getString(NAME));
        return discipline;
    }
}
