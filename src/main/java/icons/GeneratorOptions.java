package icons;

/** The options a code generator runs with (none are read yet). */
public class GeneratorOptions {
}
