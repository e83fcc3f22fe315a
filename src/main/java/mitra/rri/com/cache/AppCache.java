package mitra.rri.com.cache;

import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.List;

import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.region.Province;
import mitra.rri.com.view.login.model.UserProfile;
import mitra.rri.com.view.maintenance.model.MaintenanceInfo;
import mitra.rri.com.view.maintenance.model.VersionInfo;
import mitra.rri.com.view.pre_order_barang.model.Product;

/**
 * Static accessors over the store reached through Hawk. Each save/get pair must use the same key
 * string. Each getter assumes the matching saver stored that type under the key.
 */
public class AppCache {
    public static Long getLastTokenUpdate() {
        String key = "Key.LastTokenUpdate";
        return Hawk.get(key);
    }

    public static void saveLastTokenUpdate(Long time) {
        String key = "Key.LastTokenUpdate";
        Hawk.put(key, time);
    }

    public static void saveProvinces(List<Province> provinces) {
        String key = "Key.Province";
        Hawk.put(key, provinces);
    }
    public static List<Province> getProvinces() {
        String key = "Key.Province";
        return Hawk.get(key);
    }


    public static void saveVersions(List<VersionInfo> versionInfos) {
        String key = "Key.Version";
        Hawk.put(key, versionInfos);
    }

    public static List<VersionInfo> getVersions() {
        String key = "Key.Version";
        return Hawk.get(key);
    }

    public static void saveUser(UserProfile profile) {
        String key = "Key.User";
        Hawk.put(key, profile);
    }

    public static UserProfile getUser() {
        String key = "Key.User";
        return Hawk.get(key);
    }

    public static void saveMaintenance(MaintenanceInfo maintenanceInfo) {
        String key = "Key.Maintenance";
        Hawk.put(key, maintenanceInfo);
    }

    public static MaintenanceInfo getMaintenance() {
        String key = "Key.Maintenance";
        return Hawk.get(key);
    }

    /**
     * The key holds the date ("yyyy-MM-dd"), so a status saved today is not read on any other day.
     */
    public static boolean isVersionChecked() {
        boolean status = false;
        Long now = System.currentTimeMillis();
        String today = AppUtils.formatTimestamp(now, "yyyy-MM-dd");
        String key = "Key.Version.Status." + today;
        status = Hawk.get(key, status);
        return status;
    }

    /**
     * Must build the same day-based key as isVersionChecked, or that read will not find this
     * write.
     */
    public static void saveVersionStatus(boolean status) {
        Long now = System.currentTimeMillis();
        String today = AppUtils.formatTimestamp(now, "yyyy-MM-dd");
        String key = "Key.Version.Status." + today;
        Hawk.put(key, status);
    }

    /**
     * Map keyed by Integer. It assumes saveCartProductOrder stored a HashMap under this key.
     */
    public static HashMap<Integer, Product> getCartProductOrder() {
        String key = "Key.CartProductOrder";
        return Hawk.get(key);
    }

    public static void saveCartProductOrder(HashMap<Integer, Product> productOrderList) {
        String key = "Key.CartProductOrder";
        Hawk.put(key, productOrderList);
    }
}
