/*
 * Creates a class figure through the model service: it prepares a create command for the name and
 * kind, executes it, completes it, and returns the created figure.
 */
package icons;

class ServiceCallAdapter implements FigureCreator {

private ModelService service;

ServiceCallAdapter(ModelService service) {
   this.service = service;
}

public ClassFigure create(String name, String kind) {
   EditCommand command = service.prepareCreate(name, kind).toCommand(service);
   service.execute(command);
   command.complete();
   return ((FigureCreateCommand) command).getCreated();
}



} // ServiceCallAdapter
