package icons;

public interface ValueSupplier {
    public Object getValue();
}
