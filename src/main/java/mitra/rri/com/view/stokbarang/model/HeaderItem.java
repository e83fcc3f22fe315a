/*
 * Row that carries only a category title, drawn with the adapter's header type.
 */
package mitra.rri.com.view.stokbarang.model;

public class HeaderItem extends StockItem {

    private String title;

    public HeaderItem(String t) {
        this.title = t;
    }
    public String getTitle() {
        return title;
    }
}
