package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * ElementUpdateChange (admitted in round 3): the teamwork update of an element. Nothing in the
 * started program builds change trees, so the change is applied here as an update applies it.
 */
public class Round33Test {

	private static ActivationEndpoint endpoint(ModelRepository repository) {
		ActivationEndpoint endpoint = new ActivationEndpoint();
		repository.register(endpoint);
		return endpoint;
	}

	@Test
	public void generalizationUpdateThatClosesACycleIsSkipped() throws Exception {
		ModelRepository repository = new ModelRepository();
		ActivationEndpoint a = endpoint(repository);
		ActivationEndpoint b = endpoint(repository);
		Generalization existing = (Generalization) repository.createElement("Generalization");
		existing.setFromModelElement(a);
		existing.setToModelElement(b);
		Generalization updated = (Generalization) repository.createElement("Generalization");
		ElementUpdateChange change = new ElementUpdateChange(updated.getId());
		change.setElementType("Generalization");
		List<String> messages = new ArrayList<String>();
		change.setMessageLog(messages::add);
		change.addValueHolder(new TimeRange(ChangeKind.UPDATE, "fromModel", new TextValue(b.getId()), null));
		change.addValueHolder(new TimeRange(ChangeKind.UPDATE, "toModel", new TextValue(a.getId()), null));
		change.perform(new ChangeContext(null, repository));
		assertEquals(0, change.getValueHolders().length);
		assertEquals(1, messages.size());
		assertTrue(messages.get(0), messages.get(0).startsWith("Skipped update of resursive"));
	}

	@Test
	public void activationNotLoadedYetIsLinkedByItsPendingCallback() throws Exception {
		ModelRepository repository = new ModelRepository();
		ActivationHost lifeline = new ActivationHost();
		repository.register(lifeline);
		ActivationNode message = new ActivationNode("Message", repository);
		message.setToModelElement(lifeline);
		ActivationItem old = new ActivationItem();
		repository.register(old);
		lifeline.getEndActivations().addMetaModelElement(old);
		message.setToActivation(old);
		ElementUpdateChange change = new ElementUpdateChange(message.getId());
		change.setElementType("Message");
		change.addValueHolder(new TimeRange(ChangeKind.UPDATE, "toActivation", new TextValue("act1"), null));
		change.perform(new ChangeContext(null, repository));
		assertSame(old, message.getToActivation());
		assertEquals(1, lifeline.getPendingCallbacks().length);

		ActivationItem activation = new ActivationItem();
		activation.setId("act1");
		repository.register(activation);
		lifeline.getEndActivations().addMetaModelElement(activation);
		lifeline.getPendingCallbacks()[0].run();
		assertSame(activation, message.getToActivation());
	}
}
