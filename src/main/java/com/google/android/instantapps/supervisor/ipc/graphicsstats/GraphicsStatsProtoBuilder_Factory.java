/*
 * Injection factory for GraphicsStatsProtoBuilder: get builds a new instance on each call, while
 * create and newInstance are static shortcuts for building the factory and for direct
 * construction.
 */
package com.google.android.instantapps.supervisor.ipc.graphicsstats;

import javax.inject.Provider;

import unnamed.Factory;

public final class GraphicsStatsProtoBuilder_Factory
  implements Factory
{
  public final Provider profileDataAccessorProvider;
  
  public GraphicsStatsProtoBuilder_Factory(Provider paramProvider)
  {
    profileDataAccessorProvider = paramProvider;
  }
  
  public static GraphicsStatsProtoBuilder_Factory create(Provider paramProvider)
  {
    return new GraphicsStatsProtoBuilder_Factory(paramProvider);
  }
  
  public static GraphicsStatsProtoBuilder newInstance(ProfileDataAccessor paramProfileDataAccessor)
  {
    return new GraphicsStatsProtoBuilder(paramProfileDataAccessor);
  }
  
  public final GraphicsStatsProtoBuilder get()
  {
    // The provider is read here rather than in the constructor, so each builder gets whatever the
    // provider returns at call time.
    return new GraphicsStatsProtoBuilder((ProfileDataAccessor)profileDataAccessorProvider.get());
  }
}
