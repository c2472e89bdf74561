/*
 * Lists radio stations in a RecyclerView: each time the view is created it refills its own list
 * from AppState, sorts it by the stations' natural order, and binds name and thumbnail per row.
 * Tapping a row passes that station to the host activity through StationSelectionListener.
 * StationAdapter and StationHolder are inner classes sharing the fragment's stations list, and the
 * view setup also sets the action bar title and notifies the ads manager when interstitials are
 * enabled.
 */
package app.content;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sydenex.hablarcondios.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import ads.AdsManager;
import app.content2.RadioStation;
import app.content3.AppState;
import callbacks.StationSelectionListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Radio station list in id order; a tap hands the station to the activity, which plays it.
 */
public final class RadioFragment extends androidx.fragment.app.Fragment {
    /**
     * Assigned in onViewCreated; null before the view exists.
     */
    public RecyclerView stationList;
    /**
     * Final and only refilled in place, so the adapter always reads the same list object.
     */
    public final ArrayList<RadioStation> stations = new ArrayList<>();

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		return inflater.inflate(R.layout.fragment_radio, container, false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		// Requires an AppCompatActivity host with a support action bar, or the cast or
		// requireNonNull throws.
		ActionBar actionBar = ((AppCompatActivity) this.requireActivity()).getSupportActionBar();
		Objects.requireNonNull(actionBar);
		actionBar.setTitle(this.getString(R.string.radio_title));
		if (AdsManager.interstitialEnabled) {
			androidx.fragment.app.FragmentActivity activity = this.getActivity();
			if (activity != null) {
				Context context = this.getContext();
				if (context != null) {
					AdsManager.instance.onActivityNavigated(activity, context);
				}
			}
		}
		// onViewCreated runs again when the view is recreated, for example after returning from
		// the back stack, while this list survives; without clearing, stations would be listed
		// twice.
		this.stations.clear();
		// Before the radio list is loaded there are no stations.
		if (AppState.instance.radioData != null) {
			this.stations.addAll(AppState.instance.radioData.getRadioStations());
			// Sorting the fragment's own copy leaves the order of AppState's list unchanged;
			// RadioStation must be Comparable.
			Collections.sort(this.stations);
		}
		this.stationList = view.findViewById(R.id.rv_radio);
		// The view exists here, so the fragment is attached and requireContext does not throw.
		this.stationList.setLayoutManager(new LinearLayoutManager(this.requireContext()));
		this.stationList.setAdapter(new StationAdapter());
	}

    public final class StationAdapter extends RecyclerView.Adapter<StationHolder> {
		@Override
		public final StationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new StationHolder(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_radio, parent, false));
		}

		@Override
		public final void onBindViewHolder(StationHolder holder, int position) {
			RadioStation station = stations.get(position);
			holder.name.setText(station.getName());
			// Glide bound to the fragment stops loads when the fragment's view goes away.
			Glide.with(RadioFragment.this).load(station.getThumbnailUrl()).centerCrop().into(holder.thumbnail);
		}

		@Override
		public final int getItemCount() {
			// Read on each call, so it follows the refilled list.
			return stations.size();
		}
	}

    public final class StationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public final TextView name;
		public final ImageView thumbnail;

		public StationHolder(View view) {
			super(view);
			this.name = view.findViewById(R.id.radio_name);
			this.thumbnail = view.findViewById(R.id.radio_thumbnail);
			// The holder itself handles taps on the whole row.
			view.setOnClickListener(this);
		}

		@Override
		public final void onClick(View view) {
			int position = getBindingAdapterPosition();
			// The host activity is cast to StationSelectionListener, so a host that does not
			// implement it makes a tap throw ClassCastException.
			if (position != RecyclerView.NO_POSITION) {
				((StationSelectionListener) requireActivity()).onStationSelected(stations.get(position));
			}
		}
	}
}
