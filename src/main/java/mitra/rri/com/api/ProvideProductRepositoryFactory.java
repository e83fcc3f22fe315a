/*
 * Dagger factory for ProductRepository. get hands the module and the ApiService provider to
 * provideInstance, which resolves the service and passes it to the null-checking proxy. The static
 * forms let generated code build the repository without holding a factory instance.
 */
package mitra.rri.com.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mitra.rri.com.view.stok_barang.product.ProductRepository;

/**
 * Supplies ProductRepository, which the module's provideProductRepository builds.
 */
public final class ProvideProductRepositoryFactory implements Factory<ProductRepository> {
  private final NetworkModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ProvideProductRepositoryFactory(NetworkModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public ProductRepository get() {
    return provideInstance(module, apiServiceProvider);
  }

  public static ProductRepository provideInstance(NetworkModule module,
      Provider<ApiService> apiServiceProvider) {
    return proxyProvideProductRepository(module, apiServiceProvider.get());
  }

  public static ProvideProductRepositoryFactory create(NetworkModule module,
      Provider<ApiService> apiServiceProvider) {
    return new ProvideProductRepositoryFactory(module, apiServiceProvider);
  }

  /**
   * A null from provideProductRepository throws with the message below.
   */
  public static ProductRepository proxyProvideProductRepository(
      NetworkModule instance, ApiService apiService) {
    // checkNotNull throws a NullPointerException carrying this message, so a module that returns
    // null fails here at injection rather than later at first use.
    return Preconditions.checkNotNull(instance.provideProductRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
