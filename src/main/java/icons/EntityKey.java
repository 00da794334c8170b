package icons;

public class EntityKey {
}
