/*
 * Shows a zoomable image of a HomeModel with a close button. The model travels in the arguments.
 * The delegate is kept only in a field, so after re-creation it is taken from the hosting
 * activity. onViewCreated routes the close click to the delegate's onClickClose and gives the
 * SubsamplingScaleImageView a resource or an asset source.
 */
package com.brivetec.home.company_20.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.brivetec.home.company_20.PhotoDelegate;
import com.brivetec.home.company_20.R;
import com.brivetec.home.company_20.model.HomeModel;

public class PhotoFragment extends Fragment {

    /**
     * This field is not saved in the arguments, so it is null after re-creation until
     * onViewCreated fills it.
     */
    PhotoDelegate delegate;

    private HomeModel model;

    /**
     * Both values must be non-null. The model travels in the arguments as "data" and is read in
     * onViewCreated; the delegate is used on every close click. A re-created fragment takes its
     * activity as the delegate.
     */
    public PhotoFragment(HomeModel model, PhotoDelegate delegate) {
        Bundle bdl = new Bundle(1);
        bdl.putSerializable("data", model);
        setArguments(bdl);
        this.delegate = delegate;
    }

    public PhotoFragment() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        model = (HomeModel) getArguments().getSerializable("data");
        // The cast throws ClassCastException if the hosting activity does not implement
        // PhotoDelegate.
        if (delegate == null)
            delegate = (PhotoDelegate) getActivity();

        SubsamplingScaleImageView iv = view.findViewById(R.id.photoView);

        ImageView closeBtn = view.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delegate.onClickClose();
            }
        });

        // ImageSource.resource takes the drawable id, and ImageSource.asset takes a path relative
        // to the assets folder. An empty url picks the resource.
        if(model.getUrl().equals(""))
            iv.setImage(ImageSource.resource(model.getImage()));
        else
            iv.setImage(ImageSource.asset(model.getUrl()));

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_photo_layout,container, false);
    }


}
