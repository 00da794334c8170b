package icons;

public class EntityModel {
}
