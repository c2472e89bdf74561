/*
 * Exposes a described type with its parts and produces a normalized descriptor.
 */
package app.descriptor;

import part.Part;

	public interface Descriptor {
		
		Class<?> getType();
		Part[] getParts();
		
		Descriptor normalize();
		
	}
