/*
 * Shows the about screen and wires its links and consent entry. The view holders are filled in
 * onViewCreated, and a click listener is attached to each one that is present. The website and
 * privacy taps open the browser through their listeners. The consent title opens the consent form
 * only while AdsManager.consentRequired is set; otherwise the whole consent card is hidden.
 */
package app.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.ads.consent.ConsentForm;
import com.sydenex.hablarcondios.R;

import java.util.Objects;

import ads.AdsManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Screen with the website link, privacy link and consent entry; the consent card shows only while
 * the ads manager's consentRequired flag is set.
 */
public final class AboutFragment extends androidx.fragment.app.Fragment {
	/**
	 * View references are looked up in onViewCreated and stay null if the layout lacks the id,
	 * which is why each one is null-checked before use.
	 */
	public TextView websiteView;
	public TextView tosTitleView;
	public CardView consentCard;
	public TextView consentTitleView;
	/**
	 * Set by ConsentFormOpener before the form loads, and read back by ConsentFormCallback when
	 * the form reports it is loaded.
	 */
	public ConsentForm consentForm;
	public static final int DEFAULT_FLAG = 0;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		return inflater.inflate(R.layout.fragment_about_us, container, false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		this.websiteView = view.findViewById(R.id.website);
		this.tosTitleView = view.findViewById(R.id.tos_title);
		this.consentCard = view.findViewById(R.id.cv_consent);
		this.consentTitleView = view.findViewById(R.id.consent_title);
		ActionBar actionBar = ((AppCompatActivity) this.requireActivity()).getSupportActionBar();
		// Throws if the host activity has no support action bar, so this screen needs an activity
		// that sets one up.
		Objects.requireNonNull(actionBar);
		actionBar.setTitle(this.getString(R.string.about_title));
		if (this.websiteView != null) {
			this.websiteView.setOnClickListener(new MoreAppsClickListener(this));
		}
		if (this.tosTitleView != null) {
			this.tosTitleView.setOnClickListener(new PrivacyPolicyClickListener(this));
		}
		AdsManager adsManager = AdsManager.instance;
		// The flag is read once per view creation, so a change to it shows only the next time the
		// view is built.
		if (adsManager.consentRequired) {
			if (this.consentTitleView != null) {
				this.consentTitleView.setOnClickListener(new ConsentFormOpener(this));
			}
		} else {
			if (this.consentCard != null) {
				this.consentCard.setVisibility(View.GONE);
			}
		}
	}
}
