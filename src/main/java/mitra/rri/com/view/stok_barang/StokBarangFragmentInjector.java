/*
 * Hands a ProductRepository to a StokBarangFragment by direct field assignment; until this runs,
 * the fragment's productRepository stays null.
 */
package mitra.rri.com.view.stok_barang;

import mitra.rri.com.view.stok_barang.product.ProductRepository;

public final class StokBarangFragmentInjector {
  /**
   * Sets the package-private productRepository field from outside the fragment.
   */
  public static void injectRepository(StokBarangFragment target, ProductRepository repository) {
    target.productRepository = repository;
  }
}
