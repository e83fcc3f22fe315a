/*
 * Holds one income detail line as three display strings (amount, item name and price), shown as
 * they are, e.g. "1x" and "Rp. 43.000"; none of them is parsed.
 */
package mitra.rri.com.view.pendapatan;

public class PendapatanDetailItem {
    String amount;
    String itemName;
    String price;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
