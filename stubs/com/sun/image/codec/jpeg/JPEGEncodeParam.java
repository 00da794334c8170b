// Stand-in for the old com.sun.image.codec.jpeg API, which current Java runtimes no longer ship
// and no registry serves: the settings of one JPEG encoding.
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {
	private float quality = 0.75f;

	public float getQuality() {
		return quality;
	}

	/** Quality from 0 (smallest) to 1 (best). */
	public void setQuality(float quality, boolean forceBaseline) {
		// forceBaseline is ignored, unlike the real API, which limits tables to baseline.
		this.quality = Math.max(0f, Math.min(1f, quality));
	}
}
