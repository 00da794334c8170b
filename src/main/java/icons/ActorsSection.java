/*
 * Report section that fills a property table with the use case's primary actors and then its
 * supporting actors. It adds a heading and the table to the document only when at least one row
 * was added.
 */
package icons;

/**
 * Writes the "Actors" part of a use case's page: a table of its primary and its supporting
 * actors, a row each linking the actor. Use cases without actors, and other elements, get no
 * section.
 */
public class ActorsSection extends ReportSection {
	public ActorsSection() {
		super(32);
	}

	@Override
	public void writeCategory(HtmlDocument document, ModelElement2 element, ReportContext context) {
		if (!(element instanceof UseCase)) {
			return;
		}
		UseCase useCase = (UseCase) element;
		PropertyTable table = new PropertyTable(context.labels.typeLabel, context.labels.nameHeader);
		// Primary rows come before supporting rows, each labelled with its localised role.
		addActors(table, Messages.getInstance().getString("Primary Actor"), useCase.getPrimaryActors(false), context);
		addActors(table, Messages.getInstance().getString("Supporting Actor"), useCase.getSupportingActors(false), context);
		// An empty table, e.g. when both actor lists are null or empty, means nothing at all is
		// written.
		if (!table.hasContent()) {
			return;
		}
		document.add(new HtmlParagraph());
		document.add(new HtmlHeading(HtmlEscaper.escape(Messages.getInstance().getString("Actors"))));
		document.add(table);
		document.add(new HtmlEmptyLine());
		document.add(new HtmlParagraph());
	}

	private static void addActors(PropertyTable table, String label, ActorSet actors, ReportContext context) {
		if (actors == null) {
			return;
		}
		for (ActorModel actor : actors.toActorArray()) {
			// Non-actor members were already left out by toActorArray.
			table.addElement(label, actor, context);
		}
	}
}
