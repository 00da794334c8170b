/*
 * Rewrites text holding comment markers in three passes: each named BEGIN/END pair collapses to
 * its name, leftover END markers are removed, and each SKIP block is replaced by its inner
 * content. Every pass rescans from the start after each change. It stops when no marker remains,
 * or when the first marker found sits at the same index as before, meaning nothing there could be
 * consumed.
 */
package icons;

public class PreprocessMarkerParser {
	private final static String BEGIN_MARKER = "/* @@VP_C_PP_BEGIN ";
	private final static String BEGIN_SKIP_MARKER = "/* @@VP_C_PP_BEGIN_SKIP";
	private final static int BEGIN_SKIP_MARKER_LENGTH = BEGIN_SKIP_MARKER.length();
	private final static String END_SKIP_MARKER = "@@VP_C_PP_END_SKIP */";
	private final static int END_SKIP_MARKER_LENGTH = END_SKIP_MARKER.length();
	private final static int BEGIN_MARKER_LENGTH = BEGIN_MARKER.length();
	
	public PreprocessMarkerParser() {
	}
	
	public String processMarkers(String value) {
		String result = value;
		
		// replace each BEGIN/END pair with the name given in the BEGIN marker
		int idx = result.indexOf(BEGIN_MARKER);
		int oldIdx = idx;
		while (idx >= 0) {
			int idxEndTag = result.indexOf("*/", idx + 1);
			if (idxEndTag > idx) {
				String prepName = result.substring(idx + BEGIN_MARKER_LENGTH, idxEndTag - 1);
				int idxEndMarker = result.indexOf("/* @@VP_C_PP_END " + prepName + " */");
				if (idxEndMarker > idxEndTag) {
					result = result.substring(0, idx) + prepName + result.substring(idxEndMarker + 
							("/* @@VP_C_PP_END " + prepName + " */").length());
				}
			}
		
			oldIdx = idx;
			idx = result.indexOf(BEGIN_MARKER);
			// The same first index means the marker was not replaced, so the loop stops instead of
			// scanning forever.
			if (oldIdx == idx) {
				break;
			}
		}
		
		// drop the remaining END markers
		idx = result.indexOf("/* @@VP_C_PP_END");
		
		oldIdx = idx;
		while (idx >= 0) {
			int idxEndTag = result.indexOf("*/", idx + 1);
			if (idxEndTag > idx) {
				result = result.substring(0, idx) + result.substring(idxEndTag + 2);
			}
		
			oldIdx = idx;
			idx = result.indexOf("/* @@VP_C_PP_END");
			if (oldIdx == idx) {
				break;
			}
		}
		
		// unwrap the content of the SKIP blocks
		idx = result.indexOf(BEGIN_SKIP_MARKER);
		oldIdx = idx;
		while (idx >= 0) {
			int idxEndMarker = result.indexOf(END_SKIP_MARKER, idx + 1);
			if (idxEndMarker > idx) {
				// Content starts right after the SKIP begin marker; one leading and one trailing
				// line break, LF or CRLF, is trimmed.
				String content = result.substring(idx + BEGIN_SKIP_MARKER_LENGTH, idxEndMarker);
				if (content.startsWith("\n")) {
					content = content.substring(1);
				} else if (content.startsWith("\r\n")) {
					// Platform dependent line end handling
					content = content.substring(2);
				}
				if (content.endsWith("\r\n")) {
					// Platform dependent line end handling
					content = content.substring(0, content.length() - 2);
				} else if (content.endsWith("\n")) {
					content = content.substring(0, content.length() - 1);
				}
				content = content.replaceAll("\\*\\\\/", "\\*/");
				result = result.substring(0, idx) + content + result.substring(idxEndMarker + END_SKIP_MARKER_LENGTH);
			}
		
			oldIdx = idx;
			idx = result.indexOf(BEGIN_SKIP_MARKER);
			if (oldIdx == idx) {
				break;
			}
		}
		
		return result;
	}
}
