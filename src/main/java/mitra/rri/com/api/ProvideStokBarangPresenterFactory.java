package mitra.rri.com.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mitra.rri.com.view.stok_barang.product.ProductRepository;

/**
 * Supplies ProductRepository, despite the class name. The module's provideStokBarangPresenter
 * builds it.
 */
public final class ProvideStokBarangPresenterFactory implements Factory<ProductRepository> {
  private final NetworkModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ProvideStokBarangPresenterFactory(NetworkModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public ProductRepository get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static ProductRepository provideInstance(NetworkModule module,
      Provider<ApiService> apiServiceProvider) {
    return proxyProvideStokBarangPresenter(module, apiServiceProvider.get());
  }

  public static ProvideStokBarangPresenterFactory create(NetworkModule module,
      Provider<ApiService> apiServiceProvider) {
    return new ProvideStokBarangPresenterFactory(module, apiServiceProvider);
  }

  /**
   * A null from provideStokBarangPresenter throws with the message below.
   */
  public static ProductRepository proxyProvideStokBarangPresenter(
      NetworkModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(instance.provideStokBarangPresenter(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
