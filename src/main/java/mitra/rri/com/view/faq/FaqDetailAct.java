/*
 * Shows one FAQ entry whose title and description come from the "FAQ_TITLE" and "FAQ_DESC" extras
 * that FaqAct.onItemClick sets. A missing extra gives null, which leaves that TextView empty. The
 * back icon finishes the screen.
 */
package mitra.rri.com.view.faq;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mitra.rri.com.R;

public class FaqDetailAct extends AppCompatActivity{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_detail);
        ButterKnife.bind(this);

        tvTitle.setText(getIntent().getStringExtra("FAQ_TITLE"));
        tvDesc.setText(getIntent().getStringExtra("FAQ_DESC"));
    }

    @OnClick(R.id.ivBack)
    public void onClickBack(View v){
        finish();
    }
}
