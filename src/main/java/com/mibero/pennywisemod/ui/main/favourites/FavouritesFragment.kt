/*
 * Shows the liked mods in a vertical list and opens ModActivity for a tapped row. It gets its
 * factory by injection and builds a FavouritesViewModel through it. It passes the view model's
 * filtered mods, and the view model itself as the bind callback, to ModAdapter. The view model's
 * like flags turn a row position into the index ModActivity receives.
 */
package com.mibero.pennywisemod.ui.main.favourites

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mibero.pennywisemod.App
import com.mibero.pennywisemod.R
import com.mibero.pennywisemod.adapter.ModAdapter
import com.mibero.pennywisemod.databinding.FragmentFavouritesBinding
import com.mibero.pennywisemod.ui.mod.ModActivity
import com.mibero.pennywisemod.utils.getAbsolutePositionOrNull
import javax.inject.Inject

class FavouritesFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: FavouritesViewModelFactory
    private lateinit var binding: FragmentFavouritesBinding
    private lateinit var viewModel: FavouritesViewModel


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (requireActivity().application as App).appComponent.inject(this)
        // Scoped to this fragment, so the same view model is returned when the view is recreated
        // while the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(FavouritesViewModel::class.java)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favourites, container, false)


        // A snapshot of the flags taken when the view is created; click handlers use this list,
        // not later storage changes.
        val likesList = viewModel.likesList
        binding.favouritesRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            // The third argument maps an adapter position to the click handler for that row.
            adapter = ModAdapter(viewModel.getMods(), viewModel, { position ->
                { _: View ->
                    val intent = Intent(this@FavouritesFragment.context, ModActivity::class.java)
                    // position among liked items is mapped back to the position in the full list
                    intent.putExtra(ModActivity.POSITION_KEY, likesList.getAbsolutePositionOrNull(position, true))
                    startActivity(intent)
                    // Replaces the default transition with slide animations for the activity just
                    // started.
                    activity?.overridePendingTransition(
                        R.anim.swipe_to_left_open,
                        R.anim.swipe_to_left_close
                    )
                }
            })
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (binding.favouritesRecycler.adapter as ModAdapter).retrieveAndUpdateFavourites()
    }
}
