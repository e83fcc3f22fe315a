/*
 * Drives the grouped product screen: loadProducts shows a loading state and asks ProductRepository
 * for the products of one category. On either outcome it hides the loading state, then hands the
 * GroupListResponse or an error string to the ProductView. Each request's Subscription is added to
 * a single CompositeSubscription owned by the presenter.
 */
package mitra.rri.com.view.stok_barang.product;

import mitra.rri.com.api.ApiException;
import mitra.rri.com.view.stok_barang.model.GroupListResponse;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ProductPresenter {

    ProductRepository repository;
    ProductView view;
    private CompositeSubscription subscriptions;

    public ProductPresenter(ProductRepository repository, ProductView view) {
        this.repository = repository;
        this.view = view;
        subscriptions = new CompositeSubscription();

    }

    public void loadProducts(String userToken, int idCategory) {

        view.showLoading();

        Subscription subscription = repository.getProducts(new ProductRepository.ProductCallback() {
            @Override
            public void onSuccess(GroupListResponse response) {
                view.hideLoading();
                view.showProducts(response);
            }

            @Override
            public void onError(ApiException exception) {
                view.hideLoading();
                // Unlike the category screen, the text shown here comes from the original
                // throwable's toString rather than from getErrorMessage.
                view.showError(exception.getOriginalThrowable().toString());
            }
        }, userToken, idCategory);

        // Adds this request to the presenter's composite, alongside any earlier ones started by
        // repeated loadProducts calls.
        subscriptions.add(subscription);
    }

}
