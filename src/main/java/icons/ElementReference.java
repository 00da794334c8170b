package icons;

public class ElementReference {
}
