/*
 * Drives MainActivity with its bottom bar, its mods and favourites lists, and its info tab.
 * Helpers switch tabs the way a tap would and force a layout so a RecyclerView's rows exist as
 * child views. Likes are keyed by mod position in FavouritesStorage, which the tests seed before
 * the activity starts and read after clicks. The last test runs under the "ru" qualifier to check
 * translated texts in the list and on the mod page.
 */
package com.mibero.pennywisemod.ui.main

import android.R.attr.state_checked
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView

import com.mibero.pennywisemod.R
import com.mibero.pennywisemod.repo.local.FavouritesStorage
import com.mibero.pennywisemod.ui.main.favourites.FavouritesFragment
import com.mibero.pennywisemod.ui.main.mods.ModsFragment
import com.mibero.pennywisemod.ui.mod.ModActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// MainActivity sits behind the paywall: the tests begin there
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Setting selectedItemId fires the bar's selection listener as a tap would.
     * executePendingTransactions applies the fragment swap at once, so findFragmentById returns
     * the new fragment in main_nav_controller.
     */
    private fun MainActivity.tab(itemId: Int): Fragment {
        findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = itemId
        supportFragmentManager.executePendingTransactions()
        return supportFragmentManager.findFragmentById(R.id.main_nav_controller)!!
    }

    /**
     * Reads the colour the bar's text ColorStateList gives for the checked state; each tab is
     * expected to install its own list.
     */
    private fun MainActivity.barColour() = checkedColour(findViewById<BottomNavigationView>(R.id.bottom_navigation_view).itemTextColor!!)

    /**
     * 0 is only the fallback for a list with no matching state.
     */
    private fun checkedColour(colours: ColorStateList) = colours.getColorForState(intArrayOf(state_checked), 0)

    private fun MainActivity.rows(recyclerId: Int): List<View> {
        val recycler = findViewById<RecyclerView>(recyclerId)
        // A RecyclerView makes no rows until it is measured and laid out. A 1000 by 2000 box is
        // used, and the assertions expect every item to appear as a child.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 2000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun View.title() = findViewById<TextView>(R.id.mod_title).text.toString()

    /**
     * createdFromResId is Robolectric's record of which drawable resource the ImageView's drawable
     * came from, so it can be compared with R.drawable ids.
     */
    private fun View.image(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun tabsSwapTheFragmentAndRecolourTheBar() {
        val main = main()
        // The mods tab is the start tab. Each later switch checks both the fragment shown and the
        // bar's checked colour, ending back on mods.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_nav_controller) is ModsFragment)
        assertTrue(main.tab(R.id.menu_item_favourites) is FavouritesFragment)
        assertEquals(checkedColour(app.getColorStateList(R.color.menu_item_heart_color)), main.barColour())
        assertTrue(main.tab(R.id.menu_item_info) is InfoFragment)
        assertEquals(checkedColour(app.getColorStateList(R.color.menu_item_info_color)), main.barColour())
        assertTrue(main.tab(R.id.menu_item_mods) is ModsFragment)
        assertEquals(checkedColour(app.getColorStateList(R.color.menu_item_cube_color)), main.barColour())
    }

    @Test
    fun modsListShowsEveryModWithItsFirstImage() {
        val rows = main().rows(R.id.mods_recycler)
        assertEquals(listOf("Pennywise the Dancing Clown", "Red Balloons", "Derry Sewers"), rows.map { it.title() })
        assertEquals(listOf(R.drawable.pennywise_1, R.drawable.balloons_1, R.drawable.sewers_1), rows.map { it.image(R.id.mod_icon) })
    }

    @Test
    fun heartTapLikesAndASecondTapUnlikes() {
        // Row 1 is "Red Balloons", position 1. The heart and its background both toggle the stored
        // like, and the heart icon follows the stored value.
        val row = main().rows(R.id.mods_recycler)[1]
        row.findViewById<View>(R.id.mod_like).performClick()
        assertTrue(FavouritesStorage(app).getBoolean(1))
        assertEquals(R.drawable.like_active, row.image(R.id.mod_like))
        row.findViewById<View>(R.id.mod_like_bg).performClick()
        assertFalse(FavouritesStorage(app).getBoolean(1))
        assertEquals(R.drawable.like, row.image(R.id.mod_like))
    }

    @Test
    fun favouritesListShowsTheLikedModsAndOpensTheRightPage() {
        // Likes at positions 0 and 2 are stored before MainActivity exists. The favourites list
        // must show only those two, in position order, each with the active heart.
        FavouritesStorage(app).run { putBoolean(0, true); putBoolean(2, true) }
        val main = main()
        val favourites = main.tab(R.id.menu_item_favourites)
        val rows = main.rows(R.id.favourites_recycler)
        assertEquals(listOf("Pennywise the Dancing Clown", "Derry Sewers"), rows.map { it.title() })
        assertEquals(listOf(R.drawable.like_active, R.drawable.like_active), rows.map { it.image(R.id.mod_like) })

        // Favourites row 1 is mod position 2, so the opened ModActivity must receive 2, not the
        // row index 1.
        rows[1].performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ModActivity::class.java.name, opened.component!!.className)
        assertEquals(2, opened.getIntExtra(ModActivity.POSITION_KEY, -1))

        // Unliking from the favourites list must clear position 2 alone and leave position 0
        // liked.
        rows[1].findViewById<View>(R.id.mod_like).performClick()
        assertFalse(FavouritesStorage(app).getBoolean(2))
        assertTrue(FavouritesStorage(app).getBoolean(0))

        // liked elsewhere, then the list's view is built again while its view model lives on
        FavouritesStorage(app).putBoolean(1, true)
        // Detach then attach destroys and rebuilds the fragment's view while the fragment, and so
        // its view model, stay alive. Likes are now 0 and 1, so row 1 must be position 1, and
        // clicking its heart must clear that like.
        main.supportFragmentManager.beginTransaction().detach(favourites).commitNow()
        main.supportFragmentManager.beginTransaction().attach(favourites).commitNow()
        main.rows(R.id.favourites_recycler)[1].findViewById<View>(R.id.mod_like).performClick()
        assertFalse(FavouritesStorage(app).getBoolean(1))
    }

    @Test
    fun infoTabShowsTheInformationPage() {
        val info = main().tab(R.id.menu_item_info)
        // The info tab's root view is expected to be a single TextView holding the info string.
        assertEquals(app.getString(R.string.info), (info.requireView() as TextView).text.toString())
    }

    @Test
    @Config(qualifiers = "ru")
    fun russianTextsInTheListAndOnTheModPage() {
        // Under "ru" the titles come from Russian resources. Clicking row 2 and building
        // ModActivity from the started intent then checks the translated title and description on
        // the page too.
        val main = main()
        val rows = main.rows(R.id.mods_recycler)
        assertEquals(listOf("Пеннивайз — танцующий клоун", "Красные шарики", "Канализация Дерри"), rows.map { it.title() })
        rows[2].performClick()
        val page = Robolectric.buildActivity(ModActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("Канализация Дерри", page.findViewById<TextView>(R.id.mod_details_title).text.toString())
        assertEquals("Карта канализации под Дерри с логовом клоуна в самом центре.", page.findViewById<TextView>(R.id.mod_details_description).text.toString())
    }
}
