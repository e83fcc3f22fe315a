/*
 * Mutable holder for a product's name, shown by the product adapter's rows.
 */
package mitra.rri.com.view.jual_langung;

public class ProductItem {
  String name;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

}
