/*
 * Dagger factory that builds a CategoryRepository by calling
 * NetworkModule.provideCategoryRepository with an ApiService taken from its provider. get,
 * provideInstance and proxyProvideCategoryRepository form one chain. The static methods let
 * callers build the repository without a factory object, and create is the same as calling the
 * constructor.
 */
package mitra.rri.com.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mitra.rri.com.view.stok_barang.category.CategoryRepository;

/**
 * Supplies the CategoryRepository. ApiService comes through the provider,
 * so it is resolved only on get.
 */
public final class ProvideCategoryRepositoryFactory implements Factory<CategoryRepository> {
  private final NetworkModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ProvideCategoryRepositoryFactory(NetworkModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public CategoryRepository get() {
    // Nothing here caches: every get asks the provider for ApiService again and calls the module
    // again. Whether the repository is shared therefore depends on the module and the provider.
    return provideInstance(module, apiServiceProvider);
  }

  public static CategoryRepository provideInstance(NetworkModule module,
      Provider<ApiService> apiServiceProvider) {
    return proxyProvideCategoryRepository(module, apiServiceProvider.get());
  }

  public static ProvideCategoryRepositoryFactory create(NetworkModule module,
      Provider<ApiService> apiServiceProvider) {
    return new ProvideCategoryRepositoryFactory(module, apiServiceProvider);
  }

  /**
   * This wraps provideCategoryRepository, and a null result throws with the message below.
   */
  public static CategoryRepository proxyProvideCategoryRepository(
      NetworkModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(instance.provideCategoryRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
