/*
 * Callbacks the product presenter uses to show grouped products, the loading state or an error
 * message.
 */
package mitra.rri.com.view.stok_barang.product;

import mitra.rri.com.view.stok_barang.model.GroupListResponse;

public interface ProductView {
    void showProducts(GroupListResponse response);
    void showLoading();
    void hideLoading();
    void showError(String msg);
}
