/*
 * Checks the About screen after a full start. The drawer opens it, and its website and privacy
 * entries start view intents. The consent card's two choices switch the static AdsManager state
 * between personalized and non-personalized requests. Once consent is no longer required, a
 * reopened About hides the card.
 */
package com.sydenex.hablarcondios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.sydenex.hablarcondios.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ads.AdsManager;
import app.content.AboutFragment;

@RunWith(RobolectricTestRunner.class)
public class AboutTest extends LaunchedAppTest {

    /**
     * Goes through the drawer menu so the activity's own navigation code runs. The idle pass lets
     * the transaction commit before the fragment is looked up by its tag.
     */
    private AboutFragment openAbout() {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.about_us, 0);
        AppHarness.idleUntil(() -> true);
        return (AboutFragment) main.getSupportFragmentManager().findFragmentByTag("AboutFragment");
    }

    /**
     * Picks item which from the newest dialog, then idles so the choice reaches AdsManager before
     * the caller asserts.
     */
    private void choose(AboutFragment about, int which) {
        about.getView().findViewById(R.id.consent_title).performClick();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(form).clickOnItem(which);
        AppHarness.idleUntil(() -> true);
    }

    /**
     * getNextStartedActivity returns and removes the oldest unread started intent, or returns null
     * if there is none.
     */
    private Intent clicked(AboutFragment about, int id) {
        about.getView().findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    // The start asks the consent stand-in; About shows links and the consent card, whose choice sets the ad request
    @Test
    public void aboutLinksAndConsent() throws Exception {
        main = AppHarness.launch();
        assertTrue("consent still to be asked", AdsManager.consentRequired);
        AboutFragment about = openAbout();
        assertEquals(main.getString(R.string.about_title), main.getSupportActionBar().getTitle().toString());
        Intent site = clicked(about, R.id.website);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.studioapps.example", site.getDataString());
        Intent privacy = clicked(about, R.id.tos_title);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://www.studioapps.example/politicas", privacy.getDataString());

        assertEquals(View.VISIBLE, about.getView().findViewById(R.id.cv_consent).getVisibility());
        // Item 1 turns personalized ads off and puts npa "1" in the request extras; item 0 turns
        // them back on and drops that extra.
        choose(about, 1);
        assertFalse(AdsManager.personalizedAds);
        assertEquals("1", AdsManager.adRequest.extras.getString("npa"));
        choose(about, 0);
        assertTrue(AdsManager.personalizedAds);
        assertNull(AdsManager.adRequest.extras.getString("npa"));

        // The card's visibility follows consentRequired as it stands when About is built.
        AdsManager.consentRequired = false;
        assertEquals(View.GONE, openAbout().getView().findViewById(R.id.cv_consent).getVisibility());
    }
}
