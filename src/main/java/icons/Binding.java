package icons;

public class Binding {
}
