package icons;

/**
 * Adds nothing; all rows come from AttributePropertyRows.
 */
public class PermutationSection extends AttributePropertyRows
{
}
