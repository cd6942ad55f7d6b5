/*
 * Lists menu entries, some of them locked, and opens MenuTextDetailActivity for the chosen one,
 * passing the entry's id as "index". In onViewCreated, reward and interstitial callbacks are
 * registered and then the adapter is built. Its click handler records the entry in selectedMenu
 * and position. An unlocked entry opens directly, except that every
 * Constants.numberOfClickForAds-th click first shows an interstitial. A locked entry asks whether
 * to watch a reward video. A completed reward unlocks the entry, saves the whole list with
 * LocalDataSource.setMenu2, refreshes the adapter and opens the detail. The list comes from
 * LocalDataSource or the defaults, and filterData then shapes it using Constants.
 */
package com.brivetec.home.company_20;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetec.home.company_20.adapter.Menu2Adapter;
import com.brivetec.home.company_20.components.BaseFragment;
import com.brivetec.home.company_20.constants.Constants;
import com.brivetec.home.company_20.localData.LocalDataSource;
import com.brivetec.home.company_20.model.MenuModel;

import java.util.ArrayList;
import java.util.List;

public class SecondFragment extends BaseFragment {
    /**
     * -1 means no entry has been chosen yet, and toDetail does nothing for it.
     */
    private int position = -1;
    MenuModel selectedMenu;
    /**
     * Counts clicks on unlocked entries only, and goes back to 0 each time an interstitial is
     * shown.
     */
    int numberOfClick = 0;

    private Menu2Adapter adapter;

    List<MenuModel> data;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.second_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // When rewardType is 2, a finished reward is picked up here through the inherited
        // finishWatch flag. The flag is cleared first so that a later resume does not unlock again
        // or reopen the detail.
        if (Constants.rewardType == 2) {
            if (finishWatch) {
                finishWatch = false;
                selectedMenu.setUnlock(true);
                // Saves the full data list, not the filtered list that the adapter shows.
                LocalDataSource.setMenu2(data);
                adapter.notifyDataSetChanged();
                toDetail(position);
            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initiateReward(() -> {
            selectedMenu.setUnlock(true);
            LocalDataSource.setMenu2(data);
            adapter.notifyDataSetChanged();
            toDetail(position);
        });

        initiateInters(() -> {
            toDetail(position);
        });
        setupBanner();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        adapter = new Menu2Adapter(getActivity(), (itemView, index, data1) -> {
            selectedMenu = data1;
            // position holds the entry's id, not its adapter index, and that id becomes the
            // "index" extra.
            position = data1.getId();

            if (data1.isUnlock()) {
                numberOfClick++;


                // With numberOfClickForAds 3, the first two clicks open the detail directly. The
                // third shows the interstitial, the detail opens from its callback, and the
                // counter resets.
                if (numberOfClick == Constants.numberOfClickForAds) {
                    showIntersAds(() -> {
                        toDetail(position);
                    });
                    numberOfClick = 0;
                } else {
                    toDetail(position);
                }

            } else {
                // A locked entry is not opened. Choosing yes starts the reward ad, and no just
                // closes the dialog.
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.reward_video_dialog)
                        .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> showRewardAds(getContext()))
                        .setNegativeButton(android.R.string.no, null)
                        .show();
            }
        });

        recyclerView.setAdapter(adapter);
        data = new ArrayList<>();

        // A stored list takes priority. Otherwise the defaults are built and saved, so later
        // visits read them from storage.
        if (LocalDataSource.getMenu2() != null) {
            data = LocalDataSource.getMenu2();
        } else {
            data = new MenuModel().getMenus2();
            LocalDataSource.setMenu2(data);
        }

        adapter.setItems(filterData(data));
        adapter.notifyDataSetChanged();
    }

    private List<MenuModel> filterData(List<MenuModel> data) {

        // Mode 3 unlocks every entry in place, which changes the objects in data itself. Ad
        // entries are skipped when nativeType is 0, because the step below removes them anyway.
        if (Constants.showLockedMenu == 3) {
            for (int i = 0; i < data.size(); i++) {

                if (Constants.nativeType == 0 && data.get(i).isAds())
                    continue;

                data.get(i).setUnlock(true);
            }
        } else if (Constants.showLockedMenu == 2) {
            List<MenuModel> tempData = new ArrayList<>();

            for (MenuModel item : data) {
                if (item.isUnlock()) tempData.add(item);
            }

            data = tempData;
        }

        // nativeType 0 drops ad entries. For example, in mode 2 the list [A unlocked, ad, B
        // locked] becomes [A].
        if (Constants.nativeType == 0) {
            List<MenuModel> tempData = new ArrayList<>();

            for (MenuModel item : data) {
                if (item.isAds()) continue;

                tempData.add(item);
            }

            data = tempData;
        }

        return data;
    }

    /**
     * Guards against being called from an ad or reward callback before any entry was clicked.
     */
    private void toDetail(int position) {
        if (position == -1) return;

        Intent intent = new Intent(getActivity(), MenuTextDetailActivity.class);
        intent.putExtra("index", position);
        startActivity(intent);
    }
}
