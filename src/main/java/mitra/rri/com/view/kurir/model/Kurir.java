/*
 * Carries one courier's profile in both directions. Gson fills it from a list response for
 * display, and the add and edit flows fill it through setters before KurirPresenter turns each
 * field into a multipart part. @Expose only takes effect with a Gson built to exclude unexposed
 * fields, while KurirPresenter parses with a plain Gson.
 */
package mitra.rri.com.view.kurir.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mitra.rri.com.helper.ListItem;

/**
 * Courier record mapped by Gson from the snake_case JSON keys. It extends ListItem so it can sit
 * in the adapter's list.
 */
public class Kurir extends ListItem {
  /**
   * Boxed, so it is null when the JSON has no id. updateKurir passes it as the courier id.
   */
  @Expose
  @SerializedName("id")
  private Integer kurirId;

  @Expose
  @SerializedName("fullname")
  private String fullName;

  @Expose
  @SerializedName("gender")
  private String gender;

  @Expose
  @SerializedName("birth_date")
  private String birthDate;

  @Expose
  @SerializedName("provinsi")
  private String province;

  @Expose
  @SerializedName("city")
  private String city;

  @Expose
  @SerializedName("city_id")
  private String cityId;

  @Expose
  @SerializedName("mobile")
  private String mobile;

  @Expose
  @SerializedName("zip_code")
  private String zipCode;

  @Expose
  @SerializedName("name_store")
  private String storeName;

  /**
   * Sent as a plain text part by addKurir and updateKurir.
   */
  @Expose
  @SerializedName("password")
  private String password;

  @Expose
  @SerializedName("address")
  private String address;

  /**
   * Has no setter, so only Gson fills it. The adapter reads it in yyyy-MM-dd form.
   */
  @Expose
  @SerializedName("created_at")
  private String createdAt;

  /**
   * Holds the server's image reference when parsed, which Glide loads. It holds a local file path
   * when sent, because createAvatarPart opens it as a File. Null means no photo part is built.
   */
  @Expose
  @SerializedName("image")
  private String image;

  // Getter Methods
  public Integer getKurirId() {
    return kurirId;
  }

  public String getCityId() {
    return cityId;
  }

  public String getFullName() {
    return fullName;
  }

  public String getGender() {
    return gender;
  }

  public String getBirthDate() {
    return birthDate;
  }

  public String getProvince() {
    return province;
  }

  public String getCity() {
    return city;
  }

  public String getMobile() {
    return mobile;
  }

  public String getZipCode() {
    return zipCode;
  }

  public String getStoreName() {
    return storeName;
  }

  public String getPassword() {
    return password;
  }

  public String getAddress() {
    return address;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public String getImage() {
    return image;
  }

  // Setter Methods

  public void setKurirId(Integer kurirId) {
    this.kurirId = kurirId;
  }

  public void setCityId(String cityId) {
    this.cityId = cityId;
  }

  public void setFullName(String fullName) {
    this.fullName = fullName;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public void setBirthDate(String birthDate) {
    this.birthDate = birthDate;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setZipCode(String zipCode) {
    this.zipCode = zipCode;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setImage(String image) {
    this.image = image;
  }
}
