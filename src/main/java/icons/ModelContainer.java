package icons;

public class ModelContainer {
}
