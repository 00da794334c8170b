/*
 * Creates the cell adapter for a type name through a fixed table of factories keyed by name,
 * filled once in the constructor. Names without a factory, and factories that throw, get a plain
 * CellAdapter instead.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class CellAdapterRegistry  {

	private final SpecView owner;
	private Map registry = new HashMap();

	public CellAdapterRegistry(SpecView owner){
		this.owner=owner;
		registry.put("UseCase", new UseCaseAdapterFactory());
		registry.put("Actor", new ActorAdapterFactory());
		registry.put("Requirement", new RequirementAdapterFactory());
		registry.put("Glossary", new TermAdapterFactory());
		registry.put("BusinessRule", new BusinessRuleAdapterFactory());
		registry.put("Stereotype", new StereotypeAdapterFactory());
		registry.put("InstanceSpecification", new InstanceSpecificationAdapterFactory());
		registry.put("CandidateItem", new CandidateItemAdapterFactory());
	}


	public CellAdapter create(String name){
		CellAdapter result = null;
		CellAdapterFactory creator = (CellAdapterFactory) registry.get(name);
		if (creator == null){
			result = new CellAdapter(owner,name);
		}else{
			try{
				result = creator.createAdapter(owner, name);
			}catch(Exception e){
				ErrorLogger.log(e);
				result = new CellAdapter(owner, name);
			}
		}

		return result;
	}

}
