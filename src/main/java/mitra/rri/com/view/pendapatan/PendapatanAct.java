/*
 * Shows a vertical list of PendapatanItem rows and a back button that closes the screen. onCreate
 * fills the list with ten identical items built in code and hands them to PendapatanAdapter. It
 * passes this activity along, and the adapter uses it to open PendapatanDetailAct when a row is
 * tapped.
 */
package mitra.rri.com.view.pendapatan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import mitra.rri.com.R;

public class PendapatanAct extends AppCompatActivity {
    RecyclerView recyclerView;
    ArrayList<PendapatanItem> items;
    PendapatanAdapter adapter;
    ImageView backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pendapatan);

        recyclerView = (RecyclerView)findViewById(R.id.rvPendapatan);

        items = new ArrayList<>();
        for(int i=0; i<10;i++){
            PendapatanItem item = new PendapatanItem();
            item.setName("Andi");
            item.setDate("20 Apr, 8:30 am");
            item.setPrice("Rp. 43.000");
            item.setProductCount("2 Produk");
            items.add(item);
        }
        // The activity itself is passed as context because the adapter starts another activity
        // from it.
        adapter = new PendapatanAdapter(items,this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);

        recyclerView.setLayoutManager(layoutManager);
        // Fixed size lets RecyclerView skip re-measuring itself when items change. Nested
        // scrolling is turned off so that any enclosing scrolling container in the layout scrolls
        // the list as a whole.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

            backButton = (ImageView)findViewById(R.id.ivBack);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

    }
}
