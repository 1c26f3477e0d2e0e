/*
 * Builds a category screen with a toolbar set as the activity's action bar, a banner ad, a
 * horizontally scrolling row of categories and a two-column grid of recommended categories.
 * onCreateView inflates the layout, then onViewCreated fills in every part from that view. All
 * category data is built here from drawable resource ids and literal strings; nothing is fetched.
 * The host activity must be an AppCompatActivity, or the casts in onViewCreated throw.
 */
package com.zalrolor.wallpaperapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.zalrolor.wallpaperapp.R
import com.zalrolor.wallpaperapp.adapter.CategoryAdapter
import com.zalrolor.wallpaperapp.adapter.RecommendedCategoryAdapter
import com.zalrolor.wallpaperapp.model.RecommededCategory
import com.zalrolor.wallpaperapp.model.category.Category

class CategoriesFragment : Fragment() {
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mAdView : AdView
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_categories, container, false)
    }

    /**
     * Runs after onCreateView, so the view and its RecyclerViews already exist when the lists are
     * wired up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set the toolbar
        val toolbar = view.findViewById<Toolbar>(R.id.categorytoolbar)

        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        (activity as AppCompatActivity).supportActionBar?.title=""

            // Starts the Mobile Ads SDK with an empty completion listener, so the ad request below
            // does not wait on that listener.
            MobileAds.initialize(context,
                OnInitializationCompleteListener {})
             mAdView = view.findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        // Each Category pairs a drawable resource id with the label shown for it.
        val flower = Category(R.drawable.flowers,"Flowers")
        val bird   = Category(R.drawable.bird,"Birds")
        val background  = Category(R.drawable.background,"Background")
        val fashion   = Category(R.drawable.fashion,"Fashion")
        val nature   = Category(R.drawable.nature,"Nature")
        val ocean   = Category(R.drawable.oceon,"Ocean")
        val feeling   = Category(R.drawable.feeling,"Feeling")
        val places   = Category(R.drawable.places,"Places")
        val science   = Category(R.drawable.science,"Science")
        val sports   = Category(R.drawable.sports,"Sports")
        val computer   = Category(R.drawable.computer,"Computer")
        val education   = Category(R.drawable.education,"Education")
        val music   = Category(R.drawable.music,"Music")
        val animals   = Category(R.drawable.animals,"Animals")
        val building   = Category(R.drawable.building,"Buildings")
        val car   = Category(R.drawable.cars,"Car")
        val celebration   = Category(R.drawable.celebration,"Celebration")
        val drinks   = Category(R.drawable.drinks,"drinks")
        val health   = Category(R.drawable.health,"Health")
        val industry   = Category(R.drawable.industry,"Industry")
        val religion   = Category(R.drawable.reli,"Religion")
        val transportation   = Category(R.drawable.transportation,"Transportation")
        val travel   = Category(R.drawable.travel,"Travel")

        // The third value is stored as a string, not a number, and several entries share one
        // value. The nature, drinks and cars drawables are reused from the category row.
        var recommendedlist = arrayListOf(RecommededCategory(R.drawable.abract,"Abstract","1000"),
            RecommededCategory(R.drawable.cat,"Cat","200"),
            RecommededCategory(R.drawable.fan,"Fantasy Valley","100"),
            RecommededCategory(R.drawable.food,"Food","3000"),
            RecommededCategory(R.drawable.glitte,"Glitter","4000"),
            RecommededCategory(R.drawable.nature,"Nature","400"),
            RecommededCategory(R.drawable.space,"Space","3000"),
            RecommededCategory(R.drawable.minimal,"Minimal","4653"),
            RecommededCategory(R.drawable.texture,"Texture","6565"),
            RecommededCategory(R.drawable.architecture,"Architecture","6565"),
            RecommededCategory(R.drawable.drinks,"Drinks","6565"),
            RecommededCategory(R.drawable.cars,"Cars","6565"))


            // Display order comes from this list, not from the declarations above. Bird is
            // twelfth, after education, and the list holds 23 entries.
            var categorylist = arrayListOf(flower,background,fashion,nature,ocean,feeling,places,science,sports,computer,education,bird,music,animals,building,car,celebration, drinks ,health    ,industry ,religion    ,transportation   ,travel    )

        // requireContext throws if the fragment is not attached at this point.
        val categoryadapter= CategoryAdapter(requireContext(),categorylist)

        // Horizontal and not reversed, so the first category sits at the start edge.
        val categorylayout= LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerviewcatgory).layoutManager=categorylayout
        requireView().findViewById<RecyclerView>(R.id.recyclerviewcatgory).adapter=categoryadapter


        // context?.let gives null instead of an adapter when there is no context.
        val recommendedCategoryAdapter=context?.let { RecommendedCategoryAdapter(it,recommendedlist) }

        // Two columns, so the 12 recommended entries fill six rows.
        val recommendedlayout=GridLayoutManager(context,2)
        requireView().findViewById<RecyclerView>(R.id.recyclerviewrecommended).layoutManager=recommendedlayout
        requireView().findViewById<RecyclerView>(R.id.recyclerviewrecommended).adapter=recommendedCategoryAdapter
    }

}
