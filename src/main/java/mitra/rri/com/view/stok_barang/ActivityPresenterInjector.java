package mitra.rri.com.view.stok_barang;

import mitra.rri.com.view.stok_barang.category.CategoryRepository;

public final class ActivityPresenterInjector {
  /**
   * Assigns the repository field that onCreate later passes to CategoryPresenter.
   */
  public static void setPresenter(StokBarangAct target, CategoryRepository presenter) {
    target.presenter = presenter;
  }
}
