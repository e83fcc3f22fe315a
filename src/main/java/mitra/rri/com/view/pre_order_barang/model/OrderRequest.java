/*
 * Order payload that Gson serializes into the createOrder request body, filled through setters
 * only.
 */
package mitra.rri.com.view.pre_order_barang.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderRequest{

	@SerializedName("address")
	private String address;

	@SerializedName("address_note")
	private String addressNote;

	/**
	 * The coordinates are primitives, so they default to 0.0 and are still sent if never set.
	 */
	@SerializedName("latitude")
	private double latitude;

	@SerializedName("longitude")
	private double longitude;

	/**
	 * Product ids, quantities and notes go out as three separate arrays; nothing here checks that
	 * their lengths match, so callers that pair them by index must fill them together.
	 */
	@SerializedName("product_id")
	private List<Integer> productId;

	@SerializedName("qty")
	private List<Integer> qty;

	@SerializedName("note")
	private List<String> note;

	public void setLatitude(double latitude){
		this.latitude = latitude;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public void setProductId(List<Integer> productId){
		this.productId = productId;
	}

	public void setLongitude(double longitude){
		this.longitude = longitude;
	}

	public void setAddressNote(String addressNote){
		this.addressNote = addressNote;
	}

	public void setQty(List<Integer> qty){
		this.qty = qty;
	}

	public void setNote(List<String> note){
		this.note = note;
	}
}
