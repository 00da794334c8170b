/*
 * A singleton map from model type names to descriptor class names, filled with a fixed set of
 * pairs when the class loads. Later register calls add pairs or replace them. Lookup prefers the
 * map and otherwise falls back to the descriptor already made for the type, keeping its class only
 * when that class has a public no-argument constructor. Both methods synchronize on the one
 * instance, so threads that register and look up share a consistent map.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * Names the descriptor class ({@link ModelDescriptor} subclass with a public no-argument
 * constructor) of each model type, so a descriptor can be made for a type that has none yet.
 */
public class SchemaRegistry {

	/**
	 * Made eagerly when the class loads, so the constructor's registrations are in place before
	 * any lookup.
	 */
	public static final SchemaRegistry instance = new SchemaRegistry();

	/**
	 * Holds class names rather than Class objects; a second registration for the same type
	 * replaces the first.
	 */
	private final Map<String, String> classNames = new HashMap<String, String>();

	private SchemaRegistry() {
		register("UseCase", UseCaseDescriptor.class);
		register("UIWebPanel", UiWebPanelDescriptor.class);
		register("VisioModel", VisioModelDescriptor.class);
		register("UeXcelerInfo", UeXcelerInfoDescriptor.class);
		register("UIWebPasswordInput", UiWebPasswordInputDescriptor.class);
		register("UIWebRadioInput", UiWebRadioInputDescriptor.class);
		register("UIWebResetInput", UiWebResetInputDescriptor.class);
		register("UIWebSubmitInput", UiWebSubmitInputDescriptor.class);
		register("UIWebTextArea", UiWebTextAreaDescriptor.class);
		register("UIWebTextInput", UiWebTextInputDescriptor.class);
		register("UniqueConstraint", UniqueConstraintDescriptor.class);
		register("Usage", UsageDescriptor.class);
		register("UseCaseDescriptionItemContainer", UseCaseDescriptionItemContainerDescriptor.class);
		register("UseCaseDescriptionItem", UseCaseDescriptionItemDescriptor.class);
		register("UseCaseNote", UseCaseNoteDescriptor.class);
		register("UseCaseNotePoint", UseCaseNotePointDescriptor.class);
		register("UseCaseStatement", UseCaseStatementDescriptor.class);
		register("UserStoryConfirmation", UserStoryConfirmationDescriptor.class);
		register("UserStoryConversation", UserStoryConversationDescriptor.class);
		register("UserStoryConversationPoint", UserStoryConversationPointDescriptor.class);
		register("UserStory", UserStoryDescriptor.class);
		register("UserStoryTag", UserStoryTagDescriptor.class);
		register("ValuePin", ValuePinDescriptor.class);
		register("ValueSpecification", ValueSpecificationDescriptor.class);
		register("Variable", VariableDescriptor.class);
		register("Verify", VerifyDescriptor.class);
		register("Viewpoint", ViewpointDescriptor.class);
		register("ViewpointLookup", ViewpointLookupDescriptor.class);
		register("ViewpointStakeholder", ViewpointStakeholderDescriptor.class);
		register("Voice", VoiceDescriptor.class);
	}

	/** Names the descriptor class of the model type. */
	public synchronized void register(String modelType, Class<? extends ModelDescriptor> descriptorClass) {
		// A null descriptorClass throws a NullPointerException here, before anything is stored.
		classNames.put(modelType, descriptorClass.getName());
	}

	/**
	 * The name of the descriptor class of the model type: the registered one, else the class of the
	 * type's descriptor made so far when that class can be made without arguments; null when there
	 * is none.
	 */
	public synchronized String getSchemaClassByModelType(String modelType) {
		String className = classNames.get(modelType);
		if (className != null) {
			return className;
		}
		// Reached only for types never registered; a registered name always wins over the made
		// descriptor's class.
		ModelDescriptor descriptor = ModelDescriptor.forType(modelType);
		if (descriptor == null) {
			return null;
		}
		try {
			// getConstructor finds only public constructors, so a descriptor class whose
			// no-argument constructor is not public also gives null.
			descriptor.getClass().getConstructor();
			return descriptor.getClass().getName();
		} catch (NoSuchMethodException e) {
			return null;
		}
	}
}
