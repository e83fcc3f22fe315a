/*
 * Drives the category list screen: loadCategories shows a loading state and asks
 * CategoryRepository for the list. On either outcome it hides the loading state before passing the
 * result, or the error message, to the CategoryView. Each request's Subscription is added to a
 * single CompositeSubscription owned by the presenter.
 */
package mitra.rri.com.view.stok_barang.category;

import mitra.rri.com.api.ApiException;
import mitra.rri.com.view.stok_barang.model.CategoryListResponse;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CategoryPresenter {

    CategoryRepository repository;
    CategoryView view;
    private CompositeSubscription subscriptions;

    public CategoryPresenter(CategoryRepository repository, CategoryView view) {
        this.repository = repository;
        this.view = view;
        subscriptions = new CompositeSubscription();

    }

    public void loadCategories(String listLimit, String userToken) {

        view.showLoading();

        Subscription subscription = repository.getCategories(new CategoryRepository.CategoryCallback() {
            @Override
            public void onSuccess(CategoryListResponse categoryModel) {
                view.hideLoading();
                view.showCategories(categoryModel);
            }

            @Override
            public void onError(ApiException exception) {
                view.hideLoading();
                view.showError(exception.getErrorMessage());
            }
        }, listLimit, userToken);

        // Adds this request to the presenter's composite, alongside any earlier ones started by
        // repeated loadCategories calls.
        subscriptions.add(subscription);
    }

}
