package icons;

public class ContainerNode {
}
