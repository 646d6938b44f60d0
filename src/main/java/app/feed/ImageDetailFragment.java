/*
 * Shows one image on the detail screen. onCreate reads the URL from the fragment arguments,
 * onCreateView inflates the layout and keeps the ImageView, and onActivityCreated loads the URL
 * with a width parameter into that view through Glide. The Android lifecycle runs onCreateView
 * before onActivityCreated, so imageView is set when the load starts. onDestroy then clears the
 * view.
 */
package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.Objects;

import veldevia.Inspirations.ImageDetailActivity;
import veldevia.Inspirations.R;

public class ImageDetailFragment extends Fragment {

    public String imageUrl;
    public ImageView imageView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Setting mCalled takes the place of calling super. The Fragment base class checks this
        // flag after the callback and otherwise throws SuperNotCalledException.
        mCalled=true;

        // Nothing is loaded unless the host is an ImageDetailActivity.
        if (ImageDetailActivity.class.isInstance(getActivity())) {
            com.bumptech.glide.manager.RequestManagerRetriever retriever = Glide.getRetriever(getContext());
            Objects.requireNonNull(getContext(),
                    "You cannot start a load on a fragment before it is attached or after it is destroyed");
            RequestManager requestManager;
            // Off the main thread the request is bound to the application context and does not
            // follow this fragment's lifecycle. On the main thread it is bound through this
            // fragment's child fragment manager.
            if (com.bumptech.glide.util.Util.isOnBackgroundThread()) {
                requestManager = retriever.get(getContext().getApplicationContext());
            } else {
                if (getActivity() != null) {
                    retriever.t.b(getActivity());
                }
                FragmentManager fragmentManager = getChildFragmentManager();
                Context context = getContext();
                requestManager = retriever.h(context, fragmentManager, this, isVisible());
            }
            // Width is appended with "&", so imageUrl is expected to already hold a query string;
            // e.g. "...?id=7" becomes "...?id=7&w=" followed by AppConfig.screenWidth.
            requestManager
                    .load(imageUrl + "&w=" + AppConfig.screenWidth)
                    .set(com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.TIMEOUT, 30000)
                    .placeholder(R.drawable.empty_photo)
                    .error(R.drawable.default_video)
                    .into(imageView);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments, imageUrl stays null.
        imageUrl = (args != null) ? args.getString("extra_image_data") : null;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        imageView = (ImageView) v.findViewById(R.id.imageView);
        return v;
    }

    @Override
    public void onDestroy() {
        mCalled=true;

        // Clearing the drawable drops the view's reference to the loaded image once the fragment
        // is destroyed.
        if(imageView!=null)
        imageView.setImageDrawable(null);
    }
}
