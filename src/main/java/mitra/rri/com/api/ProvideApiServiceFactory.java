/*
 * Supplies the API service to the dependency graph by taking a Retrofit from its provider and
 * handing it to the network module. The instance get() and the static provideInstance follow the
 * same path, and a null from the module fails fast instead of being injected.
 */
package mitra.rri.com.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public ApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static ApiService provideInstance(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // The provider is asked for a Retrofit on every call, so whether the same one comes back
    // depends on how that provider is scoped.
    return proxyProvideApiService(module, retrofitProvider.get());
  }

  public static ProvideApiServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService proxyProvideApiService(NetworkModule instance, Retrofit retrofit) {
    // checkNotNull throws a NullPointerException with this message if provideApiService returns
    // null.
    return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
