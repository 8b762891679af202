/*
 * A screen showing info_fragment, inflated through Fragment's layout constructor.
 */
package com.mibero.pennywisemod.ui.main

import androidx.fragment.app.Fragment

import com.mibero.pennywisemod.R

class InfoFragment : Fragment(R.layout.info_fragment)
