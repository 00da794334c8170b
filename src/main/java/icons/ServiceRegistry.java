/*
 * Singleton that collects services from register calls and, on the first start, from
 * ServiceLoader. The started flag, guarded by the instance lock, makes start run only once and
 * makes later registrations start at once. Each service is a separate submission to
 * BackgroundTaskManager.
 */
package icons;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/**
 * The background services that start once the main window is up: those registered with register
 * and those that plug-ins declare (META-INF/services/icons.ServiceRegistry$Service). start runs
 * each of them once, one after another, on the background task thread.
 */
public final class ServiceRegistry {

    /** A service that starts with the application. */
    public interface Service {
        void start();
    }

    private static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private final List<Service> services = new ArrayList<Service>();
    private boolean started;

    private ServiceRegistry() {
    }

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    /** Adds a service; one added after start is started at once. */
    public void register(Service service) {
        // The list is changed and the flag is read in one locked step: a service added before
        // start is in the list that start copies, and one added after is started here, so no
        // service is missed or started twice.
        boolean now;
        synchronized (this) {
            services.add(service);
            now = started;
        }
        if (now) {
            startService(service);
        }
    }

    /** Starts every service (only the first call does). */
    public void start() {
        List<Service> toStart;
        synchronized (this) {
            if (started) {
                return;
            }
            started = true;
            // Plug-in services are discovered only on the first start, with this class's class
            // loader, and are added to the list so the copy below includes them.
            for (Service service : ServiceLoader.load(Service.class, ServiceRegistry.class.getClassLoader())) {
                services.add(service);
            }
            // Copying inside the lock lets the services start outside it while register keeps
            // adding new ones.
            toStart = new ArrayList<Service>(services);
        }
        for (Service service : toStart) {
            startService(service);
        }
    }

    private static void startService(final Service service) {
        // Each service's start runs on the background task manager, not on the thread that called
        // start or register.
        BackgroundTaskManager.getInstance().submit(new Runnable() {
            public void run() {
                service.start();
            }
        });
    }
}
