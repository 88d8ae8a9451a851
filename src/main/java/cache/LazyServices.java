/*
 * Wraps DestinationProvider kinds 0 and 1 in lazy holders, so fetcher and decoder loading waits
 * until first access.
 */
package cache;

import delegates.LazyFactory;

import base.LazyHolder;

// Service components, loaded on first access.
public abstract class LazyServices {

    public static final LazyHolder firstServices = LazyFactory.lazy(new DestinationProvider(0));

    public static final LazyHolder secondServices = LazyFactory.lazy(new DestinationProvider(1));
}
