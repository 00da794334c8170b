/*
 * Tag names held as String constants. valueTag repeats DiagramNames.valueTag, so a class that
 * implements both interfaces must qualify it, because an unqualified use is ambiguous.
 */
package icons;

public interface VisioDataNames {

    String fillForegndTransTag = "FillForegndTrans";
    String fillGradientTag = "FillGradient";
    String gradientStopColorTag = "GradientStopColor";
    String valueTag = "Value";
    String userTag = "User";

    String attributeNameTag = "AttributeName";
    String attributeTypeTag = "AttributeType";
    String foreignKeyTag = "ForeignKey";
    String relationshipsTag = "Relationships";
    String geometryTag = "Geometry";
}
