/*
 * Common type that lets headers and products share one list.
 */
package mitra.rri.com.view.stokbarang.model;

 public abstract class StockItem {

}
