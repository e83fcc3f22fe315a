/*
 * Gson-mapped account record with one field per JSON key and plain accessors. Several getters are
 * aliases for a single field, so callers written against different key names read the same value.
 * id, is_courier, status, province_id and the timestamps have no setter and are only filled by
 * parsing.
 */
package mitra.rri.com.view.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account (a shop owner, or a courier when is_courier is 1), mapped by Gson from the
 * same snake_case keys that register and profile/update send.
 */
public class UserProfile {
    /**
     * Gson leaves an int field at 0 when the key is missing or null, so a profile without an id
     * reads as user 0; the same holds for isCourier, provinceId and cityId.
     */
    @SerializedName("id")
    private int userId;

    @SerializedName("is_courier")
    private int isCourier;

    @SerializedName("no_ktp")
    private String noKtp;

    /**
     * Read by both getName and getFullname.
     */
    @SerializedName("fullname")
    private String name;

    @SerializedName("gender")
    private String gender;

    @SerializedName("birth_date")
    private String birthDate;

    @SerializedName("email")
    private String email;

    /**
     * Unlike cityId, provinceId has no setter, so only parsing sets it, while the province name
     * can be changed with setProvince.
     */
    @SerializedName("province_id")
    private int provinceId;

    @SerializedName("provinsi")
    private String province;

    @SerializedName("city_id")
    private int cityId;

    @SerializedName("city")
    private String city;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("zip_code")
    private String zipCode;

    /**
     * Read by both getStoreName and getNameStore.
     */
    @SerializedName("name_store")
    private String storeName;

    @SerializedName("address")
    private String address;

    @SerializedName("password")
    private String password;

    @SerializedName("duta_code")
    private String dutaCode;

    /**
     * getImage and getPhotoUrl return this same string.
     */
    @SerializedName("image")
    private String image;

    /**
     * A boxed Double rather than double, so an absent coordinate stays null instead of becoming
     * 0.0; callers that unbox it must check for null first.
     */
    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("status")
    private String status;

    /**
     * Both timestamps are kept as the server's strings, unparsed, and are read-only here.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    public int getUserId() {
        return userId;
    }

    public int getIsCourier() {
        return isCourier;
    }

    /**
     * The same role flag as getIsCourier: 1 for a courier.
     */
    public int getUserType() {
        return isCourier;
    }

    public String getNoKtp() {
        return noKtp;
    }

    public void setNoKtp(String noKtp) {
        this.noKtp = noKtp;
    }

    public String getName() {
        return name;
    }

    public String getFullname() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Returns the province name stored under the provinsi key, not the numeric province id.
     */
    public String getProvinsi() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getNameStore() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDutaCode() {
        return dutaCode;
    }

    public void setDutaCode(String dutaCode) {
        this.dutaCode = dutaCode;
    }

    public String getImage() {
        return image;
    }

    public String getPhotoUrl() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getStatus() {
        return status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
