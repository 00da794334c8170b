package icons;

public class ModelElement4 {
}
