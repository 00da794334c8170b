/*
 * Anything that exposes a ServiceHandle by which it is referred to.
 */
package icons;

/**
 * A service reached through its handle.
 */
public interface Service {
	ServiceHandle getHandle();
}
