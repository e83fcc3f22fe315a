/*
 * Dagger factory that turns an ApiService into a HomeInteractor through the module's
 * provideHomeInteractor. The constructor and create only store the module and provider. Nothing is
 * built until get runs, which fetches the ApiService and then calls the module.
 */
package mitra.rri.com.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mitra.rri.com.view.home.address.HomeInteractor;

/**
 * Supplies the HomeInteractor through provideHomeInteractor.
 */
public final class ProvideHomeInteractorFactory implements Factory<HomeInteractor> {
  private final NetworkModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ProvideHomeInteractorFactory(NetworkModule module, Provider<ApiService> apiServiceProvider
      ) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Each call goes through the module again, and this class keeps no instance.
   */
  @Override public HomeInteractor get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static HomeInteractor provideInstance(NetworkModule module,
      Provider<ApiService> apiServiceProvider) {
    // ApiService is fetched from its provider on every call.
    return proxyProvideHomeInteractor(module, apiServiceProvider.get());
  }

  public static ProvideHomeInteractorFactory create(NetworkModule module, Provider<ApiService> apiServiceProvider
      ) {
    return new ProvideHomeInteractorFactory(module, apiServiceProvider);
  }

  public static HomeInteractor proxyProvideHomeInteractor(NetworkModule instance,
      ApiService apiService) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so consumers never receive null.
    return Preconditions.checkNotNull(instance.provideHomeInteractor(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
