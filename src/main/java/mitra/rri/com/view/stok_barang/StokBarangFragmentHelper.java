package mitra.rri.com.view.stok_barang;

import mitra.rri.com.view.stok_barang.product.ProductRepository;

public final class StokBarangFragmentHelper {
  /**
   * Sets the package-private presenter field from outside the fragment.
   */
  public static void setPresenter(StokBarangFragment target, ProductRepository presenter) {
    target.presenter = presenter;
  }
}
