/*
 * Supplies one StockFrag per page, giving each its page position and the full category id list,
 * from which the page picks its own id. The page count is passed separately and must not exceed
 * the list's size.
 */
package mitra.rri.com.view.stokbarang.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import mitra.rri.com.view.stokbarang.StockFrag;

public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

    private int pageCount;
    ArrayList<Integer> categoryIds;

    public CategoryPagerAdapter(FragmentManager fm, int pageCount, ArrayList<Integer> ids) {
        super(fm);
        this.pageCount = pageCount;
        categoryIds = ids;
    }

    /**
     * Called when the pager needs a page it does not hold; each call makes a new fragment.
     * Example: ids [4, 9] at position 0 load category 4.
     */
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("category_id", categoryIds);
        Fragment fragment = StockFrag.newInstance();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
