package mitra.rri.com.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mitra.rri.com.view.home.address.AddressLoader;

/**
 * Supplies AddressLoader through provideAddressLoader.
 */
public final class ProvideAddressLoaderFactory implements Factory<AddressLoader> {
  private final NetworkModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ProvideAddressLoaderFactory(NetworkModule module, Provider<ApiService> apiServiceProvider
      ) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public AddressLoader get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static AddressLoader provideInstance(NetworkModule module,
      Provider<ApiService> apiServiceProvider) {
    // ApiService is fetched from its provider on every call.
    return proxyProvideAddressLoader(module, apiServiceProvider.get());
  }

  public static ProvideAddressLoaderFactory create(NetworkModule module, Provider<ApiService> apiServiceProvider
      ) {
    return new ProvideAddressLoaderFactory(module, apiServiceProvider);
  }

  public static AddressLoader proxyProvideAddressLoader(NetworkModule instance,
      ApiService apiService) {
    return Preconditions.checkNotNull(instance.provideAddressLoader(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
