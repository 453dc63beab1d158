/*
 * Shows one image full screen with pinch zoom and saves it on long press. newInstance stores the
 * path under the "url" argument and onCreate reads it back. onCreateView attaches a
 * PhotoViewAttacher with tap and long-press listeners to the ImageView, and onActivityCreated
 * loads the image through the shared ImageLoader once the views exist. The long-press listener
 * reads imageView and calls saveImage, which is why both are package-visible.
 */
package com.quavarix.soutantivy;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavarix.soutantivy.utils.ImageOptionsUtils;

import java.io.File;
import java.io.FileOutputStream;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailFragment extends Fragment {
    private String imageUrl;
    ImageView imageView;
    private ProgressBar loadingBar;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private PhotoViewAttacher photoAttacher;

    /**
     * Passing the path through arguments rather than a field lets it survive the system recreating
     * the fragment.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        ImageDetailFragment imageFragment = new ImageDetailFragment();

        Bundle args = new Bundle();
        args.putString("url", imageUrl);
        imageFragment.setArguments(args);

        return imageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // imageUrl stays null when no arguments were set, and onActivityCreated then skips
        // loading.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        imageLoader = ImageLoader.getInstance();
        displayOptions = ImageOptionsUtils.getDisplayOptions();
        imageView = (ImageView) v.findViewById(R.id.image);
        photoAttacher=new PhotoViewAttacher(imageView);
        photoAttacher.setOnPhotoTapListener(new ImageDetailTapListener(this));
        photoAttacher.setOnLongClickListener(new ImageDetailLongClickListener(this));
        loadingBar = (ProgressBar) v.findViewById(R.id.loading);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (imageUrl != null) {
            String path=Environment.getExternalStorageDirectory().getAbsolutePath().toString();
            Log.e("mImageUrl>>>>>>>",""+imageUrl);
            Log.e("path>>>>>>>",""+path);
            imageLoader.displayImage("file://"+imageUrl, imageView,displayOptions);
            photoAttacher.update();
        }
    }
    final void saveImage(String fileName, byte[] data) {
        // Files go straight into the external storage root, and an existing file of the same name
        // is overwritten because FileOutputStream truncates it. Exceptions are only printed, so
        // the caller gets no failure signal.
        String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + fileName;
        try {
            File file = new File(fullPath);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(data);
            } finally {
                fos.close();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
