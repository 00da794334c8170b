package icons;

public class ModelRepositoryProvider {
}
