package icons;

/** A unit of generated code: what a generator builder makes (see {@link FinderGeneratorBase}). */
public interface GeneratorUnit {
}
