package mitra.rri.com.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mitra.rri.com.view.stok_barang.category.CategoryRepository;

/**
 * Supplies the CategoryRepository, despite the class name. ApiService comes through the provider,
 * so it is resolved only on get.
 */
public final class ProvideStokBarangInteractorFactory implements Factory<CategoryRepository> {
  private final NetworkModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ProvideStokBarangInteractorFactory(NetworkModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public CategoryRepository get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static CategoryRepository provideInstance(NetworkModule module,
      Provider<ApiService> apiServiceProvider) {
    return proxyProvideStokBarangInteractor(module, apiServiceProvider.get());
  }

  public static ProvideStokBarangInteractorFactory create(NetworkModule module,
      Provider<ApiService> apiServiceProvider) {
    return new ProvideStokBarangInteractorFactory(module, apiServiceProvider);
  }

  /**
   * This wraps provideStokBarangInteractor, and a null result throws with the message below.
   */
  public static CategoryRepository proxyProvideStokBarangInteractor(
      NetworkModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(instance.provideStokBarangInteractor(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
