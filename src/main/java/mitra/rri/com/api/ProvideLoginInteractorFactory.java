/*
 * Dagger factory that builds a LoginInteractor. get runs provideInstance, which hands the
 * provider's ApiService to the module's provideLoginInteractor and checks the result. The
 * constructor and create only store their arguments, so building the factory builds nothing.
 */
package mitra.rri.com.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mitra.rri.com.view.login.presenter.LoginInteractor;

/**
 * Supplies LoginInteractor through the module. ApiService is fetched from its provider each time
 * get runs.
 */
public final class ProvideLoginInteractorFactory implements Factory<LoginInteractor> {
  private final NetworkModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ProvideLoginInteractorFactory(NetworkModule module, Provider<ApiService> apiServiceProvider
      ) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Nothing is cached here. Each get calls the module, which constructs a new LoginInteractor.
   */
  @Override public LoginInteractor get() {
    return provideInstance(module, apiServiceProvider);
  }

  /**
   * Static, so it needs no factory instance. The ApiService is resolved from the provider before
   * the module method runs.
   */
  public static LoginInteractor provideInstance(NetworkModule module, Provider<ApiService> apiServiceProvider
      ) {
    return proxyProvideLoginInteractor(module, apiServiceProvider.get());
  }

  public static ProvideLoginInteractorFactory create(NetworkModule module, Provider<ApiService> apiServiceProvider
      ) {
    return new ProvideLoginInteractorFactory(module, apiServiceProvider);
  }

  /**
   * A null from provideLoginInteractor throws here instead of reaching a consumer.
   */
  public static LoginInteractor proxyProvideLoginInteractor(NetworkModule instance, ApiService apiService
      ) {
    return Preconditions.checkNotNull(instance.provideLoginInteractor(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
