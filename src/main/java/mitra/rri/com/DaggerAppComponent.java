/*
 * Builds the object graph for screens from a NetworkModule. It wires Retrofit, then the API
 * service, then repositories and interactors that all depend on that service, and hands them to
 * activities and a fragment through static injector helpers.
 */
package mitra.rri.com;

import retrofit2.Retrofit;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.NetworkModule;
import mitra.rri.com.api.ProvideApiServiceFactory;
import mitra.rri.com.api.ProvideHomeInteractorFactory;
import mitra.rri.com.api.ProvideLoginInteractorFactory;
import mitra.rri.com.api.ProvideRetrofitFactory;
import mitra.rri.com.api.ProvideCategoryRepositoryFactory;
import mitra.rri.com.api.ProvideProductRepositoryFactory;
import mitra.rri.com.view.faq.FaqAct;
import mitra.rri.com.view.home.HomeStateBinder;
import mitra.rri.com.view.home.MainHomeAct;
import mitra.rri.com.view.home.address.HomeInteractor;
import mitra.rri.com.view.login.LoginAct;
import mitra.rri.com.view.login.LoginActInjector;
import mitra.rri.com.view.login.presenter.LoginInteractor;
import mitra.rri.com.view.pre_order_barang.KonfirmPreOrder;
import mitra.rri.com.view.stok_barang.StokBarangAct;
import mitra.rri.com.view.stok_barang.StokBarangActInjector;
import mitra.rri.com.view.stok_barang.StokBarangFragment;
import mitra.rri.com.view.stok_barang.StokBarangFragmentInjector;
import mitra.rri.com.view.stok_barang.category.CategoryRepository;
import mitra.rri.com.view.stok_barang.product.ProductRepository;

/**
 * Every provider is wrapped in DoubleCheck, so within one component each dependency is created
 * once, on first get(), and then reused. Separate components, one per screen build, each hold
 * their own instances.
 */
public final class DaggerAppComponent implements ActivityInjector {
  private javax.inject.Provider<Retrofit> retrofitProvider;

  private javax.inject.Provider<ApiService> apiProvider;

  private javax.inject.Provider<ProductRepository> productRepositoryProvider;

  private javax.inject.Provider<CategoryRepository> categoryRepositoryProvider;

  private javax.inject.Provider<LoginInteractor> loginInteractorProvider;

  private javax.inject.Provider<HomeInteractor> homeInteractorProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Lazily builds one Retrofit from the module; the API service below is made from it.
    this.retrofitProvider = dagger.internal.DoubleCheck.provider(ProvideRetrofitFactory.create(builder.networkModule));

    this.apiProvider =
        dagger.internal.DoubleCheck.provider(ProvideApiServiceFactory.create(builder.networkModule, retrofitProvider));

    // Holds the ProductRepository from ProvideProductRepositoryFactory; it goes to
    // StokBarangFragment.
    this.productRepositoryProvider =
        dagger.internal.DoubleCheck.provider(ProvideProductRepositoryFactory.create(builder.networkModule, apiProvider));

    // Its CategoryRepository goes to StokBarangAct.
    this.categoryRepositoryProvider =
        dagger.internal.DoubleCheck.provider(ProvideCategoryRepositoryFactory.create(builder.networkModule, apiProvider));

    // Its LoginInteractor goes to LoginAct.
    this.loginInteractorProvider =
        dagger.internal.DoubleCheck.provider(ProvideLoginInteractorFactory.create(builder.networkModule, apiProvider));

    // Holds the HomeInteractor; it goes to MainHomeAct.
    this.homeInteractorProvider =
        dagger.internal.DoubleCheck.provider(ProvideHomeInteractorFactory.create(builder.networkModule, apiProvider));
  }

  /**
   * get() on a DoubleCheck provider builds the interactor on the first call and returns the same
   * one after that.
   */
  private MainHomeAct injectMainHome(MainHomeAct instance) {
    HomeStateBinder.assignState(instance, homeInteractorProvider.get());
    return instance;
  }

  private LoginAct injectLogin(LoginAct instance) {
    LoginActInjector.injectInteractor(instance, loginInteractorProvider.get());
    return instance;
  }

  private StokBarangAct injectStokBarang(StokBarangAct instance) {
    StokBarangActInjector.injectRepository(instance, categoryRepositoryProvider.get());
    return instance;
  }

  private StokBarangFragment injectStokBarangFragment(StokBarangFragment instance) {
    StokBarangFragmentInjector.injectRepository(instance, productRepositoryProvider.get());
    return instance;
  }

  /**
   * Accepts FaqAct, but no dependencies are set on it.
   */
  @Override
  public void inject(FaqAct faqAct) {

  }

  @Override
  public void inject(MainHomeAct activity) {
    injectMainHome(activity);
  }

  @Override
  public void inject(LoginAct loginAct) {
    injectLogin(loginAct);
  }

  /**
   * Accepts KonfirmPreOrder, but no dependencies are set on it.
   */
  @Override
  public void inject(KonfirmPreOrder konfirmPreOrder) {

  }

  @Override
  public void inject(StokBarangAct activity) {
    injectStokBarang(activity);
  }

  @Override
  public void inject(StokBarangFragment stokBarangFragment) {
    injectStokBarangFragment(stokBarangFragment);
  }

  /**
   * Collects the one required module before a component can be built.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder networkModule(NetworkModule networkModule) {
      // checkNotNull throws a NullPointerException at once on a null module, before build() is
      // reached.
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }

    public ActivityInjector build() {
      // build fails with IllegalStateException when networkModule was never set.
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
