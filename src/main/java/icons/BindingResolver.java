package icons;

public class BindingResolver {
}
