/*
 * Supplies one FragProductPo page per position to a ViewPager, and FragmentStatePagerAdapter keeps
 * the saved state of pages that scroll out of view. Each page gets its position and the full
 * category id list as arguments, and pageCount comes from the caller independently of the list's
 * size.
 */
package mitra.rri.com.view.pre_order_barang.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import mitra.rri.com.view.pre_order_barang.FragProductPo;

public class PoPagerAdapter extends FragmentStatePagerAdapter {
    private int pageCount;
    ArrayList<Integer> categoryIds;

    public PoPagerAdapter(FragmentManager fm, int pageCount, ArrayList<Integer> categoryIds) {
        super(fm);
        this.pageCount = pageCount;
        this.categoryIds = categoryIds;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // Every page receives the whole id list together with its own position; an ArrayList is
        // Serializable, so it fits in the Bundle.
        bundle.putSerializable("category_id", categoryIds);
        Fragment fragment = FragProductPo.newInstance();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
