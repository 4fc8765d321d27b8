/*
 * Forwards get to its wrapped provider, which must be a Dagger DelegateFactory or the cast fails.
 */
package unnamed;

import javax.inject.Provider;

public final class DelegatingProvider2 implements Provider
{
	public DelegatingProvider2(Provider provider)
	{
		delegate = provider;
	}
	
	private final Provider delegate;

	@Override
	public final Object get()
	{
		return ((dagger.internal.DelegateFactory)delegate).get();
	}
}
