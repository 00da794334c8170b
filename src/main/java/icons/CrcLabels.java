/*
 * Holds three string constants giving the labels for descriptions, CRC cards and CRC attributes.
 */
package icons;

/////////////////////////////////////////////////////////////////////////////
public class CrcLabels
{
	public static final String DESCRIPTION = "Description";
	public static final String CRC_CARD = "CRCCard";
	public static final String CRC_ATTRIBUTE = "CRCAttribute";
}
