/*
 * Aliases each ActivationMode value under the same name, so a request can pass
 * LicenseType.SingleSeat wherever an ActivationMode is expected.
 */
package icons;

/** The kind of licence a request is made for (see ActivationMode, whose values these are). */
public interface LicenseType {
	ActivationMode SingleSeat = ActivationMode.SingleSeat;
	ActivationMode Site = ActivationMode.Site;
	ActivationMode Academic = ActivationMode.Academic;
	ActivationMode Floating = ActivationMode.Floating;
	ActivationMode Community = ActivationMode.Community;
}
