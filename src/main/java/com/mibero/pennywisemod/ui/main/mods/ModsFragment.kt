/*
 * Builds the screen that lists mods. It injects a factory, gets ModsViewModel through it, inflates
 * the data-bound layout and attaches a ModAdapter that is fed by the view model's mod list. The
 * view model also serves as the adapter's bind callback, and tapping a row opens ModActivity with
 * that row's position. Each time the fragment resumes, the adapter's favourites are reloaded.
 */
package com.mibero.pennywisemod.ui.main.mods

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
import com.mibero.pennywisemod.databinding.ModsFragmentBinding
import com.mibero.pennywisemod.ui.mod.ModActivity
import javax.inject.Inject

class ModsFragment : Fragment(){

    @Inject
    lateinit var viewModelFactory: ModsViewModelFactory

    private lateinit var viewModel : ModsViewModel

    private lateinit var binding : ModsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (requireActivity().application as App).appComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ModsViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.mods_fragment, container, false)
        // For each position the adapter gets a click handler that opens that mod
        binding.modsRecycler.adapter = ModAdapter(viewModel.getMods(), viewModel) { position ->
            {
                val intent = Intent(context, ModActivity::class.java)
                intent.putExtra(ModActivity.POSITION_KEY, position)
                startActivity(intent)
                // The transition is overridden right after startActivity so that it applies to
                // this launch; activity is null-checked because the fragment may already be
                // detached.
                activity?.overridePendingTransition(R.anim.swipe_to_left_open, R.anim.swipe_to_left_close)
            }
        }
        binding.modsRecycler.layoutManager = LinearLayoutManager(context)
        return binding.root
    }

    override fun onResume() {
        // This also runs when the user returns from ModActivity, so favourite changes made there
        // can show in the list.
        super.onResume()
        (binding.modsRecycler.adapter as ModAdapter).retrieveAndUpdateFavourites()
    }
}
