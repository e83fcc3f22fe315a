package mitra.rri.com.view.stokbarang.adapter;

import android.os.Bundle;
import android.support.v4.app.i;
import android.support.v4.app.n;
import android.support.v4.app.t;

import java.util.ArrayList;

import mitra.rri.com.view.stokbarang.StockFrag;

/**
 * Each page gets its position plus the full id list, and StockFrag picks its own id, e.g. ids [4,
 * 9, 12] and page 1 give category 9.
 */
public class CategoryPagerAdapter extends t {

    private int pageCount;
    ArrayList<Integer> categoryIds;

    /**
     * pageCount is not checked against ids; a count larger than the list makes the extra pages
     * throw when they load.
     */
    public CategoryPagerAdapter(n fm, int pageCount, ArrayList<Integer> ids) {
        super(fm);
        this.pageCount = pageCount;
        categoryIds = ids;
    }

    @Override
    public i a(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("category_id", categoryIds);
        i fragment = StockFrag.newInstance();
        fragment.g(bundle);
        return fragment;
    }

    @Override
    public int b() {
        return pageCount;
    }

}
