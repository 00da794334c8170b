/*
 * Hands out ValueEvaluator instances by template name through a shared singleton. A name
 * registered in the class map gets a fresh instance of its class, and any other name, or a failed
 * instantiation, gets a DefaultValueEvaluator.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

public class EvaluatorFactory {
	
	private static EvaluatorFactory instance = new EvaluatorFactory();
	
	public static EvaluatorFactory getInstance() {
     return instance;
  }
  
  public EvaluatorFactory() {
     initEvaluators();
  }

  private void initEvaluators() {
     evaluators = new HashMap();
     evaluators.put( "FK Column", ForeignKeyColumnEvaluator.class);
  }

  public ValueEvaluator createEvaluator( String templateName) {
     Class aClass = null;
     ValueEvaluator evaluator = null;
     try {
        aClass = (Class) evaluators.get( templateName );
        if (aClass != null)
        	evaluator = (ValueEvaluator) aClass.newInstance();
     } catch (Exception e) {
        // Reflection and cast failures are logged, not thrown, so callers always receive an
        // evaluator.
        ErrorLogger.logException( e );
     }
     
     if (evaluator == null) {
     	evaluator = new DefaultValueEvaluator();
     }
     
     return evaluator;
  }

  private Map evaluators;

}
