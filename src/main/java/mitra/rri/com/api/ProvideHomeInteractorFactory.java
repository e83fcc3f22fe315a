package mitra.rri.com.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mitra.rri.com.view.home.address.AddressLoader;

/**
 * Supplies AddressLoader, despite the class name, through provideHomeInteractor.
 */
public final class ProvideHomeInteractorFactory implements Factory<AddressLoader> {
  private final NetworkModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ProvideHomeInteractorFactory(NetworkModule module, Provider<ApiService> apiServiceProvider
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
    return proxyProvideHomeInteractor(module, apiServiceProvider.get());
  }

  public static ProvideHomeInteractorFactory create(NetworkModule module, Provider<ApiService> apiServiceProvider
      ) {
    return new ProvideHomeInteractorFactory(module, apiServiceProvider);
  }

  public static AddressLoader proxyProvideHomeInteractor(NetworkModule instance,
      ApiService apiService) {
    return Preconditions.checkNotNull(instance.provideHomeInteractor(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
