/*
 * Supplies Retrofit to the dependency graph by calling the network module's provideRetrofit. Each
 * get() calls the module again and rejects a null result with a NullPointerException, so any
 * caching must happen inside the module.
 */
package mitra.rri.com.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  public ProvideRetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  @Override public Retrofit get() {
    return provideInstance(module);
  }

  public static Retrofit provideInstance(NetworkModule module) {
    return proxyProvideRetrofit(module);
  }

  public static ProvideRetrofitFactory create(NetworkModule module) {
    return new ProvideRetrofitFactory(module);
  }

  public static Retrofit proxyProvideRetrofit(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
