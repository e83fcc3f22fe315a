/*
 * Shows the item lines of one income entry in a vertical list, with a back button that closes the
 * screen. onCreate builds five identical PendapatanDetailItem entries in code and gives them to
 * PendapatanDetailAdapter. It reads no extras, so the list is the same whichever row opened it.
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

public class PendapatanDetailAct extends AppCompatActivity {
    RecyclerView recyclerView;
    ArrayList<PendapatanDetailItem> items;
    PendapatanDetailAdapter adapter;
    ImageView backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pendapatan_detail);

        backButton = (ImageView)findViewById(R.id.ivBack);

        recyclerView = (RecyclerView)findViewById(R.id.rvDetailBarang);

        items = new ArrayList<>();
        for(int i=0; i<5;i++){
            PendapatanDetailItem item = new PendapatanDetailItem();
            item.setAmount("1x");
            item.setItemName("AQUA Galon");
            item.setPrice("Rp. 43.000");
            items.add(item);
        }
        adapter = new PendapatanDetailAdapter(items,getApplicationContext());

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);

        recyclerView.setLayoutManager(layoutManager);
        // Same RecyclerView setup as PendapatanAct, with fixed size on and nested scrolling turned
        // off.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
