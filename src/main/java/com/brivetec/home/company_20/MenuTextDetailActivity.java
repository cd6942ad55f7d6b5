/*
 * Shows a toolbar, a description text and a vertical list for a menu entry. onCreate finds the
 * description view first because getData writes to it, then sets up up-navigation, stores the
 * "index" extra and fills the RecyclerView. getData returns the same single drawable item whatever
 * the index is.
 */
package com.brivetec.home.company_20;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brivetec.home.company_20.adapter.MenuTextDetailAdapter;
import com.brivetec.home.company_20.components.BaseActivity;
import com.brivetec.home.company_20.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class MenuTextDetailActivity extends BaseActivity {
    public Toolbar toolbar;
    TextView textView;
    private MenuTextDetailAdapter adapter;

    private int position = 1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContentView(R.layout.activity_menu_text_detail);

        // Must be found before setupRecyclerView, because getData sets this view's text.
        textView = findViewById(R.id.tvDesc);

        setupNavigation();
        position = getIntent().getIntExtra("index", 1);
        setupRecyclerView();

        setupBanner();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The item-click callback has an empty body, so tapping a row has no effect.
        adapter = new MenuTextDetailAdapter(this, (itemView, index, data) -> {

        });

        recyclerView.setAdapter(adapter);
        // The items are set after the adapter is attached. getData also sets the description text
        // as a side effect.
        adapter.setItems(getData());
    }

    private void setupNavigation() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private List<HomeModel> getData() {
        List<HomeModel> items = new ArrayList<>();

        items.add(new HomeModel(R.drawable.home));

        textView.setText("SSSS ROLL");
        return items;
    }
}
