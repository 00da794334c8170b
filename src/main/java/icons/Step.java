package icons;

public class Step {
}
