package icons;

/**
 * A binding that takes its handle from a wrapped service.
 */
public class ServiceWrapper extends AbstractTransactionBinding {
    private Service service;

public ServiceWrapper(Service service) {
    // The superclass gets no handle, so the handle always comes from the service.
    super(null);

    this.service = service;
}

@Override
public ServiceHandle getHandle() {
    return service.getHandle();
}
}
