/*
 * The licence kinds an activation can request, each usable wherever a LicenseType is expected.
 */
package icons;

/** The kinds of licence an activation is made for. */
public enum ActivationMode implements LicenseType {
	SingleSeat, Site, Academic, Floating, Community
}
