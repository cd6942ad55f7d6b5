/*
 * Shows one image slide. newInstance packs a HomeModel, a position and a translation flag into the
 * fragment's arguments, and onCreateView inflates the slide layout. onViewCreated then reads the
 * arguments back, may shift the view sideways by its position, and loads the image. The image
 * comes from a drawable resource id when the model's url is empty, otherwise from the asset file
 * the url names.
 */
package com.brivetec.home.company_20.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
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

public class FragmentSlideShow extends Fragment {

    private HomeModel model;
    private int position;
    private boolean setTranslation;

    /**
     * The keys "position", "data" and "setTranslation" must match the ones read in onViewCreated.
     * A Bundle's constructor size is only an initial capacity, so it still holds all three
     * entries.
     */
    public static final FragmentSlideShow newInstance(HomeModel data, int position, boolean setTranslation){
        FragmentSlideShow f = new FragmentSlideShow();
        Bundle bdl = new Bundle(2);
        bdl.putInt("position", position);
        bdl.putSerializable("data",data);
        bdl.putBoolean("setTranslation",setTranslation);
        f.setArguments(bdl);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_slideshow,container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(getArguments()!=null && getArguments().getSerializable("data") !=null ){
            model = (HomeModel) getArguments().getSerializable("data");
        }

        // getInt returns 0 for a missing key, so only an explicit -1 is skipped, and then position
        // keeps its default of 0.
        if(getArguments().getInt("position") !=-1 ){
            position = getArguments().getInt("position");
        }

        setTranslation = getArguments().getBoolean("setTranslation");

        ImageView iv = view.findViewById(R.id.ivImage);

        if(setTranslation){
            // Each slide is moved left by whole view widths: a width of 1080 and a position of 2
            // give a translationX of -2160.
            view.setTranslationX(-1*view.getWidth()*position);
        }

        // An empty url selects the drawable resource in getImage; any other value is taken as a
        // path inside the app's assets.
        if(model.getUrl().equals(""))
            iv.setImageDrawable(ContextCompat.getDrawable( getContext(), model.getImage()));
        else
        try {
            // get input stream
            InputStream ims = getContext().getAssets().open(model.getUrl());
            // load image as Drawable
            Drawable d = Drawable.createFromStream(ims, null);
            // set image to ImageView
            iv.setImageDrawable(d);
            // The stream is closed only after the Drawable has been decoded from it. If opening
            // the asset throws, the catch only logs it and the ImageView gets no image.
            ims.close();
        }
        catch(IOException ex) {
            Log.e("errorImage","= " + ex.getMessage());
        }
    }
}
