/*
 * Lists the screens and fragment that can receive injected dependencies; each overload takes one
 * target whose fields the implementing component fills, so a new screen needs its own overload
 * here.
 */
package mitra.rri.com;

import mitra.rri.com.view.faq.FaqAct;
import mitra.rri.com.view.home.MainHomeAct;
import mitra.rri.com.view.login.LoginAct;
import mitra.rri.com.view.pre_order_barang.KonfirmPreOrder;
import mitra.rri.com.view.stok_barang.StokBarangAct;
import mitra.rri.com.view.stok_barang.StokBarangFragment;

public interface ActivityInjector {

	void inject(LoginAct loginAct);

	void inject(StokBarangAct stokBarangAct);

	void inject(KonfirmPreOrder konfirmPreOrder);

	void inject(MainHomeAct mainHomeAct);

	void inject(StokBarangFragment stokBarangFragment);

	void inject(FaqAct faqAct);
}
