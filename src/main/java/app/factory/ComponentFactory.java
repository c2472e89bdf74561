package app.factory;

import factorybase.BaseFactory;
import handle.Handle;
import handleimpl.DefaultHandle;

	/**
	 * Factory whose handles are always DefaultHandle; final method stops subclasses changing that.
	 */
	public class ComponentFactory extends BaseFactory {
	
		@Override
		public final Handle createHandle() {
			return new DefaultHandle();
		}

	}
