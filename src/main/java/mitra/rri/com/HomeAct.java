/*
 * Home screen built from fixed local data. It fills a horizontal banner list from drawable ids and
 * a three-column menu grid from two parallel arrays of icons and labels, then attaches adapters
 * and layout managers.
 */
package mitra.rri.com;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;

import java.util.ArrayList;

import mitra.rri.com.view.home.CounterHolder;
import mitra.rri.com.view.home.ProductItem;
import mitra.rri.com.view.home.adapter.BannerAdapter;
import mitra.rri.com.view.home.adapter.MenuAdapter;

public class HomeAct extends AppCompatActivity {

    RecyclerView bannerRecycler;
    ArrayList<CounterHolder> bannerItems;
    BannerAdapter bannerAdapter;

    RecyclerView menuRecycler;
    ArrayList<ProductItem> menuItems;
    MenuAdapter menuAdapter;

    /**
     * Drawable ids for the banners. Each one becomes one CounterHolder, with the id stored through
     * setCount.
     */
    int[] bannerImages = new int[]{
            R.drawable.iklan1,
            R.drawable.iklan2,
    };

    /**
     * Must line up index for index with menuLabels. The loop below is driven by this array's
     * length, so menuLabels needs at least as many entries or an ArrayIndexOutOfBoundsException
     * follows.
     */
    int[] menuIcons = new int[]{
            R.drawable.gas,
            R.drawable.air_minum,
            R.drawable.beras,
            R.drawable.laundry_satuan,
            R.drawable.laundry_kiloan,
            R.drawable.lainnya
    };

    String[] menuLabels = new String[]{
            "GAS",
            "AIR MINUM",
            "BERAS",
            "LAUNDRY SATUAN",
            "LAUNDRY KILOAN",
            "LAINNYA"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        bannerRecycler = findViewById(R.id.rvBanner);
        bannerItems = new ArrayList<>();
        // One banner item per drawable, in array order.
        for (int i = 0; i < bannerImages.length; i++) {
            CounterHolder banner = new CounterHolder();
            // The drawable id is stored through setCount, so the adapter reads the image id from
            // the count.
            banner.setCount(bannerImages[i]);
            bannerItems.add(banner);
        }
        bannerAdapter = new BannerAdapter(bannerItems, getApplicationContext());
        // false keeps the banners in array order from left to right rather than reversed.
        LinearLayoutManager bannerLayoutManager = new LinearLayoutManager(HomeAct.this, LinearLayoutManager.HORIZONTAL, false);
        bannerRecycler.setLayoutManager(bannerLayoutManager);
        bannerRecycler.setAdapter(bannerAdapter);

        menuRecycler = findViewById(R.id.rvGridMenu);
        menuItems = new ArrayList<>();
        for (int i = 0; i < menuIcons.length; i++) {
            ProductItem menu = new ProductItem();
            menu.setCount(menuIcons[i]);
            // Pairs icon i with label i. For example, index 2 pairs the rice drawable with
            // "BERAS".
            menu.setLabel(menuLabels[i]);
            menuItems.add(menu);
        }
        menuAdapter = new MenuAdapter(menuItems, getApplicationContext());
        // Six menu entries in three columns fill two full rows.
        GridLayoutManager menuLayoutManager = new GridLayoutManager(this, 3);
        menuRecycler.setLayoutManager(menuLayoutManager);
        menuRecycler.setItemAnimator(new DefaultItemAnimator());
        menuRecycler.setAdapter(menuAdapter);
    }
}
