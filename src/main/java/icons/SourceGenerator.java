/*
 * Base for generators that receive the mapping config, one mapping node, the ORM context and the
 * environment, and report what they produce into the output.
 */
package icons;

/**
 * Generates the source file of one node of a Hibernate mapping into the output directory and
 * records it in the output.
 */
public abstract class SourceGenerator
{
    public abstract void generate(MappingConfig config, HbmNode resource, OrmMappingContext context,
            Environment environment, GenerationOutput output);
}
