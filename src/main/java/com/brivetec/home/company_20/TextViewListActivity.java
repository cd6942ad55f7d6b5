/*
 * Shows a fixed text page (about, contact, disclaimer or privacy policy) chosen by the intent's
 * "id" extra. getData builds a list of title-and-body models for that page and sets the toolbar
 * title. setupRecyclerView hands that list to a vertical TextViewListAdapter. The toolbar doubles
 * as the action bar with an up arrow, and both the up arrow and the back key close the screen.
 */
package com.brivetec.home.company_20;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetec.home.company_20.adapter.TextViewListAdapter;
import com.brivetec.home.company_20.components.BaseActivity;
import com.brivetec.home.company_20.model.TextViewModel;

import java.util.ArrayList;
import java.util.List;

public class TextViewListActivity  extends BaseActivity {
    private TextViewListAdapter adapter;
    public Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textview_list);

        // Must be found before setupRecyclerView, because getData sets the title on this toolbar.
        toolbar = findViewById(R.id.toolbar);

        setupRecyclerView();
        setupNavigation();
    }

    private void setupRecyclerView(){
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter gets an item-click callback that does nothing with the tapped model.
        adapter = new TextViewListAdapter(this, (v, position, model) -> {
        });

        recyclerView.setAdapter(adapter);
        // Items are set once, when the screen is created.
        adapter.setItems(getData());

    }

    /**
     * Builds the page's items and, as a side effect, sets the toolbar title.
     */
    private List<TextViewModel> getData(){
        List<TextViewModel> listData = new ArrayList<>();
        String title = "";
        // A missing "id" extra makes this switch throw NullPointerException, because Java cannot
        // switch on a null String. Callers must supply it.
        switch(getIntent().getStringExtra("id")){
            case "about_us":
                // The body strings carry HTML-style tags such as <br>, <b> and <i>.
                listData.add(new TextViewModel("", "This App is developed by Lantern Bay Studio. Lantern Bay Studio is a team of android app developer with interesting UI design, responsive and easy to operate.<br><br>We present best and easy to use apps those can be use by all people in all ages. We prioritize quality app's contents so that you will never regret after download our apps.<br><br>If you like our app, you can give us rating and you can give us bug report for better update and increase good performance by mailing us.<br><br>Thank You very much, and we hope our apps are useful for you."));
                title = "About Developer";
                break;
            case "contact_us":
                listData.add(new TextViewModel("", "You can contact us to report app's bug, critical, or even suggestions for better app's update in the next release.<br><br>Mail us at:<br><i>support@studio.example</i>"));
                title = "Contact Us";
                break;
            case "disclaimer":
                listData.add(new TextViewModel("", "All assets found in this app are believed to be in the <b>public domain</b>. We do not intend to infringe any legitimate intellectual right, artistic rights or copyright. All of the images displayed are of unknown origin.<br><br>If you are the rightful owner of any of the pictures/wallpapers posted here, and you do not want it to be displayed or if you require a suitable credit, then please contact us and <i>we will immediately do whatever is needed either for the image to be removed or provide credit where it is due.</i>" ));
                title = "App's Disclaimer";
                break;
            case "privacy_policy":
                // Only the privacy page has several items: an opening line with an empty title,
                // followed by titled sections.
                listData.add(new TextViewModel("","Your privacy is important to Lantern Bay Studio Apps") );
                listData.add(new TextViewModel("Personal Information " ,
                "We DO NOT collect, store or use any personal information while you visit, download or upgrade our products." +
                        "<br><br>We may use personal information submitted by you only for the following purposes: help us develop, deliver, and improve our products and services and supply higher quality service, manage " +
                        "online surveys and other activities you’ve participated in. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:" +
                        "<br><br>(1) Your prior permission<br><br>" +
                        "(2) By requests from public and governmental authorities<br><br>" +
                        "(3) By the applicable law within or outside your country of residence, legal process, litigation requests<br><br>" +
                        "(4) To protect our legal rights and interests."));
                listData.add(new TextViewModel("Modifications to this Privacy Policy", "This Privacy Policy may be revised periodically. Notices will be sent to users to advise the changes."));
                listData.add(new TextViewModel("Use of Collected User Information", "We use Applovin SDK, Start.io SDK, Google Admob SDK, Unity SDK, Facebook, and InMobi, for advertisements in our applications.<br><br>We use the collected information solely for the purpose of tracking bugs, improving the Application functionality and enhancing user experience."));
                listData.add(new TextViewModel("Inquiries", "If an user has any questions about this Privacy Statement or any complaints or comments on how the Company handle the user information related to the Service, please write to support@studio.example"));
                title = "Privacy Policy";
                break;
            // An unknown id yields a single placeholder item, and the title stays empty.
            default:
                listData.add(new TextViewModel("Testing", "Asd"));
                break;
        }
        // Applies the chosen title. It is empty for unknown ids.
        toolbar.setTitle(title);
        return listData;
    }


    private void setupNavigation(){
        // Re-finds the same toolbar and makes it the support action bar. The up arrow it enables
        // then arrives as android.R.id.home.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and closes the screen without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Routes the toolbar's up arrow through the normal back handling.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
