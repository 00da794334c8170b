package icons;

public class PoolUtils {
}
