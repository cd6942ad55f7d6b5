/*
 * Displays the image of a single HomeModel in its own layout. The one-argument constructor stores
 * the model in the arguments, and onViewCreated reads it back after onCreateView has inflated the
 * view. The picture comes from a drawable resource when the url is empty, otherwise from the asset
 * at that path.
 */
package com.brivetec.home.company_20.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brivetec.home.company_20.R;
import com.brivetec.home.company_20.model.HomeModel;

import java.io.IOException;
import java.io.InputStream;

public class Menu2PhotoFragment extends Fragment {

    private HomeModel model;

    /**
     * The model travels in the arguments as "data", so the fragment is re-created with it. It
     * must be non-null.
     */
    public Menu2PhotoFragment(HomeModel model) {
        Bundle bdl = new Bundle(1);
        bdl.putSerializable("data", model);
        setArguments(bdl);
    }

    /**
     * The fragment manager needs this empty constructor when it re-creates the fragment, and it
     * restores the saved arguments. Built directly, this constructor sets no arguments.
     */
    public Menu2PhotoFragment() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // There is no null check here, so the arguments and the "data" entry must both be present.
        model = (HomeModel) getArguments().getSerializable("data");

        ImageView iv = view.findViewById(R.id.photoView);

        // The same rule holds as elsewhere: an empty url means the resource id in getImage, and
        // otherwise the url is an asset path.
        if(model.getUrl().equals(""))
            iv.setImageDrawable(ContextCompat.getDrawable(getContext(), model.getImage()));
        else
            try {
                // get input stream
                InputStream ims = getContext().getAssets().open(model.getUrl());
                // load image as Drawable
                Drawable d = Drawable.createFromStream(ims, null);
                // set image to ImageView
                iv.setImageDrawable(d);
                ims.close();
            }
            catch(IOException ex) {
                // A failed asset open is only printed, and the photo view is left empty.
                ex.printStackTrace();
            }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu2_photo,container, false);

    }


}
