/*
 * Overrides the Kotlin platform's default random source so each call returns a new DefaultHandle.
 */
package app.factory;

import kotlin.internal.PlatformImplementations;
import kotlin.random.Random;
import app.random.DefaultHandle;

	public class ComponentFactory extends PlatformImplementations {
	
		@Override
		public final Random defaultPlatformRandom() {
			return new DefaultHandle();
		}

	}
