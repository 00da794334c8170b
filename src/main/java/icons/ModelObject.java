package icons;

public class ModelObject {
}
