/*
 * Hosts the app's single screen: a toolbar with a navigation drawer, a stacked fragment area, a
 * mini player bar, and banner, native and exit-confirmation ads. onCreate wires the views, makes
 * sure one RadioManager exists and hands it to AdsManager, and puts HomeFragment on the back
 * stack. Drawer and options choices add fragments on top of that stack, while station picks go
 * through onStationSelected to RadioManager and AppState. Playback status arrives as String events
 * over EventBus between onStart and onStop and drives the loading HUD, the play icon and the mini
 * player. Back on the last entry opens an exit dialog instead of leaving, and destroying the
 * activity outside a configuration change ends the process.
 */
package com.sydenex.hablarcondios.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.content.AboutFragment
import app.content.CategoriesFragment
import app.content.ContentFragment
import app.content.HomeFragment
import app.content.RadioFragment
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.navigation.NavigationView
import com.kaopiz.kprogresshud.KProgressHUD
import com.sydenex.hablarcondios.R
import com.sydenex.hablarcondios.player.RadioManager
import app.content2.ContentItem
import app.content2.RadioStation
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import app.content3.AppState
import app.content3.PrefsStore
import com.google.android.gms.ads.AdView
import actions.IndexedClickListener
import ads.AdsManager
import callbacks.StationSelectionListener
import com.google.android.gms.ads.nativead.NativeAd
import listeners.CancelExitClickListener
import listeners.ExitClickListener
import listeners.StopClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.system.exitProcess

/**
 * Implements StationSelectionListener, whose onStationSelected starts playback, and is also its
 * own drawer item listener, so both routes come back to this activity.
 */
class MainActivity : AppCompatActivity(), StationSelectionListener,
    NavigationView.OnNavigationItemSelectedListener {

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView
    /**
     * Mini player bar. It is hidden when the player has not started or playback goes idle or
     * stopped, and shown by updateNowPlaying. setSubPlayer can swap it for another view.
     */
    private lateinit var subPlayer: View
    private lateinit var playButton: ImageView
    private lateinit var stopButton: ImageView
    private lateinit var channelTitleView: TextView
    private lateinit var channelThumbnailView: ImageView
    private lateinit var radioManager: RadioManager
    private lateinit var progressHud: KProgressHUD
    /**
     * Exit native ad taken from AdsManager's queue on the last back press. It stays set after the
     * dialog closes until the next such press replaces it.
     */
    private var nativeAd: NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.nav_view)
        subPlayer = findViewById(R.id.sub_player)
        playButton = findViewById(R.id.playTrigger)
        stopButton = findViewById(R.id.stopTrigger)
        channelTitleView = findViewById(R.id.channel_title)
        channelThumbnailView = findViewById(R.id.iv_channel_thumbnail)

        val adsManager = AdsManager.instance
        val appContext = applicationContext
        // The flag is process-wide, so this block runs only on the first creation in a process.
        // Later recreations skip the ad trigger until something clears firstAdTriggered.
        if (!AdsManager.firstAdTriggered) {
            AdsManager.firstAdTriggered = true
            if (AdsManager.adsReady) {
                // Set only when ads are ready, and before onActivityNavigated runs, so that call
                // sees the new counter value.
                AdsManager.interstitialCounter = 8
            }
            adsManager.onActivityNavigated(this, appContext)
        }

        val adContainer = findViewById<RelativeLayout>(R.id.adView)
        // The banner view is made in code and attached to the container before loadBanner receives
        // it.
        val bannerAdView = AdView(this)
        adContainer.addView(bannerAdView)
        adsManager.loadBanner(this, bannerAdView)

        // One RadioManager per process: it is created here on first need, with this activity as
        // argument, and reused by later instances of this activity.
        if (RadioManager.instance == null) {
            RadioManager.instance = RadioManager(this)
        }
        val radioManagerInstance = RadioManager.instance
        // AdsManager gets the same instance, so the ad code and this screen share one player
        // object.
        AdsManager.radioManager = radioManagerInstance
        radioManager = radioManagerInstance

        progressHud = KProgressHUD(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = resources.getString(R.string.app_name)
        setSupportActionBar(toolbar)

        val toggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)

        // Home is pushed onto the back stack, so a back stack count of 1 means only Home is left.
        // onBackPressed relies on that to show the exit confirmation. A recreated activity gets
        // its fragments and back stack back from the saved state.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.container_fragment, HomeFragment(), HomeFragment::class.java.simpleName)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .addToBackStack(HomeFragment::class.java.simpleName)
            .commit()

        val menu = navigationView.menu
        // Latest, most-viewed and radio entries are dropped from the drawer, so their branches in
        // onNavigationItemSelected aren't reached from it. Radio stays reachable through the
        // options menu.
        menu.removeItem(R.id.nav_latest_content)
        menu.removeItem(R.id.nav_most_view_content)
        menu.removeItem(R.id.nav_radio)

        // Play is handled by IndexedClickListener with index 1 and stop by StopClickListener, and
        // each gets this activity.
        playButton.setOnClickListener(IndexedClickListener(this, 1))
        stopButton.setOnClickListener(StopClickListener(this))
    }

    override fun onStop() {
        // Unregistering before super means no status event reaches the views once stopped. This
        // pairs with the register in onStart.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        // Hides the loading HUD when the screen leaves the foreground, since status events that
        // would dismiss it stop arriving after onStop.
        if (progressHud.isShowing) {
            progressHud.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Home is marked checked on every resume, whatever fragment is on top.
        navigationView.setCheckedItem(R.id.nav_home)
        // When a station was started earlier, this reconnects to the player and refreshes the bar;
        // otherwise the bar stays hidden.
        if (AppState.instance.playerStarted) {
            radioManager.connect()
            updateNowPlaying()
        } else {
            subPlayer.visibility = View.GONE
        }
    }

    /**
     * Fills the mini player from AppState.currentStation and makes it visible. With no station it
     * changes nothing, so the bar keeps its current visibility.
     */
    private fun updateNowPlaying() {
        val station = AppState.instance.currentStation
        if (station != null) {
            channelTitleView.text = station.name
            Glide.with(this)
                .load(Uri.parse(station.thumbnailUrl))
                .centerCrop()
                .into(channelThumbnailView)
            if (subPlayer.visibility == View.GONE) {
                subPlayer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Receives every String posted on the default EventBus while started. A string other than the
     * known statuses falls through to the final line and only sets the play icon.
     */
    @Subscribe
    fun onEvent(status: String) {
        if ("PlaybackStatus_LOADING" == status) {
            progressHud.setLabel(getString(R.string.loading_title)).show()
            // The status is LOADING here, so this always picks the play icon.
            playButton.setImageResource(if ("PlaybackStatus_PLAYING" == status) R.drawable.ic_pause else R.drawable.ic_play)
            return
        }
        // Trace: ERROR toasts and hides the HUD, PLAYING hides the HUD, and IDLE or STOPPED hide
        // the mini player and clear playerStarted so onResume keeps it hidden.
        if ("PlaybackStatus_IDLE" != status && "PlaybackStatus_STOPPED" != status) {
            if ("PlaybackStatus_ERROR" == status) {
                Toast.makeText(this, R.string.no_stream, Toast.LENGTH_SHORT).show()
                progressHud.dismiss()
            } else if ("PlaybackStatus_PLAYING" == status) {
                progressHud.dismiss()
            }
        } else {
            subPlayer.visibility = View.GONE
            AppState.instance.playerStarted = false
        }
        // Only PLAYING shows the pause icon; every other status shows play.
        playButton.setImageResource(if ("PlaybackStatus_PLAYING" == status) R.drawable.ic_pause else R.drawable.ic_play)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_options, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Radio from the options menu is added on top with its own back stack entry, the same way
        // drawer fragments are.
        if (item.itemId == R.id.radio) {
            val fragment = RadioFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.container_fragment, fragment, RadioFragment::class.java.simpleName)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(RadioFragment::class.java.simpleName)
                .commit()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Stays null for share, rate and more-apps, which start other activities and add no
        // fragment.
        var fragment: Fragment? = null
        when (item.itemId) {
            R.id.nav_home -> fragment = HomeFragment()
            R.id.nav_latest_content -> {
                // A missing list becomes an empty one, so the fragment always gets a list.
                val latestContent = AppState.instance.latestItems ?: ArrayList()
                fragment = ContentFragment.FACTORY.newInstance(
                    getString(R.string.latest_content_title), latestContent, false
                )
            }
            R.id.nav_most_view_content -> {
                val mostViewedContent = AppState.instance.mostViewedItems ?: ArrayList()
                fragment = ContentFragment.FACTORY.newInstance(
                    getString(R.string.most_view_content_title), mostViewedContent, false
                )
            }
            R.id.nav_radio -> fragment = RadioFragment()
            R.id.categories -> fragment = CategoriesFragment()
            R.id.favourites -> {
                // Stored ids are strings. Results follow their stored order, ids with no match are
                // dropped, and a repeated id adds the item again.
                val stored = PrefsStore.getList("favorite_content")
                val items = ArrayList<ContentItem>()
                // Each stored id is matched at most once, by the first item found in the catalog
                favorites@ for (id in stored) {
                    val catalog = AppState.instance.contentData.contentCategories
                    for (category in catalog) {
                        val content = category.contentList
                        for (contentItem in content) {
                            // toInt throws NumberFormatException on a stored id that isn't a valid
                            // Int.
                            val contentId = id.toInt()
                            if (contentItem.contentId != null && contentItem.contentId == contentId) {
                                items.add(contentItem)
                                continue@favorites
                            }
                        }
                    }
                }
                fragment = ContentFragment.FACTORY.newInstance(
                    getString(R.string.favourite_title), items, true
                )
            }
            // Any failure while building or starting the chooser is only printed.
            R.id.nav_share -> try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                val shareMessage = getString(R.string.share_app_description)
                shareIntent.putExtra(Intent.EXTRA_TEXT, "$shareMessage https://play.google.com/store/apps/details?id=com.example.app")
                startActivity(Intent.createChooser(shareIntent, getString(R.string.choose_share_option_title)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // When no app handles the view intent, a long toast reports the error.
            R.id.rate_app -> try {
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, getString(R.string.rate_app_error), Toast.LENGTH_LONG).show()
                e.printStackTrace()
            }
            R.id.more_apps -> try {
                val uri = Uri.parse("https://www.publisher.example")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, getString(R.string.more_apps_error), Toast.LENGTH_LONG).show()
                e.printStackTrace()
            }
            R.id.about_us -> fragment = AboutFragment()
        }
        if (fragment != null) {
            // The class simple name serves as both fragment tag and back stack name. Fragments are
            // added, not replaced, so earlier ones stay under the new one, and choosing Home again
            // stacks another HomeFragment.
            val fragmentTag = fragment::class.java.simpleName
            supportFragmentManager.beginTransaction()
                .add(R.id.container_fragment, fragment, fragmentTag)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(fragmentTag)
                .commit()
        }
        // The drawer closes and true is returned for every item, including ones that match no
        // branch.
        drawerLayout.closeDrawers()
        return true
    }

    override fun onBackPressed() {
        // On the last fragment, ask for confirmation and show an exit native ad if one is queued
        if (supportFragmentManager.backStackEntryCount == 1) {
            val confirmExitLayout = findViewById<RelativeLayout>(R.id.confirmExitLayout)
            confirmExitLayout.visibility = View.VISIBLE
            // Listeners are set again on each press, and the cancel listener gets the exit layout
            // itself.
            findViewById<Button>(R.id.btnExit).setOnClickListener(ExitClickListener(this))
            findViewById<Button>(R.id.btnCancelExit).setOnClickListener(CancelExitClickListener(confirmExitLayout))
            val adsManager = AdsManager.instance
            if (AdsManager.nativeEnabled) {
                // Takes the next queued ad and at once asks AdsManager to load another for later
                // presses.
                val pendingAd = AdsManager.loadedNativeAds.poll()
                adsManager.loadNativeAd()
                nativeAd = pendingAd
                val adView = layoutInflater.inflate(R.layout.exit_native_ad, null) as NativeAdView
                val frameLayout = findViewById<FrameLayout>(R.id.frame_exit_native_ad)
                var showAd = true
                if (nativeAd != null) {
                    // Each asset view is registered on the NativeAdView before setNativeAd is
                    // called at the end of this block.
                    adView.mediaView = adView.findViewById(R.id.ad_media)
                    adView.headlineView = adView.findViewById(R.id.ad_headline)
                    adView.bodyView = adView.findViewById(R.id.ad_body)
                    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                    adView.iconView = adView.findViewById(R.id.ad_app_icon)
                    adView.priceView = adView.findViewById(R.id.ad_price)
                    adView.starRatingView = adView.findViewById(R.id.ad_stars)
                    adView.storeView = adView.findViewById(R.id.ad_store)
                    adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
                    (adView.headlineView as TextView).text = nativeAd!!.headline
                    // Missing optional assets are hidden. Body, call to action, price, store,
                    // rating and advertiser go INVISIBLE and keep their space, while the icon goes
                    // GONE.
                    if (nativeAd!!.body == null) {
                        adView.bodyView?.visibility = View.INVISIBLE
                    } else {
                        adView.bodyView?.visibility = View.VISIBLE
                        (adView.bodyView as TextView).text = nativeAd!!.body
                    }
                    if (nativeAd!!.callToAction == null) {
                        adView.callToActionView?.visibility = View.INVISIBLE
                    } else {
                        adView.callToActionView?.visibility = View.VISIBLE
                        (adView.callToActionView as Button).text = nativeAd!!.callToAction
                    }
                    if (nativeAd!!.icon == null) {
                        adView.iconView?.visibility = View.GONE
                    } else {
                        (adView.iconView as ImageView).setImageDrawable(nativeAd!!.icon?.drawable)
                        adView.iconView?.visibility = View.VISIBLE
                    }
                    if (nativeAd!!.price == null) {
                        adView.priceView?.visibility = View.INVISIBLE
                    } else {
                        adView.priceView?.visibility = View.VISIBLE
                        (adView.priceView as TextView).text = nativeAd!!.price
                    }
                    if (nativeAd!!.store == null) {
                        adView.storeView?.visibility = View.INVISIBLE
                    } else {
                        adView.storeView?.visibility = View.VISIBLE
                        (adView.storeView as TextView).text = nativeAd!!.store
                    }
                    if (nativeAd!!.starRating == null) {
                        adView.starRatingView?.visibility = View.INVISIBLE
                    } else {
                        val starRatingView = adView.starRatingView as RatingBar
                        var rating: Float? = null
                        val starRating = nativeAd!!.starRating
                        if (starRating != null) {
                            rating = starRating.toFloat()
                        }
                        starRatingView.rating = rating!!
                        adView.starRatingView?.visibility = View.VISIBLE
                    }
                    if (nativeAd!!.advertiser == null) {
                        adView.advertiserView?.visibility = View.INVISIBLE
                    } else {
                        (adView.advertiserView as TextView).text = nativeAd!!.advertiser
                        adView.advertiserView?.visibility = View.VISIBLE
                    }
                    adView.setNativeAd(nativeAd!!)
                } else {
                    showAd = false
                }
                // With an ad, the frame's old content is replaced by the new view. With none, the
                // frame is only made invisible and keeps any earlier ad view inside it.
                if (showAd) {
                    frameLayout.removeAllViews()
                    frameLayout.addView(adView)
                    frameLayout.visibility = View.VISIBLE
                } else {
                    frameLayout.visibility = View.INVISIBLE
                }
            }
            // Returning without super keeps Home on the stack, so leaving goes through the exit
            // button's listener.
            return
        }
        // For any deeper entry the action bar is shown again if hidden, and then super pops the
        // top fragment.
        if (!supportActionBar!!.isShowing) {
            supportActionBar!!.show()
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ending the process on every destroy resets the process-wide state, including
        // RadioManager.instance and the AdsManager flags. The next start begins fresh.
        // A configuration change is left out: it recreates the screen in the same process.
        if (!isChangingConfigurations) {
            exitProcess(1)
        }
    }

    /**
     * Swaps the view that later visibility changes act on; the old view keeps whatever visibility
     * it had.
     */
    fun setSubPlayer(view: View) {
        this.subPlayer = view
    }

    /**
     * currentStation is set first because updateNowPlaying reads it. togglePlayback gets only the
     * stream URL.
     */
    override fun onStationSelected(station: RadioStation) {
        AppState.instance.currentStation = station
        radioManager.togglePlayback(station.streamingUrl)
        updateNowPlaying()
    }
}
