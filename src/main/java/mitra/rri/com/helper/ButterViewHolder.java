package mitra.rri.com.helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 *
 * This class is thin wrapper over {@link RecyclerView.ViewHolder}, which
 * uses ButterKnife to inject views into {@link RecyclerView.ViewHolder#itemView}
 *
 *
 */
public class ButterViewHolder extends RecyclerView.ViewHolder {

    public ButterViewHolder(View itemView) {
        super(itemView);
        // Binding runs in the constructor, so annotated view fields are set before the adapter
        // fills them.
        ButterKnife.bind(this, itemView);
    }

}
