/*
 * Writes a CategoryRepository into StokBarangAct's categoryRepository field, which must stay
 * non-private for this class to reach it.
 */
package mitra.rri.com.view.stok_barang;

import mitra.rri.com.view.stok_barang.category.CategoryRepository;

public final class StokBarangActInjector {
  /**
   * Assigns the repository field that onCreate later passes to CategoryPresenter.
   */
  public static void injectRepository(StokBarangAct target, CategoryRepository repository) {
    target.categoryRepository = repository;
  }
}
