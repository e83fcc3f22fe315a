/*
 * Derives a GridLayoutManager span count from the space across the scroll direction and a fixed
 * column width. The count is worked out on the first layout and again only after the column width
 * changes.
 */
package mitra.rri.com;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

// Derives the span count from the available space and a fixed column width.
public class AutoFitGridLayoutManager
        extends GridLayoutManager {
    private int columnWidth;
    /**
     * Starts true so the first layout computes spans. It is cleared once they are set and raised
     * again by setColumnWidth.
     */
    private boolean remeasure = true;

    public AutoFitGridLayoutManager(final Context context, final int columnWidth) {
        // Starts with one span, because the real count needs the view's size, which is only known
        // at layout.
        super(context, 1);
        setColumnWidth(columnWidth);
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {

        if (remeasure && columnWidth > 0) {

            final int totalSpace;
            if (getOrientation() == VERTICAL) {
                totalSpace = getWidth() - getPaddingRight() - getPaddingLeft();
            }
            else {
                totalSpace = getHeight() - getPaddingTop() - getPaddingBottom();
            }

            // Example: 1080 px across with 40 px of padding and a 300 px column gives 1040 / 300 =
            // 3 spans. A space under 300, or a negative one before measuring, gives 0 or less and
            // is raised to 1.
            final int size = Math.max(1, (totalSpace) / columnWidth);
            setSpanCount(size);

            remeasure = false;
        }

        super.onLayoutChildren(recycler, state);
    }

    public void setColumnWidth(final int columnWidth) {
        // Zero, negative or unchanged widths leave the flag alone, so no re-span is forced.
        if (columnWidth > 0 && columnWidth != this.columnWidth) {
            this.columnWidth = columnWidth;
            remeasure = true;
        }
    }
}
