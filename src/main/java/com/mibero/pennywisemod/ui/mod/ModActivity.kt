/*
 * Shows the details screen for one mod, chosen by the list position passed in the launching
 * intent. It injects the factory, gets the view model, fills in the icon, title, description and
 * image list, and wires the like and download buttons. Like state is read and toggled through the
 * view model, so the icon and the stored flag change together on each click. Download copies the
 * mod's asset into internal storage, shares it through a FileProvider content URI and asks another
 * app to open it; if no app can, a fixed Play Store page is opened instead.
 */
package com.mibero.pennywisemod.ui.mod

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.mibero.pennywisemod.App
import com.mibero.pennywisemod.R
import com.mibero.pennywisemod.adapter.ModImageAdapter
import com.mibero.pennywisemod.databinding.ModActivityBinding
import com.mibero.pennywisemod.model.ModDetailsFacade
import com.mibero.pennywisemod.utils.subList
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

class ModActivity : AppCompatActivity() {

    companion object {
        const val POSITION_KEY = "position_key"

        private const val MINECRAFT_PLAY_MARKET =
            "https://play.google.com/store/apps/details?id=com.mojang.minecraftpe"
        private const val TAG = "ModActivity"
    }

    @Inject
    lateinit var viewModelFactory: ModViewModelFactory

    lateinit var viewModel: ModViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as App).appComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[ModViewModel::class.java]
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ModActivityBinding>(this, R.layout.mod_activity)

        // -1 is the default when the extra is missing, so it marks "no position given".
        val position = intent.getIntExtra(POSITION_KEY, -1)

        Log.d(TAG, "onCreate: $position")

        // Without a position, an indefinite snackbar is shown and setup stops, so no button gets a
        // listener.
        if (position == -1) {
            Snackbar.make(
                binding.modDetails,
                "Something bad have happened",
                Snackbar.LENGTH_INDEFINITE
            ).show()
            return
        }

        val like: Boolean = viewModel.getLike(
            position
        )
        val mod = viewModel.getMod(
            position
        )

        binding.run {
            modDetailsArrowBack.setOnClickListener { finish() }
            // The first image is the icon, so first() throws if the mod has no images.
            modDetailsIcon.setImageResource(mod.images.first())
            modDetailsTitle.text = mod.titleDef
            modDetailsDescription.text = mod.descDef

            val listener: View.OnClickListener =
                View.OnClickListener {
                    Log.d(TAG, "getOnClickListener: clicked")
                    // The listener reads the stored flag on every click instead of the captured
                    // value, so repeated clicks stay in sync. Example: stored true shows the plain
                    // like icon, then inversion stores false.
                    val like = viewModel.getLike(
                        position
                    )
                    modDetailsLike.setImageResource(if (like) R.drawable.like else R.drawable.like_active)
                    viewModel.inverseLike(
                        position
                    )
                }

            modDetailsLike.setOnClickListener(listener)
            modDetailsLikeBg.setOnClickListener(listener)

            // Sets the starting icon from the flag read before any click; the click handler uses
            // the opposite mapping because it shows the state after inversion.
            modDetailsLike.setImageResource(if (like) R.drawable.like_active else R.drawable.like)

            modDetailsDownload.setOnClickListener {
                binding.modDetailsDownload.setBackgroundColor(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        resources.getColor(R.color.colorTransparent, null)
                    } else resources.getColor(R.color.colorTransparent)
                )
                modDetailsDownload.text = getString(
                    R.string.downloading)
                // Both startActivity calls in downloadMod can throw ActivityNotFoundException when
                // nothing handles the view intent; that case is caught here and the store page
                // opens instead.
                try {
                    downloadMod(mod)
                } catch (anf: ActivityNotFoundException) {
                    startActivity(
                        Intent(Intent.ACTION_VIEW).setData(
                            Uri.parse(
                                MINECRAFT_PLAY_MARKET
                            )
                        )
                    )
                }
            }

            modDetailsRecycler.run {
                layoutManager = LinearLayoutManager(context)
                adapter = ModImageAdapter(
                    mod.images.subList(
                        1
                    )
                )
            }
        }

    }

    override fun finish() {
        super.finish()
        // The transition is set after finish() so that it applies to this activity's closing
        // animation.
        overridePendingTransition(R.anim.swipe_to_right_open, R.anim.swipe_to_right_close)
    }

    @Throws(ActivityNotFoundException::class)
    internal fun downloadMod(mod: ModDetailsFacade) {
        val assetName = mod.file

        val assetStream = applicationContext.assets.open(assetName)

        val modFile = File(applicationContext.filesDir, assetName)
        val ostream = FileOutputStream(
            modFile
        )
        try {
            // The copy uses a 1024-byte buffer; both streams are closed in the finally block even
            // if copying fails.
            assetStream.copyTo(ostream, 1024)
        } finally {
            assetStream.close()
            ostream.flush()
            ostream.close()
            val contentUri =
                FileProvider.getUriForFile(
                    applicationContext,
                    "com.mibero.pennywisemod.provider",
                    modFile
                )
            startActivity(
                Intent(Intent.ACTION_VIEW, contentUri).apply { flags = Intent.FLAG_GRANT_READ_URI_PERMISSION }
            )
        }
    }

}
