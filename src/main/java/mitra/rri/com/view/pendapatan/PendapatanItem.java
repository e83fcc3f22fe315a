/*
 * Holds one income list row as four display strings (name, product count, date and price), each
 * shown as it is by PendapatanAdapter, e.g. "2 Produk" and "Rp. 43.000"; no value is parsed or
 * checked.
 */
package mitra.rri.com.view.pendapatan;

public class PendapatanItem {
    String name;
    String productCount;
    String date;
    String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
