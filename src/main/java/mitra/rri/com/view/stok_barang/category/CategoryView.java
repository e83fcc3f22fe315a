/*
 * Callbacks the category presenter uses to show the loading state, the category list or an error
 * message.
 */
package mitra.rri.com.view.stok_barang.category;

import mitra.rri.com.view.stok_barang.model.CategoryListResponse;

public interface CategoryView {
    void showCategories(CategoryListResponse categoryModel);
    void showError(String msg);
    void showLoading();
    void hideLoading();
}
