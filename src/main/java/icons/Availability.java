package icons;

/**
 * 可用性
 */
public interface Availability {

    /**
     * Reports whether the implementing object is currently available.
     */
    boolean isAvailable();

}
