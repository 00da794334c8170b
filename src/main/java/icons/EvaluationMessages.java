/*
 * Fixed English texts for evaluation-edition notices. Most come in pairs: a message saying a
 * feature belongs to the Professional Edition, and a prompt asking whether to evaluate it, with
 * the evaluation limit given in parentheses.
 */
package icons;

public interface EvaluationMessages {
   public static final String evaluationCopyLabel =
   "(Evaluation Copy)";

   public static final String codeEngineeringMessage =
      "Code engineering is a feature of the Professional Edition.";

   public static final String codeEngineeringPreviewPrompt =
      "Do you want to evaluate this feature? (Preview Only)";

   public static final String codeGenerationMessage =
      "Code generation is a feature of the Professional Edition.";

   public static final String codeGenerationPreviewPrompt =
      "Do you want to evaluate this feature? (Preview Only)";

   public static final String reverseEngineeringMessage =
      "Code reverse engineering is a feature of the Professional Edition.";

   /**
    * Pairs with reverseEngineeringMessage and states the evaluation limit as twenty classes.
    */
   public static final String classLimitPrompt =
      "Do you want to evaluate this feature? (maximum 20 classes)";

   public static final String pdfGenerationMessage =
      "PDF document generation is a feature of the Professional Edition.";

   /**
    * Holds the same text as htmlWatermarkedPrompt, but as a separate constant, so changing one
    * leaves the other as it is.
    */
   public static final String watermarkedPrompt =
      "Do you want to evaluate this feature? (watermarked)";

   public static final String htmlGenerationMessage =
      "HTML document generation is a feature of the Professional Edition.";

   public static final String htmlWatermarkedPrompt =
      "Do you want to evaluate this feature? (watermarked)";

   public static final String diagramExporterPrompt =
      "Do you want to evaluate Diagram Exporter? (watermarked)";

   public static final String showNextTimeLabel = "Show this dialog next time.";
}
