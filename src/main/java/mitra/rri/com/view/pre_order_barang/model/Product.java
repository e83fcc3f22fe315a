/*
 * Product item from the pre-order product list, combining server fields mapped by Gson with a cart
 * quantity the screen can change.
 */
package mitra.rri.com.view.pre_order_barang.model;

import com.google.gson.annotations.SerializedName;

public class Product {

    //DATA RESPONSE API
    @SerializedName("id") private int id;
    @SerializedName("name") private String name;
    @SerializedName("description") private String description;
    @SerializedName("price") private int price;
    @SerializedName("image") private String image;
    @SerializedName("is_stock") private boolean isStock;
    @SerializedName("my_stock") private int myStock;

    /**
     * Has no SerializedName; it holds the cart quantity, starts at 0 and changes only through
     * setCartQty.
     */
    private int cartQty = 0;

    public int getCartQty() {
        return cartQty;
    }

    public void setCartQty(int cartQty) {
        this.cartQty = cartQty;
    }

    /**
     * setName and setPrice let callers overwrite values that came from the server response.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public boolean isStock() {
        return isStock;
    }

    public int getMyStock() {
        return myStock;
    }
}
