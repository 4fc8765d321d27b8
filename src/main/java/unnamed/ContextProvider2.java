/*
 * Provider that reads a Context from its injected provider at get time and returns whatever
 * ContextModule.provide makes of it.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ContextProvider2 implements Provider
{
	public ContextProvider2(Provider contextProvider)
	{
		this.contextProvider = contextProvider;
	}
	
	@Override
	public final Object get()
	{
		return ContextModule.provide((Context) contextProvider.get());
	}
	
	private final Provider contextProvider;
	
}
