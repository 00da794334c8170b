package icons;

/**
 * The owner a diagram overview is opened for (see {@link DiagramOverview}): the part of the
 * program that asked for the overview window.
 */
public interface OverviewSettings {
}
