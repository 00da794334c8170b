/*
 * Values and flag setter of an imported component; equal values give flag 0.
 */
package icons;

/**
 * An imported component with a flag that is set from two of its values: 1 when the primary value
 * is the greater one, else 0.
 */
public interface FlaggedComponent
{
	int getPrimaryValue();

	int getSecondaryValue();

	void setFlag(int flag);
}
