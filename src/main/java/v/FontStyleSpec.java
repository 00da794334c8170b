/*
 * Immutable record of a built-in font style; its three public final fields are set once by the
 * constructor and read directly.
 */
package v;

/** A built-in font style: its name, its size (null keeps the default size) and its style value (Font.BOLD...). */
public class FontStyleSpec {
    public final String name;
    public final Integer size;
    public final int value;

    public FontStyleSpec(String name, Integer size, int value) {
        this.name = name;
        this.size = size;
        this.value = value;
    }
}
