/*
 * Hosts the app's main screen. It inflates the data-bound layout, wires the bottom navigation bar
 * and shows ModsFragment first. Each menu selection recolors the bar's text and icons with that
 * section's color state list. It then swaps a new fragment into the main_nav_controller container,
 * so one section fragment is shown at a time.
 */
package com.mibero.pennywisemod.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mibero.pennywisemod.R
import com.mibero.pennywisemod.databinding.MainActivityBinding
import com.mibero.pennywisemod.ui.main.favourites.FavouritesFragment
import com.mibero.pennywisemod.ui.main.mods.ModsFragment

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must run first so the container exists for the transaction below; the
        // binding is used only to reach the bottom navigation view.
        val binding: MainActivityBinding = DataBindingUtil.setContentView(this, R.layout.main_activity)

        setUpBottomNavView(binding.bottomNavigationView)
        // Runs on every onCreate, including recreation with a saved state, and puts a new
        // ModsFragment in the container without a back stack entry.
        supportFragmentManager.beginTransaction().replace(
                R.id.main_nav_controller,
                ModsFragment()
        ).commit()
    }

    private fun setUpBottomNavView(bottomNavigationView: BottomNavigationView) {

        // Each branch builds a new fragment instance instead of reusing one, so switching sections
        // recreates that section's fragment.
        bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_item_mods -> {
                    // Text and icon tint get the same color state list, so both follow one
                    // section's color.
                    bottomNavigationView.itemTextColor =
                        ContextCompat.getColorStateList(this, R.color.menu_item_cube_color)
                    bottomNavigationView.itemIconTintList =
                        ContextCompat.getColorStateList(this, R.color.menu_item_cube_color)

                    supportFragmentManager.beginTransaction().replace(
                            R.id.main_nav_controller,
                            ModsFragment()
                    ).commit()
                    // Returning true tells the view to show the tapped item as selected.
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.menu_item_favourites -> {
                    bottomNavigationView.itemTextColor =
                        ContextCompat.getColorStateList(this, R.color.menu_item_heart_color)
                    bottomNavigationView.itemIconTintList =
                        ContextCompat.getColorStateList(this, R.color.menu_item_heart_color)

                    supportFragmentManager.beginTransaction().replace(
                            R.id.main_nav_controller,
                            FavouritesFragment()
                    ).commit()

                    return@setOnNavigationItemSelectedListener true
                }
                R.id.menu_item_info -> {
                    bottomNavigationView.itemTextColor =
                        ContextCompat.getColorStateList(this, R.color.menu_item_info_color)
                    bottomNavigationView.itemIconTintList =
                        ContextCompat.getColorStateList(this, R.color.menu_item_info_color)

                    supportFragmentManager.beginTransaction().replace(
                            R.id.main_nav_controller,
                            InfoFragment()
                    ).commit()

                    return@setOnNavigationItemSelectedListener true
                }
            }
            // Any other item id returns false, so the selection stays where it was and no fragment
            // changes.
            return@setOnNavigationItemSelectedListener false
        }
    }
}
