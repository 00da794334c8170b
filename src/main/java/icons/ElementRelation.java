package icons;

public class ElementRelation {
}
