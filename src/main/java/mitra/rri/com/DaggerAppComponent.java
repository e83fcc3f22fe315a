package mitra.rri.com;

import f.n;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.NetworkModule;
import mitra.rri.com.api.ProvideApiServiceFactory;
import mitra.rri.com.api.ProvideHomeInteractorFactory;
import mitra.rri.com.api.ProvideLoginInteractorFactory;
import mitra.rri.com.api.ProvideRetrofitFactory;
import mitra.rri.com.api.ProvideStokBarangInteractorFactory;
import mitra.rri.com.api.ProvideStokBarangPresenterFactory;
import mitra.rri.com.view.faq.FaqAct;
import mitra.rri.com.view.home.HomeStateBinder;
import mitra.rri.com.view.home.MainHomeAct;
import mitra.rri.com.view.home.address.AddressLoader;
import mitra.rri.com.view.login.LoginAct;
import mitra.rri.com.view.login.LoginActInjector;
import mitra.rri.com.view.login.presenter.LoginInteractor;
import mitra.rri.com.view.pre_order_barang.KonfirmPreOrder;
import mitra.rri.com.view.stok_barang.StokBarangAct;
import mitra.rri.com.view.stok_barang.StokBarangActInjector;
import mitra.rri.com.view.stok_barang.StokBarangFragment;
import mitra.rri.com.view.stok_barang.StokBarangFragmentHelper;
import mitra.rri.com.view.stok_barang.category.CategoryRepository;
import mitra.rri.com.view.stok_barang.product.ProductRepository;

/**
 * Builds all providers once per component from a single NetworkModule.
 */
public final class DaggerAppComponent implements ActivityInjector {
  private javax.a.a_2<n> retrofitProvider;

  private javax.a.a_2<ApiService> apiProvider;

  private javax.a.a_2<ProductRepository> stokRepositoryProvider;

  private javax.a.a_2<CategoryRepository> stokPresenterProvider;

  private javax.a.a_2<LoginInteractor> loginPresenterProvider;

  private javax.a.a_2<AddressLoader> homePresenterProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters: the api provider needs the retrofit provider, and the four below need the api
    // provider. Reordering would pass null providers.
    this.retrofitProvider = a.a.a_2.a(ProvideRetrofitFactory.create(builder.appModule));

    this.apiProvider =
        a.a.a_2.a(ProvideApiServiceFactory.create(builder.appModule, retrofitProvider));

    // Holds the ProductRepository from ProvideStokBarangPresenterFactory; it goes to
    // StokBarangFragment.
    this.stokRepositoryProvider =
        a.a.a_2.a(ProvideStokBarangPresenterFactory.create(builder.appModule, apiProvider));

    // Holds the CategoryRepository; it goes to StokBarangAct.
    this.stokPresenterProvider =
        a.a.a_2.a(ProvideStokBarangInteractorFactory.create(builder.appModule, apiProvider));

    this.loginPresenterProvider =
        a.a.a_2.a(ProvideLoginInteractorFactory.create(builder.appModule, apiProvider));

    // Holds the AddressLoader; it goes to MainHomeAct.
    this.homePresenterProvider =
        a.a.a_2.a(ProvideHomeInteractorFactory.create(builder.appModule, apiProvider));
  }

  private MainHomeAct injectMainHome(MainHomeAct instance) {
    HomeStateBinder.assignState(instance, homePresenterProvider.a());
    return instance;
  }

  private LoginAct injectLogin(LoginAct instance) {
    LoginActInjector.injectInteractor(instance, loginPresenterProvider.a());
    return instance;
  }

  private StokBarangAct injectStokBarang(StokBarangAct instance) {
    StokBarangActInjector.setPresenter(instance, stokPresenterProvider.a());
    return instance;
  }

  private StokBarangFragment injectStokBarangFragment(StokBarangFragment instance) {
    StokBarangFragmentHelper.setPresenter(instance, stokRepositoryProvider.a());
    return instance;
  }

  /**
   * FaqAct and KonfirmPreOrder receive nothing from this component.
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

  public static final class Builder {
    private NetworkModule appModule;

    private Builder() {
    }

    public Builder appModule(NetworkModule appModule) {
      this.appModule = a.a.d_2.a(appModule);
      return this;
    }

    public ActivityInjector build() {
      // build fails with IllegalStateException when appModule was never set.
      if (appModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
