package icons;

public class NamedLeaf {
}
