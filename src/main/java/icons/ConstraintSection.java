package icons;

/**
 * Adds nothing; all rows come from AttributePropertyRows.
 */
public class ConstraintSection 
extends AttributePropertyRows
{
}
