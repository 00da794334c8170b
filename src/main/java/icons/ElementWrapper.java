package icons;

public class ElementWrapper {
}
