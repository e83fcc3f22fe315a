/*
 * Makes one StokBarangFragment per page and passes each its page index and the whole category id
 * list, so the fragment picks out its own id; the page count is fixed at construction.
 */
package mitra.rri.com.view.stok_barang;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Supplies one stock fragment per category tab.
 */
public class CategoryPagerAdapter extends FragmentPagerAdapter {
    ArrayList<Integer> categoryIds;
    private int count;

    public CategoryPagerAdapter(FragmentManager fm, int tabCount, ArrayList<Integer> categoryIds) {
        super(fm);
        count = tabCount;
        this.categoryIds = categoryIds;
    }

    @Override
    public Fragment getItem(int index) {
        final Bundle bundle = new Bundle();
        bundle.putInt("position",index);
        // For ids [3, 7], page 1 gets position 1 and the whole list, and its fragment then loads
        // category 7.
        bundle.putSerializable("category_id",categoryIds);
            Fragment fragment = StokBarangFragment.newInstance();
            fragment.setArguments(bundle);
            return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }
}
