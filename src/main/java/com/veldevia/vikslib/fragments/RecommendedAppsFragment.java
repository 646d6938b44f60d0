/*
 * Shows the promoted apps as a horizontal, divider-separated list and passes taps to its host. The
 * host must implement the nested listener interface. onAttach stores the listener and onCreateView
 * hands it to a new RecommendedAppsAdapter, so attach must come before the view is created.
 * onDetach clears the stored listener.
 */
package com.veldevia.vikslib.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldevia.vikslib.model.HouseAd;

import veldevia.Inspirations.R;

/**
 * Recommended apps fragment.
 */
public class RecommendedAppsFragment extends Fragment {

    public OnRecommendedAppsFragmentInteractionListener listener;
    public RecommendedAppsAdapter adapter;

    /**
     * Implemented by the hosting Context. onAppClicked receives the tapped row's root view and its
     * ad.
     */
    public interface OnRecommendedAppsFragmentInteractionListener {
        void onAppClicked(View appView, HouseAd ad);
        void onRecommendedAppsUpdated();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the interface fails here with a RuntimeException naming
        // the context.
        if (context instanceof OnRecommendedAppsFragmentInteractionListener) {
            listener = (OnRecommendedAppsFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                + " must implement OnRecommendedAppsFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommended_apps, container, false);
        // The adapter and layout manager are set only when the inflated root is itself a
        // RecyclerView. With any other root, adapter stays null.
        // Set the adapter
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            // Set the layout manager.
            LinearLayoutManager layoutManager =
                new LinearLayoutManager(RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL);
            recyclerView.addItemDecoration(dividerItemDecoration);
            // The adapter receives the listener captured in onAttach.
            adapter = new RecommendedAppsAdapter(this.getContext(), listener);
            recyclerView.setAdapter(adapter);
        }
        return view;
    }

    @Override
    public void onDetach() {
        // mCalled is set directly instead of calling super.onDetach. Clearing listener does not
        // reach an adapter that is already built, which keeps its own final copy.
        mCalled = true;
        listener = null;
    }
}
