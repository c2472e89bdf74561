/*
 * Shows only the image pager for one content item, with no title, description or related items. It
 * reads the item from the "content" argument and hands it to a SliderPagerAdapter built on the
 * child fragment manager, passing false where the detail screen passes true. Like the other
 * content screens, it first notifies the ad manager of the navigation when interstitials are on.
 */
package app.content;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.AdsManager;
import adapters.SliderPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.sydenex.hablarcondios.R;

import kotlin.jvm.internal.Intrinsics;
import app.content2.ContentItem;

public final class ImageSliderFragment extends Fragment {
    public ViewPager sliderPager;
    public ContentItem content;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.sliderPager = view.findViewById(R.id.slider_pager);
        if (AdsManager.interstitialEnabled) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Context context = getContext();
                if (context != null) {
                    AdsManager.instance.onActivityNavigated(activity, context);
                }
            }
        }

        Bundle args = getArguments();
        if (args != null) {
            // A missing key gives null, which is passed to the adapter unchanged; with no
            // arguments at all, no adapter is set.
            this.content = (ContentItem) args.getSerializable("content");
            // The child fragment manager ties the page fragments to this fragment, so they are
            // destroyed along with it.
            SliderPagerAdapter sliderAdapter = new SliderPagerAdapter(getChildFragmentManager(),
                    this.content, false);
            assert this.sliderPager != null;
            this.sliderPager.setAdapter(sliderAdapter);
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_image_slider, container, false);
    }
}
