/*
 * Checks ModActivity, the page for one mod, opened with an intent that carries the mod's list
 * position under POSITION_KEY. One test covers a full page at position 1, with its images, like
 * heart and back arrow. Another covers a page opened without a position, which shows only a
 * snackbar. The third covers the download button, which copies the mod's asset into the files
 * folder and hands it on through a content URI, or opens the store when nothing can open that URI.
 */
package com.mibero.pennywisemod.ui.mod

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mibero.pennywisemod.R
import com.mibero.pennywisemod.repo.local.FavouritesStorage

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.io.File

@RunWith(RobolectricTestRunner::class)
class ModActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    // The intent as ModsFragment builds it
    private fun modPage(position: Int?): ModActivity {
        val intent = Intent(app, ModActivity::class.java)
        // null leaves the extra out entirely, which the page must treat differently from any
        // position.
        if (position != null) intent.putExtra(ModActivity.POSITION_KEY, position)
        return Robolectric.buildActivity(ModActivity::class.java, intent).setup().get()
    }

    private fun ModActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun ImageView.resId() = shadowOf(drawable).createdFromResId

    /**
     * Gathers the text of every TextView under a view, depth first, so the snackbar's text can be
     * found anywhere under the decor view.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheModAtItsPosition() {
        val page = modPage(1)
        assertEquals("Red Balloons", page.text(R.id.mod_details_title))
        assertEquals("Red balloons that float over the town and lead the way to the clown.", page.text(R.id.mod_details_description))
        // The icon shows the mod's first image, and the recycler, laid out like the list rows,
        // shows the remaining ones in order.
        assertEquals(R.drawable.balloons_1, page.findViewById<ImageView>(R.id.mod_details_icon).resId())
        val images = page.findViewById<RecyclerView>(R.id.mod_details_recycler).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        assertEquals(listOf(R.drawable.balloons_2, R.drawable.balloons_3), (0 until images.childCount).map { (images.getChildAt(it) as ImageView).resId() })

        val heart = page.findViewById<ImageView>(R.id.mod_details_like)
        // No like is stored for position 1, so the heart starts inactive; a click stores the like
        // and swaps in the active drawable.
        assertEquals(R.drawable.like, heart.resId())
        heart.performClick()
        assertTrue(FavouritesStorage(app).getBoolean(1))
        assertEquals(R.drawable.like_active, heart.resId())

        page.findViewById<View>(R.id.mod_details_arrow_back).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun withoutPositionShowsTheSnackbarAndNothingElse() {
        val page = modPage(null)
        // Idling the main looper runs posted work so the snackbar is shown. The title stays empty
        // because no mod was bound.
        shadowOf(page.mainLooper).idle()
        assertTrue("Something bad have happened" in texts(page.window.decorView))
        assertEquals("", page.text(R.id.mod_details_title))
    }

    // One test for both ways: FileProvider keeps its roots across the tests, and each test has another files folder
    @Test
    fun downloadHandsOnTheCopiedFileOrOpensTheStorePageWhereNothingOpensIt() {
        // On the first click nothing checks whether an activity can take the intent. The page must
        // show the downloading label, copy the asset byte for byte into filesDir, and start
        // ACTION_VIEW on a content URI from the app's provider authority with read permission
        // granted, whose bytes match the copy.
        val page = modPage(0)
        val download = page.findViewById<View>(R.id.mod_details_download)
        download.performClick()
        assertEquals(app.getString(R.string.downloading), page.text(R.id.mod_details_download))

        val copied = File(app.filesDir, "pennywise.mcaddon").readBytes()
        assertArrayEquals(app.assets.open("pennywise.mcaddon").use { it.readBytes() }, copied)
        val handed = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, handed.action)
        assertTrue(handed.dataString!!.startsWith("content://com.mibero.pennywisemod.provider/"))
        assertTrue(handed.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertArrayEquals(copied, app.contentResolver.openInputStream(handed.data!!)!!.readBytes())

        val store = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe"))
        // Registers a handler for the store intent only, so the store intent resolves and the
        // content URI from the first click does not.
        shadowOf(app.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" }
        })
        // With activity checking on, Robolectric throws ActivityNotFoundException for any intent
        // nothing resolves. The second click's content intent therefore fails, and the page is
        // expected to open the store page instead.
        shadowOf(app).checkActivities(true)
        download.performClick()
        assertEquals(store.dataString, shadowOf(page).nextStartedActivity.dataString)
    }
}
