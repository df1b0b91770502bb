/*
 * Shows one full-size image from a drawable resource inside a pager page. getInstance stores the
 * resource id in the arguments, and onCreate reads it back. onViewCreated decodes and displays the
 * bitmap, and onDestroy recycles it.
 */
package com.minetra.birthdayeng;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class PageFragment extends Fragment {

private int imageResource;
private Bitmap bitmap;

/**
 * The id goes in the arguments Bundle, which the system restores when it recreates the fragment.
 */
public static PageFragment getInstance(int resource) {
        PageFragment fragment = new PageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("image_source", resource);
        fragment.setArguments(arguments);
        return fragment;
    }

public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageResource = getArguments().getInt("image_source");
}

public View onCreateView(LayoutInflater inflater,
ViewGroup container, Bundle savedInstanceState){
 return inflater.inflate(R.layout.fragment_page, container, false);}

public void onViewCreated(View view, Bundle savedInstanceState) {
super.onViewCreated(view, savedInstanceState);
        ImageView imageView = view.findViewById(R.id.image);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // No downsampling and no density scaling, so the bitmap keeps the image file's pixel size.
        options.inSampleSize = 1;
        options.inScaled = false;
        options.inDither = false;
        bitmap = BitmapFactory.decodeResource(getResources(), imageResource,options);
        imageView.setImageBitmap(bitmap);}


public void onDestroy() {

        super.onDestroy();

        // If the view was never created, bitmap is still null, and the NullPointerException from
        // recycle is swallowed.
        try {
            bitmap.recycle();
        } catch (NullPointerException e) {}
        
        bitmap = null;
    }
}
